package app.melnevik.data;

import android.database.Cursor;

import j1.b0_2;
import j1.d0_2;
import q3.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RoomQueryTask implements Callable {
    public final int op;
    public final ToDoDaos daos;
    public final d0_2 roomSQL;

    public RoomQueryTask(ToDoDaos daos, d0_2 roomSQL, int op) {
        this.op = op;
        this.daos = daos;
        this.roomSQL = roomSQL;
    }

    public final ArrayList queryRows() {
        int op = this.op;
        d0_2 sql = this.roomSQL;
        ToDoDaos daos = this.daos;
        ArrayList rows;
        Cursor cursor;
        switch (op) {
            case 0:
                cursor = b_2.N0((b0_2) daos.database, sql);

                try {
                    int listColumn = b_2.W(cursor, "list");
                    int categoryColumn = b_2.W(cursor, "category");
                    int dateTimeColumn = b_2.W(cursor, "date_time");
                    int repeatColumn = b_2.W(cursor, "repeat");
                    // Sized to the cursor's row count up front, so the list never grows inside the
                    // loop.
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        // Text columns give null for SQL NULL. date_time and repeat are read as
                        // numbers with no null check.
                        String col1 = cursor.isNull(listColumn) == true ? (String)null : cursor.getString(listColumn);
                        String col2 = cursor.isNull(categoryColumn) == true ? (String)null : cursor.getString(categoryColumn);
                        long dateTime = cursor.getLong(dateTimeColumn);
                        int repeat = cursor.getInt(repeatColumn);
                        rows.add(new ToDoList(col1, col2, dateTime, repeat));
                    }
                } finally {
                    // Closing in the finally releases the cursor even if a row read throws.
                    cursor.close();
                }

                return rows;
            case 1:
                cursor = b_2.N0((b0_2) daos.database, sql);

                try {
                    int idColumn = b_2.W(cursor, "id");
                    int tasksColumn = b_2.W(cursor, "tasks");
                    int listColumn = b_2.W(cursor, "list_fk");
                    int completeColumn = b_2.W(cursor, "is_complete");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String col1 = cursor.isNull(tasksColumn) == true ? (String)null : cursor.getString(tasksColumn);
                        String col3 = cursor.isNull(listColumn) == true ? (String)null : cursor.getString(listColumn);
                        // is_complete is stored as an integer, and any nonzero value counts as
                        // complete.
                        boolean col4 = cursor.getInt(completeColumn) != 0;
                        rows.add(new ToDoTask(id, col1, col3, col4));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            case 2:
                cursor = b_2.N0((b0_2) daos.database, sql);

                try {
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        // Only column 0 is read. A NULL becomes a null element rather than being
                        // skipped, so the list keeps one entry per row.
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        rows.add(value);
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            case 3:
                cursor = b_2.N0((b0_2) daos.database, sql);

                try {
                    int listColumn = b_2.W(cursor, "list");
                    int col1 = b_2.W(cursor, "category");
                    int col2 = b_2.W(cursor, "date_time");
                    int col3 = b_2.W(cursor, "repeat");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String list = cursor.isNull(listColumn) == true ? (String)null : cursor.getString(listColumn);
                        String category = cursor.isNull(col1) == true ? (String)null : cursor.getString(col1);
                        long dateTime = cursor.getLong(col2);
                        int repeat = cursor.getInt(col3);
                        rows.add(new ToDoList(list, category, dateTime, repeat));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            case 4:
                cursor = b_2.N0((b0_2) daos.database, sql);

                try {
                    int idColumn = b_2.W(cursor, "id");
                    int col3 = b_2.W(cursor, "tasks");
                    int col4 = b_2.W(cursor, "list_fk");
                    int col5 = b_2.W(cursor, "is_complete");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String tasks = cursor.isNull(col3) == true ? (String)null : cursor.getString(col3);
                        String list = cursor.isNull(col4) == true ? (String)null : cursor.getString(col4);
                        boolean isComplete = cursor.getInt(col5) != 0;
                        rows.add(new ToDoTask(id, tasks, list, isComplete));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
            // This branch also serves op 5, because call() sends every op from 0 to 5 here.
            default:
                cursor = b_2.N0((b0_2) daos.database, sql);

                try {
                    int idColumn = b_2.W(cursor, "id");
                    int col6 = b_2.W(cursor, "tasks");
                    int col7 = b_2.W(cursor, "list_fk");
                    int col8 = b_2.W(cursor, "is_complete");
                    rows = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String tasks = cursor.isNull(col6) == true ? (String)null : cursor.getString(col6);
                        String list = cursor.isNull(col7) == true ? (String)null : cursor.getString(col7);
                        boolean isComplete = cursor.getInt(col8) != 0;
                        rows.add(new ToDoTask(id, tasks, list, isComplete));
                    }
                } finally {
                    cursor.close();
                }

                return rows;
        }
    }

    @Override
    public final Object call() {
        // Ops 0 to 5 return the list from queryRows. Any other op runs the single-row query below
        // and returns a RemainderInfo or null.
        int op = this.op;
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
                d0_2 sql = this.roomSQL;
                ToDoDaos daos = this.daos;
                Cursor cursor = b_2.N0((b0_2) daos.database, sql);

                Object row;
                try {
                    RemainderInfo info;
                    // Only the first row is used, and an empty result gives null. The SELECT must
                    // put the time in column 0 and repeat in column 1.
                    if (cursor.moveToFirst()) {
                        long dateTime = cursor.getLong(0);
                        int repeat = cursor.getInt(1);
                        // The argument order is repeat first, then dateTime, the reverse of the
                        // column order.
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

    @Override
    public final void finalize() {
        int op = this.op;
        d0_2 sql = this.roomSQL;
        // Every op makes the same call on roomSQL, so the switch does not change what runs.
        switch (op) {
            case 0: 
                sql.i();
                break;
            case 1:
                sql.i();
                break;
            case 2:
                sql.i();
                break;
            case 3:
                sql.i();
                break;
            case 4:
                sql.i();
                break;
            case 5:
                sql.i();
                break;
            default:
                sql.i();
        }

    }
}
