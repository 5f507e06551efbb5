/*
 * Click handler for the add-or-delete button on the to-do task screen, with kind choosing the
 * step. Kind 0 opens the sub-task input in create mode and then replaces the button's own listener
 * with a kind 1 instance. Kind 1 saves the typed task and empties the input. The first click
 * therefore opens the input, and later clicks save.
 */
package app.todolist.click;

import android.os.Build;
import android.view.View;

import databinding.FragmentToDoTaskBinding;

import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import androidx.core.content.ContextCompat;

import com.wellerex.todolistandlinksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoTaskClickListener implements View.OnClickListener
{
	public final int kind;
	public final ToDoTaskFragment fragment;
	public ToDoTaskClickListener(ToDoTaskFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
		case 0: {
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			FragmentToDoTaskBinding binding;
			// Drawables are swapped only on API 21 and above; older devices keep their current
			// icons.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				binding = fragment.binding;
				Intrinsics.checkNotNull(binding);
				binding.addOrDeleteButton.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_todo_close));
			}
			fragment.showSubTaskInput();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				binding = fragment.binding;
				Intrinsics.checkNotNull(binding);
				binding.addSubTask.setStartIconDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_todo_add));
			}
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			binding.addSubTask.setHint("Create New Task");
			// Setting null removes any start-icon listener set earlier, so a tap on the icon does
			// nothing in create mode.
			binding.addSubTask.setStartIconOnClickListener(null);
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			ToDoTaskClickListener cancelClickListener = new ToDoTaskClickListener(fragment, 1);
			binding.addOrDeleteButton.setOnClickListener(cancelClickListener);
			return;
		}
		default: {
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			fragment.saveTask();
			FragmentToDoTaskBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			// Setting null empties the field for the next task.
			binding.inputSubTask.setText(null);
			return;
		}
		}
	}
}
