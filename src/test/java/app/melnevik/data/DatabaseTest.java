/*
 * Checks the Room database the application opens, under Robolectric, with fresh files for each
 * test. It checks that one instance serves every caller and holds the expected tables. It checks
 * that rows written through the view models survive closing the database and opening the same
 * files again. It also checks that a file left at schema version 1, holding only the linkUrl
 * table, opens at version 2 with its link kept and working to-do tables.
 */
package app.melnevik.data;

import static app.melnevik.data.DataTestSupport.app;
import static app.melnevik.data.DataTestSupport.now;
import static app.melnevik.data.DataTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.melnevik.model.LinkViewModel;
import app.melnevik.model.ToDoListCountCoroutine;
import app.melnevik.model.ToDoListFetchCoroutine;
import app.melnevik.model.ToDoListUpdateCoroutine;
import app.melnevik.model.ToDoListViewModel;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database the application builds: its tables, a restart on the same files, version 1 files. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Names of the user tables, read from sqlite_master in name order; SQLite's own tables and
     * android_metadata are filtered out, so only the schema's tables and Room's room_master_table
     * remain.
     */
    private static List<String> tables(LinkUrlAndToDoListRoomDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata' ORDER BY name")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Before
    public void freshDatabase() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
    }

    @Test
    public void opensOnceWithTheThreeTables() {
        LinkUrlAndToDoListRoomDatabase db = app().getDatabase();
        // The application and the companion both hand back the instance first built, so a second
        // build would show up as a different object.
        assertSame(db, app().getDatabase());
        assertSame(db, LinkUrlAndToDoListRoomDatabase.companion.getDatabase(app()));
        assertEquals(List.of("ToDoList", "ToDoTask", "linkUrl", "room_master_table"), tables(db));
    }

    @Test
    public void survivesARestartOnTheSameFiles() {
        ToDoListViewModel toDo = new ToDoListViewModel(app().getDatabase().getToDoListDao());
        LinkViewModel links = new LinkViewModel(app());
        // Each write runs to completion before the next starts, so the reads after the reopen see
        // all of them.
        write(toDo, new ToDoListCountCoroutine(toDo, new ToDoList("Home"), null),
                new ToDoListCountCoroutine(toDo, new ToDoList("Work"), null),
                new ToDoListFetchCoroutine(toDo, new ToDoTask(0, "milk", "Home", false), null));
        write(links, new ToDoListUpdateCoroutine(links, new LinkUrl(0, "News", "Paper", "https://paper.example", ""), null));
        LinkUrlAndToDoListRoomDatabase first = app().getDatabase();
        // Closing it and clearing the singleton forces the next call to build a new database
        // object over the same files, as a restarted process would.
        first.close();
        LinkUrlAndToDoListRoomDatabase.instance = null;

        LinkUrlAndToDoListRoomDatabase reopened = LinkUrlAndToDoListRoomDatabase.companion.getDatabase(app());
        assertNotSame(first, reopened);
        assertEquals(List.of(new ToDoList("Home"), new ToDoList("Work")), now(reopened.getToDoListDao().readAllLists()));
        // The task went in with id 0 and comes back as 1, so the database assigns the id when
        // storing.
        assertEquals(List.of(new ToDoTask(1, "milk", "Home", false)), now(reopened.getToDoListDao().readTaskList("Home")));
        assertEquals(List.of(new LinkUrl(1, "News", "Paper", "https://paper.example", "")),
                now(reopened.getLinkUrlDao().getUrlsByCategory("News")));
    }

    @Test
    public void version1FilesKeepTheirLinksAndGainTheToDoTables() {
        // The file is placed where the application's database looks for it, so the open below
        // finds this version 1 file instead of creating one.
        File file = app().getDatabasePath(LinkDatabaseProvider.NAME);
        file.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // This is the schema of the only table a version 1 file holds; the note 'daily' shows
            // the row's columns come through unchanged.
            old.execSQL("CREATE TABLE `linkUrl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `title` TEXT, `link_url` TEXT, `note` TEXT)");
            old.execSQL("INSERT INTO linkUrl (category, title, link_url, note) VALUES ('News', 'Paper', 'https://paper.example', 'daily')");
            old.setVersion(1);
        }

        LinkUrlAndToDoListRoomDatabase db = app().getDatabase();
        assertEquals(List.of(new LinkUrl(1, "News", "Paper", "https://paper.example", "daily")),
                now(db.getLinkUrlDao().getUrlsByCategory("News")));
        ToDoListViewModel toDo = new ToDoListViewModel(db.getToDoListDao());
        write(toDo, new ToDoListCountCoroutine(toDo, new ToDoList("Home"), null),
                new ToDoListFetchCoroutine(toDo, new ToDoTask(0, "milk", "Home", false), null));
        assertEquals(List.of(new ToDoTask(1, "milk", "Home", false)), now(db.getToDoListDao().readTaskList("Home")));
        // After the open, the file itself reports version 2.
        assertEquals(2, db.getOpenHelper().getReadableDatabase().getVersion());
    }
}
