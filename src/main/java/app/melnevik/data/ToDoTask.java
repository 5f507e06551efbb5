/*
 * Holds one task row in four immutable fields: an int id, its text, the owning list name and a
 * completion flag. It has value equality, a hash over all four fields and a copy helper driven by
 * a bitmask, and the constructor rejects null text or list.
 */
package app.melnevik.data;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoTask {
    public final int id;
    public final String tasks;
    public final String list;
    public final boolean isComplete;

    public ToDoTask(int id, String tasks, String list, boolean isComplete) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        Intrinsics.checkNotNullParameter(list, "list");
        this.id = id;
        this.tasks = tasks;
        this.list = list;
        this.isComplete = isComplete;
    }

    // Bits of mask pick the fields taken from task: 1 id, 2 tasks, 4 list, 8 isComplete.
    public static ToDoTask copy(ToDoTask task, String tasks, boolean isComplete, int mask) {
        int id = (mask & 1) != 0 ? task.id : 0;
        if ((mask & 2) != 0) {
            tasks = task.tasks;
        }
        String list;
        if ((mask & 4) != 0) {
            list = task.list;
        } else {
            list = null;
        }
        boolean complete = (mask & 8) != 0 ? task.isComplete : isComplete;
        // Both checks throw when the chosen tasks or list value is null, before the constructor
        // runs the same checks again.
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        Intrinsics.checkNotNullParameter(list, "list");
        return new ToDoTask(id, tasks, list, complete);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToDoTask)) {
            return false;
        }
        ToDoTask task = (ToDoTask) other;
        int otherId = task.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Objects.equals(tasks, task.tasks)) {
            return false;
        }
        if (!Objects.equals(list, task.list)) {
            return false;
        }
        return isComplete == task.isComplete;
    }

    @Override
    public final int hashCode() {
        int idHash = id * 31;
        int tasksHash = (tasks.hashCode() + idHash) * 31;
        int listHash = (list.hashCode() + tasksHash) * 31;
        int complete = this.isComplete ? 1 : 0;
        // The flag adds 1 when the task is complete and 0 otherwise. Example with id 2, tasks "a"
        // (97), list "b" (98) and complete: 2*31 = 62, (97+62)*31 = 4929, (98+4929)*31 = 155837,
        // plus 1 = 155838.
        return listHash + (complete != 0 ? 1 : complete);
    }

    @Override
    public final String toString() {
        return "ToDoTask(id=" + id + ", tasks=" + tasks + ", list=" + list + ", isComplete=" + isComplete + ")";
    }
}
