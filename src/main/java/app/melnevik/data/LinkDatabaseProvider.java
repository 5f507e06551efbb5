package app.melnevik.data;

import android.content.Context;

import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication;
import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import j1.a0_2;

public final class LinkDatabaseProvider {
    public LinkDatabaseProvider(){}

    /**
     * Returns the one shared database, built on first use and kept in
     * LinkUrlAndToDoListRoomDatabase.instance.
     */
    public final LinkUrlAndToDoListRoomDatabase getDatabase(MelneVikAndDoToListApplication context) {
        // The fast path reads the static field without taking the lock.
        LinkUrlAndToDoListRoomDatabase result = LinkUrlAndToDoListRoomDatabase.instance;
        if (result != null) {
            return result;
        }
        synchronized (this) {
            // The application context is used so the database is not tied to the caller's own
            // lifetime.
            Context appContext = context.getApplicationContext();
            String name = "todoListAndMelneVik_database.db";
            if (d4.g_2.S1(name)) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            a0_2 builder = new a0_2(appContext);
            // The migration is passed to the builder before b() is called.
            builder.a(LinkUrlAndToDoListRoomDatabase.migration);
            LinkUrlAndToDoListRoomDatabase database = (LinkUrlAndToDoListRoomDatabase) builder.b();
            // Later calls return this instance from the fast path.
            LinkUrlAndToDoListRoomDatabase.instance = database;
            result = database;
        }

        return result;
    }
}
