package app.melnevik.data;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class ToDoInsertAdapter extends j1.i_2 {
    public final int variant;
    public final Object data;

    public ToDoInsertAdapter(Object data, LinkUrlAndToDoListRoomDatabase database, int variant) {
        super(database, 1);
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final String n() {
              switch (this.variant) {
                  case 0:
        return "INSERT OR IGNORE INTO `ToDoList` (`list`,`category`,`date_time`,`repeat`) VALUES (?,?,?,?)";
                  case 1:
        // OR IGNORE skips a row that breaks a constraint, such as an existing key, instead of
        // failing. nullif(?, 0) turns a bound id of 0 into NULL, so a task built with id 0 stores
        // a NULL id.
        return "INSERT OR IGNORE INTO `ToDoTask` (`id`,`tasks`,`list_fk`,`is_complete`) VALUES (nullif(?, 0),?,?,?)";
                  default:
        return "INSERT OR IGNORE INTO `linkUrl` (`id`,`category`,`title`,`link_url`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
              }
    }

    @Override
    public final void t(m1.h_2 statement, Object objValue) {
        Object stringValue;
        switch (this.variant) {
            case 0:
                ToDoList value = (ToDoList) objValue;
                stringValue = value.list;
                if (stringValue == null) {
                    statement.f(1);
                } else {
                    statement.g((String) stringValue, 1);
                }
                stringValue = value.category;
                if (stringValue == null) {
                    statement.f(2);
                } else {
                    statement.g((String) stringValue, 2);
                }
                statement.r(3, value.dateTime);
                statement.r(4, value.repeat);
                return;
            case 1:
                ToDoTask task = (ToDoTask) objValue;
                statement.r(1, task.id);
                stringValue = task.tasks;
                if (stringValue == null) {
                    statement.f(2);
                } else {
                    statement.g((String) stringValue, 2);
                }
                stringValue = task.list;
                if (stringValue == null) {
                    statement.f(3);
                } else {
                    statement.g((String) stringValue, 3);
                }
                // Stored as 1 or 0, which matches the read side where any nonzero value means
                // complete.
                statement.r(4, (long) (task.isComplete ? 1 : 0));
                return;
            default:
                LinkUrl link = (LinkUrl) objValue;
                statement.r(1, link.id);
                stringValue = link.category;
                if (stringValue == null) {
                    statement.f(2);
                } else {
                    statement.g((String) stringValue, 2);
                }
                stringValue = link.title;
                if (stringValue == null) {
                    statement.f(3);
                } else {
                    statement.g((String) stringValue, 3);
                }
                stringValue = link.url;
                if (stringValue == null) {
                    statement.f(4);
                } else {
                    statement.g((String) stringValue, 4);
                }
                stringValue = link.note;
                if (stringValue == null) {
                    statement.f(5);
                } else {
                    statement.g((String) stringValue, 5);
                }
                return;
        }
    }
}
