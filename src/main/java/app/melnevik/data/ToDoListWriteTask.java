package app.melnevik.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ToDoListWriteTask implements Callable<Unit> {
    public final int op;
    public final ToDoDaos daos;
    public final ToDoList list;

    public ToDoListWriteTask(ToDoDaos daos, ToDoList list, int op) {
        this.op = op;
        this.daos = daos;
        this.list = list;
    }

    public final Unit writeList() {
        Unit unit = Unit.INSTANCE;
        RoomDatabase db;
        switch (op) {
            case 0:
                db = daos.database;
                db.beginTransaction();

                // The finally makes db.endTransaction() run even when the adapter call throws. In
                // that case db.setTransactionSuccessful() is skipped.
                try {
                    daos.listInsertAdapter.insert(list);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return unit;
            case 1:
                db = daos.database;
                db.beginTransaction();

                try {
                    // handle returns the number of rows changed, and that count is dropped here. A
                    // delete that matches no row therefore looks the same as one that does.
                    daos.listDeleteAdapter.handle(list);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return unit;
            default:
                db = daos.database;
                db.beginTransaction();

                try {
                    daos.listUpdateAdapter.handle(list);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return unit;
        }
    }

    /**
     * Every op makes the same call, because the dispatch on op lives in writeList.
     */
    @Override
    public final Unit call() {
        Unit unit = Unit.INSTANCE;
        switch (op) {
            case 0:    
                this.writeList();
                return unit;
            case 1:
                this.writeList();
                return unit;
            default:
                this.writeList();
                return unit;
        }
    }
}
