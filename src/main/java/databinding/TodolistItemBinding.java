package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellerex.todolistandlinksaver.R;

/**
 * View binding of layout todolist_item: a the root, b the divider, c the icon, d the task count,
 * e the progress bar, f the list title.
 */
public final class TodolistItemBinding {
    public final ConstraintLayout a;
    public final View b;
    public final ImageView c;
    public final TextView d;
    public final ProgressBar e;
    public final TextView f;

    public TodolistItemBinding(ConstraintLayout root, View divider, ImageView imageView2, TextView noOfTask,
                               ProgressBar progressBar, TextView title) {
        this.a = root;
        this.b = divider;
        this.c = imageView2;
        this.d = noOfTask;
        this.e = progressBar;
        this.f = title;
    }

    public static TodolistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.todolist_item, parent, attachToParent));
    }

    public static TodolistItemBinding bind(View view) {
        return new TodolistItemBinding((ConstraintLayout) view, view.findViewById(R.id.divider4), view.findViewById(R.id.imageView2),
                view.findViewById(R.id.no_of_task), view.findViewById(R.id.progressBar), view.findViewById(R.id.todolist_title));
    }
}
