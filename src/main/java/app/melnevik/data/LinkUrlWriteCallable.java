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

    public LinkUrlWriteCallable(LinkUrlDaoImpl dao, LinkUrl linkUrl, int index) {
        this.kind = index;
        this.dao = dao;
        this.linkUrl = linkUrl;
    }

    @Override
    public Unit call() {
        Unit call;
        // All branches call the same method; the real choice happens inside writeInTransaction.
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

    public final Unit writeInTransaction() {
        LinkUrlDaoImpl linkUrlDaoImpl = this.dao;
        RoomDatabase roomDatabase = linkUrlDaoImpl.database;
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase2 = roomDatabase;
                // setTransactionSuccessful() is reached only if the write does not throw;
                // endTransaction() runs in finally on every path.
                roomDatabase2.beginTransaction();
                try {
                    linkUrlDaoImpl.insertAdapter.insert(linkUrl);
                    roomDatabase2.setTransactionSuccessful();

                } finally {
                    roomDatabase2.endTransaction();
                }
                break;
            case 1:
                RoomDatabase roomDatabase3 = roomDatabase;
                roomDatabase3.beginTransaction();
                try {
                    linkUrlDaoImpl.deleteAdapter.handle(linkUrl);
                    roomDatabase3.setTransactionSuccessful();

                } finally {
                    roomDatabase3.endTransaction();
                }
                break;
            default:
                RoomDatabase roomDatabase4 = roomDatabase;
                roomDatabase4.beginTransaction();
                try {
                    linkUrlDaoImpl.updateAdapter.handle(linkUrl);
                    roomDatabase4.setTransactionSuccessful();

                } finally {
                    roomDatabase4.endTransaction();
                }
                break;
        }

        // A failed write throws before this, so the return carries no success flag.
        return Unit.INSTANCE;
    }
}
