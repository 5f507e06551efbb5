/*
 * Holds the to-do lists screen's views, found once after inflation so callers read fields instead
 * of searching the tree again. inflate builds the layout and passes it to bind, which casts the
 * root to ConstraintLayout and looks up the add button and the list beneath it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellerex.todolistandlinksaver.R;

/** View binding of layout fragment_to_do_list. */
public final class FragmentToDoListBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addTodoFloatingActionButton;
    public final RecyclerView todolistRecyclerview;

    public FragmentToDoListBinding(ConstraintLayout root, FloatingActionButton addTodoFloatingActionButton, RecyclerView todolistRecyclerview) {
        this.root = root;
        this.addTodoFloatingActionButton = addTodoFloatingActionButton;
        this.todolistRecyclerview = todolistRecyclerview;
    }

    public static FragmentToDoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_to_do_list, parent, attachToParent));
    }

    public static FragmentToDoListBinding bind(View view) {
        // findViewById gives null for an id the layout lacks, so a field can be null. Only the
        // root cast can throw here.
        return new FragmentToDoListBinding((ConstraintLayout) view, view.findViewById(R.id.add_todo_floatingActionButton), view.findViewById(R.id.todolist_recyclerview));
    }
}
