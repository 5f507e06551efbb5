/*
 * Runs one Room query on daos.database and turns the cursor into Java objects, as a Callable whose
 * result type depends on op. call sends ops 0 to 5 through queryRows, which builds an ArrayList.
 * Any other op is handled in call itself, which reads at most one row into a RemainderInfo, or
 * returns null. The RoomSQLiteQuery is held for the task's whole life and released only in
 * finalize, so calling the task again reuses the same bound query.
 */
package app.melnevik.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the rows of one query; op names their shape: ToDoList rows (0, 3), ToDoTask rows (1, 4, 5),
 * the first column as Integers (2), or one RemainderInfo (6, time and repeat in columns 0 and 1).
 */
public final class RoomQueryTask implements Callable {
    /**
     * These are named op values. The other op values used by this class have no constant here.
     */
    public static final int ALL_LISTS = 0;
    public static final int TASKS = 1;
    public static final int LIST_SEARCH = 3;
    /**
     * op is fixed at construction and selects both the column layout read from the cursor and the
     * result type of call.
     */
    public final int op;
    public final ToDoDaos daos;
    public final RoomSQLiteQuery query;

    public RoomQueryTask(ToDoDaos daos, RoomSQLiteQuery query, int op) {
        this.op = op;
        this.daos = daos;
        this.query = query;
    }

    /**
     * Serves ops 0 to 5 for call, and its default branch handles op 5. Each branch opens its own
     * cursor and closes it in finally, so a missing column or a failed constructor still closes
     * the cursor before the exception escapes.
     */
    public final ArrayList queryRows() {
        ArrayList rows;
        Cursor cursor;
        switch (op) {
            case 0:
                // Passing false to DBUtil.query skips copying the cursor into memory, and null
                // passes no cancellation signal.
                cursor = DBUtil.query(daos.database, query, false, null);

                try {
                    // getColumnIndexOrThrow looks columns up by name, so the query may select them
                    // in any order, but it throws if one is missing.
                    int listColumn = CursorUtil.getColumnIndexOrThrow(cursor, "list");
                    int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int dateTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int repeatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
                    // The list is sized from getCount, so it never has to grow while rows are
                    // added.
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String list = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                        String category = cursor.isNull(categoryColumn) ? null : cursor.getString(categoryColumn);
                        long dateTime = cursor.getLong(dateTimeColumn);
                        int repeat = cursor.getInt(repeatColumn);
                        rows.add(new ToDoList(list, category, dateTime, repeat));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            case 1:
                cursor = DBUtil.query(daos.database, query, false, null);

                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tasksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tasks");
                    int listColumn = CursorUtil.getColumnIndexOrThrow(cursor, "list_fk");
                    int completeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_complete");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String tasks = cursor.isNull(tasksColumn) ? null : cursor.getString(tasksColumn);
                        String list = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                        // Any nonzero is_complete value maps to true, so a stored 1 and a stored 2
                        // both read as complete.
                        boolean isComplete = cursor.getInt(completeColumn) != 0;
                        rows.add(new ToDoTask(id, tasks, list, isComplete));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            case 2:
                cursor = DBUtil.query(daos.database, query, false, null);

                try {
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        // Only column 0 is read, by position, so the query's first selected column
                        // must hold the integer. A NULL there becomes a null element, not 0.
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        rows.add(value);
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            // This uses the same column mapping as op 0; only the query passed in by the caller
            // differs.
            case 3:
                cursor = DBUtil.query(daos.database, query, false, null);

                try {
                    int listColumn = CursorUtil.getColumnIndexOrThrow(cursor, "list");
                    int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int dateTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int repeatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeat");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String list = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                        String category = cursor.isNull(categoryColumn) ? null : cursor.getString(categoryColumn);
                        long dateTime = cursor.getLong(dateTimeColumn);
                        int repeat = cursor.getInt(repeatColumn);
                        rows.add(new ToDoList(list, category, dateTime, repeat));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            // Op 4 and op 5 (the default branch) repeat the op 1 mapping for other task queries.
            case 4:
                cursor = DBUtil.query(daos.database, query, false, null);

                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tasksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tasks");
                    int listColumn = CursorUtil.getColumnIndexOrThrow(cursor, "list_fk");
                    int completeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_complete");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String tasks = cursor.isNull(tasksColumn) ? null : cursor.getString(tasksColumn);
                        String list = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                        boolean isComplete = cursor.getInt(completeColumn) != 0;
                        rows.add(new ToDoTask(id, tasks, list, isComplete));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            default:
                cursor = DBUtil.query(daos.database, query, false, null);

                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tasksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tasks");
                    int listColumn = CursorUtil.getColumnIndexOrThrow(cursor, "list_fk");
                    int completeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_complete");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String tasks = cursor.isNull(tasksColumn) ? null : cursor.getString(tasksColumn);
                        String list = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                        boolean isComplete = cursor.getInt(completeColumn) != 0;
                        rows.add(new ToDoTask(id, tasks, list, isComplete));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
        }
    }

    /**
     * Ops 0 to 5 go to queryRows, and every other op, negatives included, takes the default
     * branch. That branch reads the first row by position: column 0 as a long time and column 1 as
     * an int repeat. RemainderInfo takes repeat first, so a row (1700, 2) becomes new
     * RemainderInfo(2, 1700). An empty result returns null.
     */
    @Override
    public final Object call() {
        Object result;
        switch (op) {
            case 0:
                result = this.queryRows();
                return result;
            case 1:
                result = this.queryRows();
                return result;
            case 2:
                result = this.queryRows();
                return result;
            case 3:
                result = this.queryRows();
                return result;
            case 4:
                result = this.queryRows();
                return result;
            case 5:
                result = this.queryRows();
                return result;
            default:
                Cursor cursor = DBUtil.query(daos.database, query, false, null);

                Object row;
                try {
                    RemainderInfo info;
                    // moveToFirst is false on an empty cursor, and rows after the first are never
                    // read.
                    if (cursor.moveToFirst()) {
                        long dateTime = cursor.getLong(0);
                        int repeat = cursor.getInt(1);
                        info = new RemainderInfo(repeat, dateTime);
                    } else {
                        info = null;
                    }

                    row = info;
                } finally {
                    cursor.close();
                }

                return row;
        }
    }

    /**
     * release runs only when the garbage collector finalizes this task, not when call returns.
     * Until then the query stays out of Room's shared RoomSQLiteQuery pool, so it must not be
     * released elsewhere while the task can still be called.
     */
    @Override
    public final void finalize() {
        // Every op makes the same call on query, so the switch does not change what runs.
        switch (op) {
            case 0: 
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            case 3:
                query.release();
                break;
            case 4:
                query.release();
                break;
            case 5:
                query.release();
                break;
            default:
                query.release();
        }

    }
}
