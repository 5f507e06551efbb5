package app.melnevik.data;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

/**
 * operation 0 deletes by id; any other value rewrites every column of the row whose id matches.
 */
public final class LinkUrlDeletionOrUpdateAdapter extends j1.i_2 {
    public final int operation;

    public LinkUrlDeletionOrUpdateAdapter(LinkUrlAndToDoListRoomDatabase database, int operation) {
        super(database, 0);
        this.operation = operation;
    }

    @Override
    public String n() {
        return (operation == 0)
                ? ("DELETE FROM `linkUrl` WHERE `id` = ?")
                : ("UPDATE OR ABORT `linkUrl` SET `id` = ?,`category` = ?,`title` = ?,`link_url` = ?,`note` = ? WHERE `id` = ?");
    }

    @Override
    public void t(m1.h_2 statement, Object entity) {
        bind(statement, (LinkUrl) entity);
    }

    public final void bind(m1.h_2 statement, LinkUrl linkUrl) {
        if (operation == 0) {
            // The delete statement has one placeholder, the id.
            statement.r(1, linkUrl.id);
        } else {
            // Placeholders 1 and 6 both get the same id, so the updated row keeps its id.
            statement.r(1, linkUrl.id);
            if (linkUrl.category == null) {
                statement.f(2);
            } else {
                statement.g(linkUrl.category, 2);
            }
            if (linkUrl.title == null) {
                statement.f(3);
            } else {
                statement.g(linkUrl.title, 3);
            }
            if (linkUrl.url == null) {
                statement.f(4);
            } else {
                statement.g(linkUrl.url, 4);
            }
            if (linkUrl.note == null) {
                statement.f(5);
            } else {
                statement.g(linkUrl.note, 5);
            }
            statement.r(6, linkUrl.id);
        }
    }
}
