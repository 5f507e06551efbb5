package app.melnevik.data;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class ToDoDeleteUpdateAdapter extends j1.i_2 {
    public final int variant;

    public ToDoDeleteUpdateAdapter(LinkUrlAndToDoListRoomDatabase database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override
    public final String n() {
              switch(this.variant) {
            case 0:
        return "DELETE FROM `ToDoList` WHERE `list` = ?";
            case 1:
        return "DELETE FROM `ToDoTask` WHERE `id` = ?";
            case 2:
        // The same list value fills both SET `list` and WHERE `list`. This update cannot rename a
        // list, because WHERE looks for the new name. OR ABORT fails the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `ToDoList` SET `list` = ?,`category` = ?,`date_time` = ?,`repeat` = ? WHERE `list` = ?";
            default:
        return "UPDATE OR ABORT `ToDoTask` SET `id` = ?,`tasks` = ?,`list_fk` = ?,`is_complete` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void t(m1.h_2 statement, Object value) {
        switch(this.variant) {
            case 0:
                this.bindList(statement, (ToDoList)value);
                break;
            case 1:
                this.bindTask(statement, (ToDoTask)value);
                break;
            case 2:
                this.bindList(statement, (ToDoList)value);
                break;
            default:
                this.bindTask(statement, (ToDoTask)value);
        }

    }

    /**
     * Variant 0 binds only the name at index 1 for the DELETE. Other variants bind the four SET
     * values, then the name again at index 5 as the WHERE key.
     */
    public final void bindList(m1.h_2 statement, ToDoList value) {
        switch(this.variant) {
            case 0: {
                        String listKey = value.list;
                        if (listKey == null) {
                            statement.f(1);
                        } else {
                            statement.g(listKey, 1);
                            break;
                        }
                    }
                    break;
            default: {
                        String listPrimaryKey = value.list;
                        if (listPrimaryKey == null) {
                            statement.f(1);
                        } else {
                            statement.g(listPrimaryKey, 1);
                        }

                        String category = value.category;
                        if (category == null) {
                            statement.f(2);
                        } else {
                            statement.g(category, 2);
                        }

                        statement.r(3, value.dateTime);
                        statement.r(4, value.repeat);
                        listPrimaryKey = value.list;
                        if (listPrimaryKey == null) {
                            statement.f(5);
                        } else {
                            statement.g(listPrimaryKey, 5);
                            break;
                        }
                    }
            }
    }

    /**
     * Variant 1 binds only the id for the DELETE. Others bind the four SET values and the same id
     * again at index 5, so an update never changes a task's id.
     */
    public final void bindTask(m1.h_2 statement, ToDoTask value) {
        switch (this.variant) {
            case 1:
                statement.r(1, value.id);
                break;
            default: {
                statement.r(1, value.id);
                        String tasks = value.tasks;
                        if (tasks == null) {
                            statement.f(2);
                        } else {
                            statement.g(tasks, 2);
                        }

                        String listFk = value.list;
                        if (listFk == null) {
                            statement.f(3);
                        } else {
                            statement.g(listFk, 3);
                        }

                        statement.r(4, (long)(value.isComplete ? 1 : 0));
                        statement.r(5, value.id);
                    }
            }
    }
}
