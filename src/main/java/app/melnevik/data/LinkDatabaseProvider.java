package app.melnevik.data;

import android.content.Context;

import androidx.room.Room;

import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication;
import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

public final class LinkDatabaseProvider {
    public static final String NAME = "todoListAndMelneVik_database.db";

    /** The application the shared database was built for. */
    private Context builtFor;

    public LinkDatabaseProvider(){}

    /**
     * Returns the one shared database, built on first use and kept in
     * LinkUrlAndToDoListRoomDatabase.instance. A process has one application, so it is built
     * once; a new application object (a restart within the process, as tests do) closes it and
     * opens the same file again.
     */
    public final LinkUrlAndToDoListRoomDatabase getDatabase(MelneVikAndDoToListApplication context) {
        // The application context is used so the database is not tied to the caller's own
        // lifetime.
        Context appContext = context.getApplicationContext();
        // The fast path reads the static field without taking the lock.
        LinkUrlAndToDoListRoomDatabase result = LinkUrlAndToDoListRoomDatabase.instance;
        if (result != null && builtFor == appContext) {
            return result;
        }
        synchronized (this) {
            result = LinkUrlAndToDoListRoomDatabase.instance;
            if (result != null && builtFor == appContext) {
                return result;
            }
            if (result != null) {
                result.close();
            }
            // The migration is passed to the builder before build() is called.
            result = Room.databaseBuilder(appContext, LinkUrlAndToDoListRoomDatabase.class, NAME)
                    .addMigrations(LinkUrlAndToDoListRoomDatabase.migration)
                    .build();
            builtFor = appContext;
            // Later calls return this instance from the fast path.
            LinkUrlAndToDoListRoomDatabase.instance = result;
        }
        return result;
    }
}
