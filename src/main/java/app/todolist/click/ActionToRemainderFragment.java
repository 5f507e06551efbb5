/*
 * Pairs the fixed navigation action R.id.action_toDoTaskFragment_to_remainderFragment with one
 * task string. getArguments packs that string under the key "task", the same key
 * RemainderFragmentArgs.fromBundle requires, and getActionId returns the fixed action.
 */
package app.todolist.click;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.wellerex.todolistandlinksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToRemainderFragment implements NavDirections
{
	public final String task;
	public final int actionId = R.id.action_toDoTaskFragment_to_remainderFragment;
	
	@Override
	public final Bundle getArguments()
	{
		// A new Bundle is built on each call, so a caller that changes it does not change this
		// object.
		Bundle bundle = new Bundle();
		bundle.putString("task", task);
		return bundle;
	}

	@Override
	public final int getActionId()
	{
		return actionId;
	}

	@Override
	public final boolean equals(Object o)
	{
		// Equality and hash depend only on task, because actionId is the same constant in every
		// instance.
		if (this == o) {
			return true;
		} else if (!(o instanceof ActionToRemainderFragment)) {
			return false;
		} else {
			ActionToRemainderFragment other = (ActionToRemainderFragment)o;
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
		return new StringBuilder("ActionToDoTaskFragmentToRemainderFragment(task=").append(task).append(")").toString();
	}

	public ActionToRemainderFragment(String task) {
		
		super();
		this.task = task;
	}
}
