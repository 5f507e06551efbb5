package app.melnevik.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ToDoTaskWriteTask implements Callable<Unit> {
    public final int op;
    public final ToDoDaos daos;
    public final ToDoTask task;

    public ToDoTaskWriteTask(ToDoDaos daos, ToDoTask task, int op) {
        this.op = op;
        this.daos = daos;
        this.task = task;
    }

    public final Unit writeTask() {
        Unit unit = Unit.INSTANCE;
        RoomDatabase db;
        switch (op) {
            case 0:
                db = daos.database;
                db.beginTransaction();

                // The finally makes db.endTransaction() run even when the adapter call throws. In
                // that case db.setTransactionSuccessful() is skipped.
                try {
                    daos.taskInsertAdapter.insert(task);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return unit;
            case 1:
                db = daos.database;
                db.beginTransaction();

                try {
                    // The int row count from handle is discarded, so deleting a task whose id
                    // matches nothing ends without an error.
                    daos.taskDeleteAdapter.handle(task);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return unit;
            default:
                db = daos.database;
                db.beginTransaction();

                try {
                    daos.taskUpdateAdapter.handle(task);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return unit;
        }
    }

    /**
     * The switch here does not change what runs: every path reaches writeTask and returns
     * Unit.INSTANCE.
     */
    @Override
    public final Unit call() {
        Unit unit = Unit.INSTANCE;
        switch (op) {
            case 0:    
                this.writeTask();
                return unit;
            case 1:
                this.writeTask();
                return unit;
            default:
                this.writeTask();
                return unit;
        }
    }
}
