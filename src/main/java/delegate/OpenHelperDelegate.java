/*
 * Room's open helper calls this delegate to build, drop, open and verify the database file.
 * createAllTables runs the CREATE statements and records the identity hash. onOpen turns on
 * foreign keys before handing the connection to the database. onValidateSchema compares each table
 * as SQLite reports it with the table expected here. The CREATE strings and the expected TableInfo
 * must describe the same columns, keys and index, or a file this code creates fails its own check.
 */
package delegate;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The schema of the database, version 2: creates the tables linkUrl, ToDoList and ToDoTask, and
 * checks that an opened file holds them. A task belongs to its list: deleting or renaming a list
 * does the same to its tasks.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public static final int VERSION = 2;
    /** Stored in room_master_table; RoomOpenHelper refuses a file that holds another one. */
    public static final String IDENTITY_HASH = "26028ba83d530d33efa9564826f3b0e2";

    /**
     * AUTOINCREMENT stops SQLite from reusing an id after a delete. Every column except id may be
     * NULL, which matches notNull false in onValidateSchema.
     */
    private static final String CREATE_LINK_URL = "CREATE TABLE IF NOT EXISTS `linkUrl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `title` TEXT, `link_url` TEXT, `note` TEXT)";
    /**
     * The list name is the primary key, so two lists cannot share a name, and tasks refer to a
     * list by that name.
     */
    private static final String CREATE_TODO_LIST = "CREATE TABLE IF NOT EXISTS `ToDoList` (`list` TEXT NOT NULL, `category` TEXT NOT NULL, `date_time` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, PRIMARY KEY(`list`))";
    /**
     * While foreign keys are on, inserting a task whose list_fk names no list fails, so a list
     * must be stored before its tasks.
     */
    private static final String CREATE_TODO_TASK = "CREATE TABLE IF NOT EXISTS `ToDoTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tasks` TEXT NOT NULL, `list_fk` TEXT NOT NULL, `is_complete` INTEGER NOT NULL, FOREIGN KEY(`list_fk`) REFERENCES `ToDoList`(`list`) ON UPDATE CASCADE ON DELETE CASCADE )";
    private static final String CREATE_TASK_INDEX = "CREATE INDEX IF NOT EXISTS `index_ToDoTask_list_fk` ON `ToDoTask` (`list_fk`)";

    private final LinkUrlAndToDoListRoomDatabase_Impl database;

    public OpenHelperDelegate(LinkUrlAndToDoListRoomDatabase_Impl database) {
        super(VERSION);
        this.database = database;
    }

    /** The to-do half of the schema, which version 2 added (LinkMigration). */
    public static void createToDoTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run on a file that already has the tables without
        // failing.
        db.execSQL(CREATE_TODO_LIST);
        db.execSQL(CREATE_TODO_TASK);
        db.execSQL(CREATE_TASK_INDEX);
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL(CREATE_LINK_URL);
        // Reuses the statements LinkMigration runs, so a new file and an upgraded version 1 file
        // end with the same to-do tables.
        createToDoTables(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the table's single row; INSERT OR REPLACE overwrites it instead of adding
        // another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ToDoTask`");
        db.execSQL("DROP TABLE IF EXISTS `ToDoList`");
        db.execSQL("DROP TABLE IF EXISTS `linkUrl`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // SQLite enforces foreign keys, and so the cascade, only when asked on each connection.
        db.execSQL("PRAGMA foreign_keys = ON");
        database.onOpened(db);
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        Map<String, TableInfo.Column> link = columns(
                column("id", "INTEGER", true, 1), column("category", "TEXT", false, 0),
                column("title", "TEXT", false, 0), column("link_url", "TEXT", false, 0),
                column("note", "TEXT", false, 0));
        Map<String, TableInfo.Column> list = columns(
                column("list", "TEXT", true, 1), column("category", "TEXT", true, 0),
                column("date_time", "INTEGER", true, 0), column("repeat", "INTEGER", true, 0));
        Map<String, TableInfo.Column> task = columns(
                column("id", "INTEGER", true, 1), column("tasks", "TEXT", true, 0),
                column("list_fk", "TEXT", true, 0), column("is_complete", "INTEGER", true, 0));
        // Both actions are CASCADE, matching ON UPDATE and ON DELETE in CREATE_TODO_TASK. The two
        // lists pair list_fk with list.
        Set<TableInfo.ForeignKey> taskKeys = Collections.singleton(new TableInfo.ForeignKey("ToDoList",
                "CASCADE", "CASCADE", Collections.singletonList("list_fk"), Collections.singletonList("list")));
        // false marks the index as not unique. ASC matches the column's default order in
        // CREATE_TASK_INDEX.
        Set<TableInfo.Index> taskIndices = Collections.singleton(new TableInfo.Index("index_ToDoTask_list_fk",
                false, Collections.singletonList("list_fk"), Collections.singletonList("ASC")));
        TableInfo[] expected = {
                new TableInfo("linkUrl", link, new HashSet<>(), new HashSet<>()),
                new TableInfo("ToDoList", list, new HashSet<>(), new HashSet<>()),
                new TableInfo("ToDoTask", task, taskKeys, taskIndices),
        };
        for (TableInfo info : expected) {
            TableInfo found = TableInfo.read(db, info.name);
            if (!info.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, info.name
                        + ".\n Expected:\n" + info + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        // The default value is null because no CREATE statement here declares a DEFAULT clause.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static Map<String, TableInfo.Column> columns(TableInfo.Column... columns) {
        Map<String, TableInfo.Column> map = new HashMap<>();
        for (TableInfo.Column column : columns) {
            // Keys each column by name; a later column with a repeated name would replace the
            // earlier one.
            map.put(column.name, column);
        }
        return map;
    }
}
