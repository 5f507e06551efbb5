package app.melnevik.data;

import j1.b0_2;

import java.util.concurrent.Callable;

public final class ToDoListWriteTask implements Callable {
    public final int op;
    public final ToDoDaos daos;
    public final ToDoList list;

    public ToDoListWriteTask(ToDoDaos daos, ToDoList list, int op) {
        this.op = op;
        this.daos = daos;
        this.list = list;
    }

    public final l3.j_2 writeList() {
        l3.j_2 unit = l3.j_2.a;
        int op = this.op;
        ToDoList list = this.list;
        ToDoDaos daos = this.daos;
        b0_2 db;
        switch (op) {
            case 0:
                db = (b0_2) daos.database;
                db.c();

                // The finally makes db.l() run even when the adapter call throws. In that case
                // db.n() is skipped.
                try {
                    ((j1.i_2) daos.listInsertAdapter).v(list);
                    db.n();
                } finally {
                    db.l();
                }

                return unit;
            case 1:
                db = (b0_2) daos.database;
                db.c();

                try {
                    ((j1.i_2) daos.listDeleteAdapter).u(list);
                    db.n();
                } finally {
                    db.l();
                }

                return unit;
            default:
                db = (b0_2) daos.database;
                db.c();

                try {
                    ((j1.i_2) daos.listUpdateAdapter).u(list);
                    db.n();
                } finally {
                    db.l();
                }

                return unit;
        }
    }

    @Override
    public final Object call() {
        int i = this.op;
        l3.j_2 unit = l3.j_2.a;
        switch (i) {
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
