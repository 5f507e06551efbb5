package app.common.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import app.melnevik.data.RoomQueryTask;
import app.melnevik.data.ToDoDaos;
import app.melnevik.data.ToDoList;
import app.melnevik.model.ToDoListViewModel;

import com.wellerex.todolistandlinksaver.R;

import databinding.TodolistItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TodoListAdapter extends ListAdapter {
    public static final FaqDiffCallback diffCallback = new FaqDiffCallback(2);

    public final Function1 callback;
    public final ToDoListViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public TodoListAdapter(Function1 callback, ToDoListViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.callback = callback;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Each position gets its own view type, so a holder is only reused for its own position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TodoListViewHolder holder = (TodoListViewHolder) viewHolder;
        ToDoList current = (ToDoList) getItem(position);
        // Row clicks go to a ViewClickHandler holding this adapter and the list.
        holder.itemView.setOnClickListener(new ViewClickHandler(this, 2, current));
        Intrinsics.checkNotNullExpressionValue(current, "current");
        TodolistItemBinding binding = holder.binding;
        String list = current.list;
        binding.title.setText(list);
        ToDoListViewModel viewModel = holder.viewModel;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(list, "list");
        ToDoDaos daos = viewModel.toDoListDao;
        daos.getClass();
        // UNION drops duplicate rows, so the result has one row when both counts are equal, for
        // example 4 of 4 tasks done or a list with no tasks, and two rows otherwise;
        // CallbackDispatcher handles both sizes.
        String sql = "Select Count(is_complete) From ToDoTask Where list_fk = ? Union Select count(is_complete) From ToDoTask Where list_fk = ? AND is_complete = 1";
        // Two bind arguments, both the list name, filling the ? marks at positions 1 and 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1, list);
        query.bindString(2, list);
        LiveData counts = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(daos.database, false, new String[]{"ToDoTask"}, new RoomQueryTask(daos, query, 2)));
        CallbackDispatcher callback = new CallbackDispatcher(0, binding);
        LiveDataObserver observer = new LiveDataObserver(1, callback);
        // The observation is tied to the holder's lifecycle owner; the row's earlier one ends here.
        stopFollowing(holder);
        // Stored before observing, so the next stopFollowing call finds this LiveData.
        holder.progress = counts;
        counts.observe(holder.lifecycleOwner, observer);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // A row put aside, and maybe dropped, stops following its list.
        stopFollowing((TodoListViewHolder) viewHolder);
    }

    /**
     * removeObservers drops every observer this owner has on the stored LiveData; progress is null
     * until the holder's first bind.
     */
    private static void stopFollowing(TodoListViewHolder holder) {
        if (holder.progress != null) {
            holder.progress.removeObservers(holder.lifecycleOwner);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // No parent is passed, so the root's layout_ attributes are not turned into layout
        // parameters here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.todolist_item, null, false);
        // id tracks the child being looked up, so the exception names the first one missing.
        int id = R.id.divider4;
        View divider = ViewBindings.findChildViewById(view, id);

        if (divider != null) {
            id = R.id.imageView2;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);

            if (imageView2 != null) {
                id = R.id.no_of_task;
                TextView noOfTask = (TextView)ViewBindings.findChildViewById(view, id);

                if (noOfTask != null) {
                    id = R.id.progressBar;
                    ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(view, id);

                    if (progress != null) {
                        id = R.id.todolist_title;
                        TextView title = (TextView)ViewBindings.findChildViewById(view, id);

                        if (title != null) {
                            return new TodoListViewHolder(new TodolistItemBinding(((ConstraintLayout)view), divider, imageView2, noOfTask, progress, title), this.viewModel, this.lifecycleOwner);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
