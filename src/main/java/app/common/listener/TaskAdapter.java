package app.common.listener;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.melnevik.data.ToDoTask;
import app.melnevik.model.ToDoListViewModel;
import app.todolist.click.ToDoTaskLambda;

import com.wellerex.todolistandlinksaver.R;

import databinding.TodoTaskDetailsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskAdapter extends ListAdapter {
    public static final FaqDiffCallback diffCallback;
    public final Function1 callback;
    public final ToDoListViewModel viewModel;
    public final Context context;

    public TaskAdapter(ToDoTaskLambda callback,
                       ToDoListViewModel viewModel,
                       Context context) {
        super(TaskAdapter.diffCallback);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.callback = callback;
        this.viewModel = viewModel;
        this.context = context;
    }

    static {
        // Created once for all TaskAdapter instances, before any constructor runs.
        diffCallback = new FaqDiffCallback(3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for its own position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        TaskViewHolder holder = (TaskViewHolder)v;
        ToDoTask current = (ToDoTask)getItem(position);
        // Row clicks go to a ViewClickHandler holding this adapter and the task.
        holder.itemView.setOnClickListener(new ViewClickHandler(this, 3, current));
        Intrinsics.checkNotNullExpressionValue(current, "current");
        final TodoTaskDetailsBinding binding = holder.binding;
        binding.task.setText(current.tasks);
        binding.checkBox.setChecked(current.isComplete);
        // Colour resource ids, turned into colours with the holder's context below: white_text for
        // open tasks and light_white for done ones.
        int textColor = R.color.white_text;
        TextView taskView = binding.task;

        // The check box was just set from current.isComplete, so this tests the stored state.
        if (binding.checkBox.isChecked()) {
            // Completed tasks are struck through and dimmed. Setting the flags replaces the old
            // ones, so a recycled row loses any earlier strike-through.
            taskView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textColor = R.color.light_white;
        } else {
            // Anti-aliasing alone clears the strike-through for tasks that are not complete.
            taskView.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        }

        taskView.setTextColor(ContextCompat.getColor(holder.context, textColor));
        // A new listener on each bind, so a click acts on the task now shown in this row.
        binding.checkBox.setOnClickListener(new TaskCheckListener(holder, current, binding));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false lets the root's layout attributes apply while
        // RecyclerView still does the attaching.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.todo_task_details, parent, false);
        // id tracks the child being looked up, so the exception names the first one missing.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(inflate, id);
        if(checkBox != null) {
            id = R.id.task;
            TextView task = (TextView)ViewBindings.findChildViewById(inflate, id);
            if(task != null) {
                return new TaskViewHolder(new TodoTaskDetailsBinding(((ConstraintLayout)inflate), checkBox, task), this.viewModel, this.context);

            }
        }

        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }
}
