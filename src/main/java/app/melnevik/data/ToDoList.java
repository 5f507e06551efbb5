/*
 * Holds one to-do list row in four immutable fields, with value equality over all of them and a
 * readable toString. The full constructor rejects a null list or category.
 */
package app.melnevik.data;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoList {
    public final String list;
    public final String category;
    public final long dateTime;
    public final int repeat;

    /**
     * Shortcut that sets category to "default" and sets dateTime and repeat to 0.
     */
    public ToDoList(String list) {
        this(list, "default", 0, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToDoList)) {
            return false;
        }
        ToDoList toDoList = (ToDoList) other;
        if (!Objects.equals(this.list, toDoList.list)) {
            return false;
        }
        if (!Objects.equals(this.category, toDoList.category)) {
            return false;
        }
        if (this.dateTime != toDoList.dateTime) {
            return false;
        }
        return this.repeat == toDoList.repeat;
    }

    @Override
    public final int hashCode() {
        int listHash = this.list.hashCode();
        int categoryHash = this.category.hashCode();
        long dateTime = this.dateTime;
        // Each step multiplies by 31 and adds the next field, and dateTime is folded to 32 bits by
        // xor-ing its two halves. Example with list "a" (97), category "b" (98), dateTime 0 and
        // repeat 0: 97*31+98 = 3105, times 31 = 96255, plus 0, times 31 = 2983905.
        return (int) (((((listHash * 31) + categoryHash) * 31 + (dateTime ^ (dateTime >>> 32))) * 31) + this.repeat);
    }

    @Override
    public final String toString() {
        return "ToDoList(list=" + this.list + ", category=" + this.category + ", dateTime=" + this.dateTime + ", repeat=" + this.repeat + ")";
    }

    public ToDoList(String list, String category, long dateTime, int repeat) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(category, "category");
        this.list = list;
        this.category = category;
        this.dateTime = dateTime;
        this.repeat = repeat;
    }
}
