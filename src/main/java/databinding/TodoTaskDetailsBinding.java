package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellerex.todolistandlinksaver.R;

/** View binding of layout todo_task_details: one task row. */
public final class TodoTaskDetailsBinding {
    public final ConstraintLayout root;
    public final CheckBox checkBox;
    public final TextView task;

    public TodoTaskDetailsBinding(ConstraintLayout root, CheckBox checkBox, TextView task) {
        this.root = root;
        this.checkBox = checkBox;
        this.task = task;
    }

    public static TodoTaskDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.todo_task_details, parent, attachToParent));
    }

    public static TodoTaskDetailsBinding bind(View view) {
        // The root cast is the only step that can throw. A missing child id leaves that field
        // null.
        return new TodoTaskDetailsBinding((ConstraintLayout) view, view.findViewById(R.id.checkBox), view.findViewById(R.id.task));
    }
}
