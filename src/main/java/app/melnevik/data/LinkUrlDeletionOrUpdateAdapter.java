/*
 * Supplies the SQL and bindings for deleting or updating one linkUrl row, chosen by operation. 0
 * gives a DELETE keyed on id, and any other value gives an UPDATE OR ABORT that rewrites every
 * column of the row with that id. Room calls createQuery for the statement text and bind to fill
 * its placeholders from a LinkUrl.
 */
package app.melnevik.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class LinkUrlDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<LinkUrl> {
    public final int operation;

    public LinkUrlDeletionOrUpdateAdapter(LinkUrlAndToDoListRoomDatabase database, int operation) {
        super(database);
        this.operation = operation;
    }

    @Override
    public String createQuery() {
        return (operation == 0)
                ? ("DELETE FROM `linkUrl` WHERE `id` = ?")
                : ("UPDATE OR ABORT `linkUrl` SET `id` = ?,`category` = ?,`title` = ?,`link_url` = ?,`note` = ? WHERE `id` = ?");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, LinkUrl linkUrl) {
        // Delete has one placeholder, the id. Update has six: the five columns, then the id again
        // for the WHERE clause. A link with id 7 therefore binds 7 at positions 1 and 6.
        if (operation == 0) {
            statement.bindLong(1, linkUrl.id);
        } else {
            statement.bindLong(1, linkUrl.id);
            if (linkUrl.category == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, linkUrl.category);
            }
            if (linkUrl.title == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, linkUrl.title);
            }
            if (linkUrl.url == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, linkUrl.url);
            }
            if (linkUrl.note == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, linkUrl.note);
            }
            statement.bindLong(6, linkUrl.id);
        }
    }
}
