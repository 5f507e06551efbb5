package app.melnevik.data;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class ToDoInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int variant;
    public final Object dao;

    public ToDoInsertAdapter(Object dao, LinkUrlAndToDoListRoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
              switch (this.variant) {
                  case 0:
        return "INSERT OR IGNORE INTO `ToDoList` (`list`,`category`,`date_time`,`repeat`) VALUES (?,?,?,?)";
                  case 1:
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity built with id 0 is inserted
        // with a NULL id. Any other id is inserted as given.
        return "INSERT OR IGNORE INTO `ToDoTask` (`id`,`tasks`,`list_fk`,`is_complete`) VALUES (nullif(?, 0),?,?,?)";
                  default:
        return "INSERT OR IGNORE INTO `linkUrl` (`id`,`category`,`title`,`link_url`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
              }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object objValue) {
        String stringValue;
        switch (this.variant) {
            case 0:
                ToDoList value = (ToDoList) objValue;
                stringValue = value.list;
                if (stringValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stringValue);
                }
                stringValue = value.category;
                if (stringValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringValue);
                }
                statement.bindLong(3, value.dateTime);
                // repeat is an int, and bindLong widens it to long; dateTime is bound as it is.
                statement.bindLong(4, value.repeat);
                return;
            case 1:
                ToDoTask task = (ToDoTask) objValue;
                statement.bindLong(1, task.id);
                stringValue = task.tasks;
                if (stringValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringValue);
                }
                stringValue = task.list;
                if (stringValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stringValue);
                }
                // The boolean is stored as 1 or 0, the same encoding RoomQueryTask reads back with
                // != 0.
                statement.bindLong(4, task.isComplete ? 1 : 0);
                return;
            default:
                LinkUrl link = (LinkUrl) objValue;
                statement.bindLong(1, link.id);
                stringValue = link.category;
                if (stringValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringValue);
                }
                stringValue = link.title;
                if (stringValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stringValue);
                }
                // The url field is bound to the link_url column, slot 4.
                stringValue = link.url;
                if (stringValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stringValue);
                }
                stringValue = link.note;
                if (stringValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stringValue);
                }
                return;
        }
    }
}
