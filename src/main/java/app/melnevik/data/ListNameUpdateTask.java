package app.melnevik.data;

import j1.b0_2;

import java.util.concurrent.Callable;

/**
 * Runs one list-wide statement for listName: op 0 deletes its completed tasks, 1 marks its open
 * tasks complete, and other values reopen its completed tasks.
 */
public final class ListNameUpdateTask implements Callable {
    public final int op;
    public final ToDoDaos daos;
    public final String listName;

    public ListNameUpdateTask(ToDoDaos daos, String listName, int op) {
        this.op = op;
        this.daos = daos;
        this.listName = listName;
    }

    public final l3.j_2 runNamedUpdate() {
        l3.j_2 unit = l3.j_2.a;
        int sql = this.op;
        String listName = this.listName;
        ToDoDaos daos = this.daos;
        Object db;
        m1.h_2 statement;
        switch (sql) {
            case 0:
                j.d_2 dStatement = (j.d_2) daos.deleteCompletedStatement;
                statement = dStatement.c();
                // Index 1 is the only placeholder. A null name binds SQL NULL, and `list_fk =
                // NULL` is never true in SQL, so no rows change then.
                if (listName == null) {
                    statement.f(1);
                } else {
                    statement.g(listName, 1);
                }

                // The statement is taken and bound before the db calls, so a bind failure leaves
                // the db untouched.
                db = daos.database;
                ((b0_2)db).c();

                try {
                    statement.x();
                    ((b0_2)db).n();
                } finally {
                    ((b0_2)db).l();
                    // The statement goes back to dStatement inside the finally, after db.l(). It
                    // is returned on every path, including a failed execute.
                    dStatement.q(statement);
                }

                return unit;
            case 1:
                dStatement = (j.d_2) daos.markCompletedStatement;
                statement = dStatement.c();
                if (listName == null) {
                    statement.f(1);
                } else {
                    statement.g(listName, 1);
                }

                db = daos.database;
                ((b0_2)db).c();

                try {
                    statement.x();
                    ((b0_2)db).n();
                } finally {
                    ((b0_2)db).l();
                    dStatement.q(statement);
                }

                return unit;
            default:
                dStatement = (j.d_2) daos.markUncompletedStatement;
                statement = dStatement.c();
                if (listName == null) {
                    statement.f(1);
                } else {
                    statement.g(listName, 1);
                }

                db = daos.database;
                ((b0_2)db).c();

                try {
                    statement.x();
                    ((b0_2)db).n();
                } finally {
                    ((b0_2)db).l();
                    dStatement.q(statement);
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
