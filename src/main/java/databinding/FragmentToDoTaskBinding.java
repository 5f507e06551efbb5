/*
 * Holds the views of the tasks screen for one list. inflate inflates fragment_to_do_task and
 * passes it to bind, which looks up six views under the root and fills the constructor in
 * parameter order. A caller reads the fields afterwards instead of calling findViewById again.
 */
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

/** View binding of layout fragment_to_do_task: the tasks of one list. */
public final class FragmentToDoTaskBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addButton;
    public final ImageView addOrDeleteButton;
    public final TextInputLayout addSubTask;
    public final ConstraintLayout addSubTaskLayout;
    public final TextInputEditText inputSubTask;
    public final RecyclerView recyclerView;

    public FragmentToDoTaskBinding(ConstraintLayout root, FloatingActionButton addButton, ImageView addOrDeleteButton,
                                   TextInputLayout addSubTask, ConstraintLayout addSubTaskLayout,
                                   TextInputEditText inputSubTask, RecyclerView recyclerView) {
        this.root = root;
        this.addButton = addButton;
        this.addOrDeleteButton = addOrDeleteButton;
        this.addSubTask = addSubTask;
        this.addSubTaskLayout = addSubTaskLayout;
        this.inputSubTask = inputSubTask;
        this.recyclerView = recyclerView;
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
