/*
 * Holds the single task string for the reminder destination and rebuilds it from a navigation
 * Bundle. fromBundle is the checked entry point: it rejects a bundle without the "task" key and
 * one whose value is null, so every instance it returns has a non-null task. Equality, hashing and
 * text form use task alone.
 */
package app.todolist.click;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RemainderFragmentArgs implements NavArgs
{
	public final String task;

	public RemainderFragmentArgs(String task)
	{
		this.task = task;
	}

	public static final RemainderFragmentArgs fromBundle(Bundle bundle)
	{
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		// The class loader is set before anything is read so the Bundle can unparcel its contents
		// with this app's classes.
		bundle.setClassLoader(RemainderFragmentArgs.class.getClassLoader());
		if (!bundle.containsKey("task")) {
			throw new IllegalArgumentException("Required argument \"task\" is missing and does not have an android:defaultValue");
		}

		// A bundle holding task=null passes the key check above but fails below; a bundle with no
		// task key at all fails earlier, with the other message.
		String task = bundle.getString("task");
		if (task == null) {
			throw new IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.");
		}
		return new RemainderFragmentArgs(task);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		} else if (!(o instanceof RemainderFragmentArgs)) {
			return false;
		} else {
			RemainderFragmentArgs other = (RemainderFragmentArgs) o;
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
		return new StringBuilder("RemainderFragmentArgs(task=").append(task).append(")").toString();
	}
}
