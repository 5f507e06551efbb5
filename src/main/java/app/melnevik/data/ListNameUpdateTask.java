/*
 * Runs one of three bulk changes on tasks tied to a list name, as a Callable that returns Kotlin's
 * Unit. The op field picks a shared statement from daos: 0 uses deleteCompletedStatement, 1 uses
 * markCompletedStatement, and any other value uses markUncompletedStatement. listName is bound as
 * the statement's only parameter, and the statement runs inside a transaction on daos.database.
 * call only forwards to runNamedUpdate, so all the work happens on the thread that calls it.
 */
package app.melnevik.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ListNameUpdateTask implements Callable<Unit> {
    public final int op;
    public final ToDoDaos daos;
    public final String listName;

    public ListNameUpdateTask(ToDoDaos daos, String listName, int op) {
        this.op = op;
        this.daos = daos;
        this.listName = listName;
    }

    /**
     * Each branch runs the same steps in the same order: acquire, bind, begin, execute, mark
     * successful, end, release. If executeUpdateDelete throws, setTransactionSuccessful is
     * skipped, so endTransaction rolls the change back and the exception leaves this method.
     */
    public final Unit runNamedUpdate() {
        Unit unit = Unit.INSTANCE;
        RoomDatabase db;
        SupportSQLiteStatement statement;
        switch (op) {
            case 0:
                SharedSQLiteStatement sharedStatement = daos.deleteCompletedStatement;
                statement = sharedStatement.acquire();
                // A null name is bound as SQL NULL, because bindString is not given a null.
                if (listName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, listName);
                }

                db = daos.database;
                db.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // The statement goes back to sharedStatement inside the finally, after
                    // db.endTransaction(). It is returned on every path, including a failed execute.
                    sharedStatement.release(statement);
                }

                return unit;
            case 1:
                sharedStatement = daos.markCompletedStatement;
                statement = sharedStatement.acquire();
                if (listName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, listName);
                }

                db = daos.database;
                db.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    sharedStatement.release(statement);
                }

                return unit;
            // Every op other than 0 and 1, negative values included, lands here.
            default:
                sharedStatement = daos.markUncompletedStatement;
                statement = sharedStatement.acquire();
                if (listName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, listName);
                }

                db = daos.database;
                db.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    sharedStatement.release(statement);
                }

                return unit;
        }
    }

    /**
     * All three branches make the same call, because runNamedUpdate does the dispatch on op. Its
     * Unit result is dropped in favour of Unit.INSTANCE, which is the same object.
     */
    @Override
    public final Unit call() {
        Unit unit = Unit.INSTANCE;
        switch (op) {
            case 0:    
                this.runNamedUpdate();
                return unit;
            case 1:
                this.runNamedUpdate();
                return unit;
            default:
                this.runNamedUpdate();
                return unit;
        }
    }
}
