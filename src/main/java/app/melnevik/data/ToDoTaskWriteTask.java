package app.melnevik.data;

import j1.b0_2;

import java.util.concurrent.Callable;

public final class ToDoTaskWriteTask implements Callable {
    public final int op;
    public final ToDoDaos daos;
    public final ToDoTask task;

    public ToDoTaskWriteTask(ToDoDaos daos, ToDoTask task, int op) {
        this.op = op;
        this.daos = daos;
        this.task = task;
    }

    public final l3.j_2 writeTask() {
        l3.j_2 unit = l3.j_2.a;
        int op = this.op;
        ToDoTask task = this.task;
        ToDoDaos daos = this.daos;
        b0_2 db;
        switch (op) {
            case 0:
                db = (b0_2) daos.database;
                db.c();

                // The finally makes db.l() run even when the adapter call throws. In that case
                // db.n() is skipped.
                try {
                    ((j1.i_2) daos.taskInsertAdapter).v(task);
                    db.n();
                } finally {
                    db.l();
                }

                return unit;
            case 1:
                db = (b0_2) daos.database;
                db.c();

                try {
                    ((j1.i_2) daos.taskDeleteAdapter).u(task);
                    db.n();
                } finally {
                    db.l();
                }

                return unit;
            default:
                db = (b0_2) daos.database;
                db.c();

                try {
                    ((j1.i_2) daos.taskUpdateAdapter).u(task);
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
