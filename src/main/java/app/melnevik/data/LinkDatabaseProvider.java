/*
 * Builds the application's single Room database on first use and stores it in the static instance
 * field of LinkUrlAndToDoListRoomDatabase, so later calls return that same object. A read without
 * the lock answers the common case. The first build happens inside a block synchronized on this
 * provider, with the registered migration added to the builder.
 */
package app.melnevik.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication;
import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import kotlin.text.StringsKt;

public final class LinkDatabaseProvider {
    public static final String NAME = "todoListAndMelneVik_database.db";

    public LinkDatabaseProvider(){}

    public final LinkUrlAndToDoListRoomDatabase getDatabase(MelneVikAndDoToListApplication context) {
        LinkUrlAndToDoListRoomDatabase result = LinkUrlAndToDoListRoomDatabase.instance;
        if (result != null) {
            return result;
        }
        synchronized (this) {
            // Another thread may have built it while this one waited for the lock.
            if (LinkUrlAndToDoListRoomDatabase.instance != null) {
                return LinkUrlAndToDoListRoomDatabase.instance;
            }
            // Room is given the application context, which lives as long as the application,
            // rather than the argument passed in.
            Context appContext = context.getApplicationContext();
            String name = NAME;
            // NAME is a fixed non-blank constant, so this check does not throw as the code stands.
            if (StringsKt.isBlank(name)) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.Builder<LinkUrlAndToDoListRoomDatabase> builder = Room.databaseBuilder(appContext, LinkUrlAndToDoListRoomDatabase.class, name);
            // The migration is passed to the builder before build() is called.
            builder.addMigrations(LinkUrlAndToDoListRoomDatabase.migration);
            LinkUrlAndToDoListRoomDatabase database = builder.build();
            // Storing the database in the static field inside the lock is what lets the null
            // checks above skip building a second database.
            LinkUrlAndToDoListRoomDatabase.instance = database;
            result = database;
        }

        return result;
    }
}
