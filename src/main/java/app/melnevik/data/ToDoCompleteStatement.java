package app.melnevik.data;

import androidx.room.SharedSQLiteStatement;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class ToDoCompleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public ToDoCompleteStatement(LinkUrlAndToDoListRoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "Delete From ToDoTask Where list_fk = ? And is_complete = 1";
            case 1:
                return "Update ToDoTask Set is_complete = 1 Where list_fk = ? And is_complete = 0";
            // Any variant other than 0 or 1 gets the update that resets tasks to incomplete.
            default:
                return "Update ToDoTask Set is_complete = 0 Where list_fk = ? And is_complete = 1";
        }
    }
}
