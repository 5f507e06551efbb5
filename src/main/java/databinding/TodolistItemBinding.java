/*
 * Inflates the to-do list row layout and keeps a reference to each of its views, so a row reads
 * them without looking them up again; inflate builds the view tree and hands it to bind, which
 * finds each child by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellerex.todolistandlinksaver.R;

/** View binding of layout todolist_item: one to-do list row. */
public final class TodolistItemBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final ImageView imageView2;
    public final TextView noOfTask;
    public final ProgressBar progressBar;
    public final TextView title;

    public TodolistItemBinding(ConstraintLayout root, View divider, ImageView imageView2, TextView noOfTask,
                               ProgressBar progressBar, TextView title) {
        this.root = root;
        this.divider = divider;
        this.imageView2 = imageView2;
        this.noOfTask = noOfTask;
        this.progressBar = progressBar;
        this.title = title;
    }

    public static TodolistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout parameters of the row's top view even when attachToParent is
        // false.
        return bind(inflater.inflate(R.layout.todolist_item, parent, attachToParent));
    }

    public static TodolistItemBinding bind(View view) {
        return new TodolistItemBinding((ConstraintLayout) view, view.findViewById(R.id.divider4), view.findViewById(R.id.imageView2),
                view.findViewById(R.id.no_of_task), view.findViewById(R.id.progressBar), view.findViewById(R.id.todolist_title));
    }
}
