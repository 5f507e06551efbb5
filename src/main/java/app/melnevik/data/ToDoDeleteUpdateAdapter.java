package app.melnevik.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class ToDoDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int variant;

    public ToDoDeleteUpdateAdapter(LinkUrlAndToDoListRoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
              switch(this.variant) {
            case 0:
        return "DELETE FROM `ToDoList` WHERE `list` = ?";
            case 1:
        return "DELETE FROM `ToDoTask` WHERE `id` = ?";
            case 2:
        // UPDATE OR ABORT stops only this statement on a constraint violation and raises an error;
        // earlier statements in the same transaction keep their changes.
        return "UPDATE OR ABORT `ToDoList` SET `list` = ?,`category` = ?,`date_time` = ?,`repeat` = ? WHERE `list` = ?";
            default:
        return "UPDATE OR ABORT `ToDoTask` SET `id` = ?,`tasks` = ?,`list_fk` = ?,`is_complete` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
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

    public final void bindList(SupportSQLiteStatement statement, ToDoList value) {
        switch(this.variant) {
            case 0: {
                        String listKey = value.list;
                        if (listKey == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, listKey);
                            break;
                        }
                    }
                    break;
            default: {
                        String listPrimaryKey = value.list;
                        if (listPrimaryKey == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, listPrimaryKey);
                        }

                        String category = value.category;
                        if (category == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, category);
                        }

                        statement.bindLong(3, value.dateTime);
                        statement.bindLong(4, value.repeat);
                        listPrimaryKey = value.list;
                        if (listPrimaryKey == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, listPrimaryKey);
                            break;
                        }
                    }
            }
    }

    /**
     * Variant 1 binds only the id for the delete. The default branch fills the update's five
     * slots, using the id both as the new value and, in slot 5, as the row to match.
     */
    public final void bindTask(SupportSQLiteStatement statement, ToDoTask value) {
        switch (this.variant) {
            case 1:
                statement.bindLong(1, value.id);
                break;
            default: {
                statement.bindLong(1, value.id);
                        String tasks = value.tasks;
                        if (tasks == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, tasks);
                        }

                        String listFk = value.list;
                        if (listFk == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, listFk);
                        }

                        statement.bindLong(4, value.isComplete ? 1 : 0);
                        statement.bindLong(5, value.id);
                    }
            }
    }
}
