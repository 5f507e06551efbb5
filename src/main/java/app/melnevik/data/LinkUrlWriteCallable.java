package app.melnevik.data;

import j1.b0_2;

import java.util.concurrent.Callable;

/**
 * kind 0 inserts, 1 deletes, any other value updates, each in its own transaction. The result is
 * always l3.j_2.a.
 */
public final class LinkUrlWriteCallable implements Callable {
    public final int kind;
    public final LinkUrlDaoImpl dao;
    public final LinkUrl linkUrl;

    public LinkUrlWriteCallable(LinkUrlDaoImpl dao, LinkUrl linkUrl, int index) {
        this.kind = index;
        this.dao = dao;
        this.linkUrl = linkUrl;
    }

    @Override
    public Object call() {
        l3.j_2 call;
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

    public final l3.j_2 writeInTransaction() {
        LinkUrlDaoImpl linkUrlDaoImpl = this.dao;
        Object roomDatabase = linkUrlDaoImpl.database;
        switch (this.kind) {
            case 0:
                b0_2 roomDatabase2 = (b0_2) roomDatabase;
                // n() is reached only if the write does not throw; l() runs in finally on every
                // path.
                roomDatabase2.c();
                try {
                    ((j1.i_2)linkUrlDaoImpl.insertAdapter).v(linkUrl);
                    roomDatabase2.n();

                } finally {
                    roomDatabase2.l();
                }
                break;
            case 1:
                b0_2 roomDatabase3 = (b0_2) roomDatabase;
                roomDatabase3.c();
                try {
                    ((j1.i_2)linkUrlDaoImpl.deleteAdapter).u(linkUrl);
                    roomDatabase3.n();

                } finally {
                    roomDatabase3.l();
                }
                break;
            default:
                b0_2 roomDatabase4 = (b0_2) roomDatabase;
                roomDatabase4.c();
                try {
                    ((j1.i_2)linkUrlDaoImpl.updateAdapter).u(linkUrl);
                    roomDatabase4.n();

                } finally {
                    roomDatabase4.l();
                }
                break;
        }

        // A failed write throws before this, so the return carries no success flag.
        return l3.j_2.a;
    }
}
