package app.common.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.l1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.melnevik.data.RoomQueryTask;
import app.melnevik.data.ToDoDaos;
import app.melnevik.data.ToDoList;
import app.melnevik.model.ToDoListViewModel;

import com.wellerex.todolistandlinksaver.R;

import e4.w_2;

import i1.k0_2;
import i1.t1_2;

import j1.d0_2;

import l3.c_2;

/**
 * Adapter for to-do lists. Each row shows the list name and a progress bar that is filled from a
 * per-list count query.
 */
public final class TodoListAdapter extends k0_2 {
    public static final FaqDiffCallback diffCallback = new FaqDiffCallback(2);

    public final v3.l_2 callback;
    public final ToDoListViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public TodoListAdapter(v3.l_2 callback, ToDoListViewModel viewModel, l1_2 lifecycleOwner) {
        super(diffCallback);
        c_2.e(viewModel, "viewModel");
        this.callback = callback;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final long b(int i)
    {
        return i;
    }

    @Override
    public final int c(int i)
    {
        return i;
    }

    @Override
    public final void e(t1_2 viewHolder, int position) {
        TodoListViewHolder holder = (TodoListViewHolder) viewHolder;
        ToDoList validTask = (ToDoList) this.c.f.get(position);
        holder.a.setOnClickListener(new ViewClickHandler(this, 2, validTask));
        c_2.d(validTask, "current");
        x_2 binding = holder.binding;
        String list = validTask.list;
        ((TextView) binding.f).setText(list);
        ToDoListViewModel viewModel = holder.viewModel;
        viewModel.getClass();
        c_2.e(list, "list");
        ToDoDaos daos = viewModel.toDoListDao;
        daos.getClass();
        // UNION drops duplicate rows. When both counts are equal, for example all tasks complete
        // or none exist, only one value comes back. The progress handler treats that one-value
        // case separately.
        String sql = "Select Count(is_complete) From ToDoTask Where list_fk = ? Union Select count(is_complete) From ToDoTask Where list_fk = ? AND is_complete = 1";
        d0_2 empty = d0_2.h(sql, 2);
        // Both placeholders receive the same list name. Placeholder indexes start at 1.
        empty.g(list, 1);
        empty.g(list, 2);
        LiveData toDoTask = w_2.f(q3.b_2.C((j1.b0_2) daos.database, new String[]{"ToDoTask"}, new RoomQueryTask(daos, empty, 2)));
        CallbackDispatcher callback = new CallbackDispatcher(0, binding);
        LiveDataObserver observer = new LiveDataObserver(1, callback);
        // The observation is tied to the holder's lifecycle owner, not to the row.
        toDoTask.observe(holder.lifecycleOwner, observer);
    }

    @Override
    public final t1_2 f(RecyclerView parent, int i3)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.todolist_item, null, false);
        int id = R.id.divider4;
        View divider = q3.b_2.N(view, id);

        // Required views are checked in turn. id always names the view being checked, so the
        // exception reports the first one missing.
        if (divider != null) {
            id = R.id.imageView2;
            ImageView imageView2 = (ImageView)q3.b_2.N(view, id);

            if (((ImageView)imageView2) != null) {
                id = R.id.no_of_task;
                TextView no_task = (TextView)q3.b_2.N(view, id);

                if (((TextView)no_task) != null) {
                    id = R.id.progressBar;
                    ProgressBar progress = (ProgressBar)q3.b_2.N(view, id);

                    if (((ProgressBar)progress) != null) {
                        id = R.id.todolist_title;
                        TextView title = (TextView)q3.b_2.N(view, id);

                        if (((TextView)title) != null) {
                            return new TodoListViewHolder(new x_2(((ConstraintLayout)view), ((View)divider), ((ImageView)imageView2), ((TextView)no_task), ((ProgressBar)progress), (TextView)title), this.viewModel, this.lifecycleOwner);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
