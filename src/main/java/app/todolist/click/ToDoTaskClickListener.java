package app.todolist.click;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.s4;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import app.drawable.IconUtils;

import app.runtime.Preconditions;

/**
 * Kind 0 opens the input for a new sub-task. Any other kind saves the typed task and clears the
 * field.
 */
public final class ToDoTaskClickListener implements View.OnClickListener
{
	public final int kind;
	public final ToDoTaskFragment fragment;
	public ToDoTaskClickListener(ToDoTaskFragment fragment1, int kind1) {
		kind = kind1;
		fragment = fragment1;
	}

	@Override
	public final void onClick(View view) {
		int kind1 = kind;
		ToDoTaskFragment fragment1 = fragment;
		switch (kind1) {
		case 0: {
			int flag = ToDoTaskFragment.NO_FLAG;
			Preconditions.checkNotNullParameter(fragment1, "this$0");
			s4 binding;
			// The icon setters run only on API 21 and above. Below that, the hint and listener
			// still change.
			if (Build.VERSION.SDK_INT >= 21) {
				binding = fragment1.binding;
				Preconditions.checkNotNull(binding);
				((ImageView)binding.c).setImageDrawable(IconUtils.getCloseIcon(fragment1.q()));
			}
			fragment1.showSubTaskInput();
			if (Build.VERSION.SDK_INT >= 21) {
				binding = fragment1.binding;
				Preconditions.checkNotNull(binding);
				((TextInputLayout)binding.d).setStartIconDrawable(IconUtils.getAddIcon(fragment1.q()));
			}
			binding = fragment1.binding;
			Preconditions.checkNotNull(binding);
			((TextInputLayout)binding.d).setHint("Create New Task");
			binding = fragment1.binding;
			Preconditions.checkNotNull(binding);
			// The same image view gets a kind-1 listener. The next tap then saves rather than
			// reopening the input.
			ToDoTaskClickListener cancelClickListener = new ToDoTaskClickListener(fragment1, 1);
			((ImageView)binding.c).setOnClickListener(cancelClickListener);
			return;
		}
		default: {
			int flag = ToDoTaskFragment.NO_FLAG;
			Preconditions.checkNotNullParameter(fragment1, "this$0");
			fragment1.saveTask();
			s4 binding = fragment1.binding;
			Preconditions.checkNotNull(binding);
			((TextInputEditText)binding.f).setText(null);
			return;
		}
		}
	}
}
