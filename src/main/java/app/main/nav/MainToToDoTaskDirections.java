/*
 * Navigation action from the main screen to the to-do task screen, carrying the task text under
 * the key task; equality and hashing use only that text.
 */
package app.main.nav;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public class MainToToDoTaskDirections implements NavDirections {
    public final int actionId;
    public final String task;

    public MainToToDoTaskDirections(String task) {
        this.task = task;
        this.actionId = R.id.action_mainFragment_to_toDoTaskFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("task", this.task);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // areEqual compares null-safely; the action id is the same for every instance, so it needs
        // no comparison.
        if (!(obj instanceof MainToToDoTaskDirections) || !Intrinsics.areEqual(this.task, ((MainToToDoTaskDirections) obj).task)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws on a null task; MainFragmentCallback checks the task for null before building
        // this.
        return this.task.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ActionMainFragmentToToDoTaskFragment(task=").append(this.task).append(")").toString();
    }
}
