/*
 * Performs one write of a LinkUrl through the DAO's adapters, packaged as a Callable. call
 * forwards to writeInTransaction for every kind. That method opens a transaction on the DAO's
 * database, runs the insert, delete or update adapter on the stored link, marks success and ends
 * the transaction.
 */
package app.melnevik.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * kind 0 inserts, 1 deletes, any other value updates, each in its own transaction. The result is
 * always Unit.INSTANCE.
 */
public final class LinkUrlWriteCallable implements Callable<Unit> {
    public final int kind;
    public final LinkUrlDaoImpl dao;
    public final LinkUrl linkUrl;

    public LinkUrlWriteCallable(LinkUrlDaoImpl dao, LinkUrl linkUrl, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.linkUrl = linkUrl;
    }

    @Override
    public Unit call() {
        Unit call;
        switch (this.kind) {
            case 0:
                call = writeInTransaction();
                return call;
            case 1:
                call = writeInTransaction();
                return call;
            default:
                call = writeInTransaction();
                return call;
        }
    }

    /**
     * If the adapter throws, success is never marked, so endTransaction rolls the write back. The
     * exception then leaves the method without reaching the Unit return.
     */
    public final Unit writeInTransaction() {
        LinkUrlDaoImpl linkUrlDaoImpl = this.dao;
        RoomDatabase roomDatabase = linkUrlDaoImpl.database;
        switch (this.kind) {
            case 0:
                // setTransactionSuccessful() is reached only if the write does not throw;
                // endTransaction() runs in finally on every path.
                roomDatabase.beginTransaction();
                try {
                    linkUrlDaoImpl.insertAdapter.insert(linkUrl);
                    roomDatabase.setTransactionSuccessful();

                } finally {
                    roomDatabase.endTransaction();
                }
                break;
            case 1:
                roomDatabase.beginTransaction();
                try {
                    // handle returns the number of affected rows, which is dropped here. An id
                    // with no row affects zero rows and does not raise an error.
                    linkUrlDaoImpl.deleteAdapter.handle(linkUrl);
                    roomDatabase.setTransactionSuccessful();

                } finally {
                    roomDatabase.endTransaction();
                }
                break;
            default:
                roomDatabase.beginTransaction();
                try {
                    linkUrlDaoImpl.updateAdapter.handle(linkUrl);
                    roomDatabase.setTransactionSuccessful();

                } finally {
                    roomDatabase.endTransaction();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
