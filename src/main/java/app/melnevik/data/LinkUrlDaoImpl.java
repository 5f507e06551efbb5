package app.melnevik.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The linkUrl DAO. Writes go through the three adapters (LinkUrlWriteCallable); every query is a
 * flow that runs again when linkUrl changes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LinkUrlDaoImpl {
    private static final String[] TABLES = {"linkUrl"};

    public final LinkUrlAndToDoListRoomDatabase database;
    public final EntityInsertionAdapter<Object> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<LinkUrl> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<LinkUrl> updateAdapter;

    /**
     * The three adapters are insert, delete (operation 0) and update (operation 1) for linkUrl.
     */
    public LinkUrlDaoImpl(LinkUrlAndToDoListRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ToDoInsertAdapter(this, database, 2);
        this.deleteAdapter = new LinkUrlDeletionOrUpdateAdapter(database, 0);
        this.updateAdapter = new LinkUrlDeletionOrUpdateAdapter(database, 1);
    }

    /** The link with this id, or null when there is none. */
    public Flow<LinkUrl> getUrl(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM linkUrl WHERE id = ?", 1);
        query.bindLong(1, id);
        return links(query, 3);
    }

    public Flow<List<LinkUrl>> getUrlsByCategory(String category) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM linkUrl WHERE category = ? ORDER BY id", 1);
        query.bindString(1, category);
        return links(query, 0);
    }

    /**
     * The links of category whose title, URL or note match pattern, a LIKE pattern such as
     * "%kot%".
     */
    public Flow<List<LinkUrl>> searchInCategory(String category, String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM linkUrl WHERE category = ?"
                + " AND (title LIKE ? OR link_url LIKE ? OR note LIKE ?) ORDER BY id", 4);
        query.bindString(1, category);
        for (int index = 2; index <= 4; index++) {
            query.bindString(index, pattern);
        }
        return links(query, 1);
    }

    /** The links whose title, URL, note or category match pattern, a LIKE pattern. */
    public Flow<List<LinkUrl>> search(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM linkUrl WHERE title LIKE ?"
                + " OR link_url LIKE ? OR note LIKE ? OR category LIKE ? ORDER BY id", 4);
        for (int index = 1; index <= 4; index++) {
            query.bindString(index, pattern);
        }
        return links(query, 2);
    }

    /** Each stored category once, in alphabetical order. */
    public Flow<List<UrlCategory>> getCategories() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT category FROM linkUrl WHERE category IS NOT NULL ORDER BY category", 0);
        return links(query, 4);
    }

    private Flow links(RoomSQLiteQuery query, int kind) {
        return CoroutinesRoom.createFlow(database, false, TABLES, new LinkQueryCallable(this, query, kind));
    }
}
