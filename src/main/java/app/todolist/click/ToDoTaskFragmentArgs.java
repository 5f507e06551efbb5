/*
 * Holds the task string for the to-do task destination and rebuilds it from a navigation Bundle.
 * fromBundle rejects a bundle with no "task" key or with a null value, so every instance it
 * produces carries a non-null task. Equality, hash and text form use task alone.
 */
package app.todolist.click;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoTaskFragmentArgs implements NavArgs
{
	public final String task;

	public ToDoTaskFragmentArgs(String task)
	{
		this.task = task;
	}

	public static final ToDoTaskFragmentArgs fromBundle(Bundle bundle)
	{
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		// The class loader is set before any read so the Bundle can unparcel with this app's
		// classes.
		bundle.setClassLoader(ToDoTaskFragmentArgs.class.getClassLoader());
		if (!bundle.containsKey("task")) {
			throw new IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue");
		}

		String task = bundle.getString("task");
		if (task == null) {
			// A bundle holding task=null passes containsKey and fails here; a bundle without the
			// key fails the check above.
			throw new IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.");
		}
		return new ToDoTaskFragmentArgs(task);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		} else if (!(o instanceof ToDoTaskFragmentArgs)) {
			return false;
		} else {
			ToDoTaskFragmentArgs other = (ToDoTaskFragmentArgs) o;
			if (!Intrinsics.areEqual(task, other.task)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode()
	{
		return task.hashCode();
	}

	@Override
	public final String toString()
	{
		return new StringBuilder("ToDoTaskFragmentArgs(task=").append(task).append(")").toString();
	}
}
