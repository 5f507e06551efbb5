package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellerex.todolistandlinksaver.R;

/**
 * View binding of layout fragment_to_do_task: a the root, b the add button, c the add-or-delete
 * button, d the task field layout, e the input panel, f the task field, g the task list.
 */
public final class FragmentToDoTaskBinding {
    public final ConstraintLayout a;
    public final FloatingActionButton b;
    public final ImageView c;
    public final TextInputLayout d;
    public final ConstraintLayout e;
    public final TextInputEditText f;
    public final RecyclerView g;

    public FragmentToDoTaskBinding(ConstraintLayout root, FloatingActionButton addButton, ImageView addOrDeleteButton,
                                   TextInputLayout addSubTask, ConstraintLayout addSubTaskLayout,
                                   TextInputEditText inputSubTask, RecyclerView recyclerView) {
        this.a = root;
        this.b = addButton;
        this.c = addOrDeleteButton;
        this.d = addSubTask;
        this.e = addSubTaskLayout;
        this.f = inputSubTask;
        this.g = recyclerView;
    }

    public static FragmentToDoTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_to_do_task, parent, attachToParent));
    }

    public static FragmentToDoTaskBinding bind(View view) {
        return new FragmentToDoTaskBinding((ConstraintLayout) view, view.findViewById(R.id.add_floatingActionButton_add_url),
                view.findViewById(R.id.add_or_delete_button), view.findViewById(R.id.add_sub_task),
                view.findViewById(R.id.add_sub_task_layout), view.findViewById(R.id.input_sub_task),
                view.findViewById(R.id.todo_task_recyclerview));
    }
}
