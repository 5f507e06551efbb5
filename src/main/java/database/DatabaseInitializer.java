/*
 * Supplies the database to a Kotlin lazy: invoke asks the database companion for the database of
 * the given application.
 */
package database;

import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication;
import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import kotlin.jvm.functions.Function0;

/** The application's lazy database: the shared one, built on the first getDatabase(). */
public final class DatabaseInitializer implements Function0<LinkUrlAndToDoListRoomDatabase> {
    private final MelneVikAndDoToListApplication application;

    public DatabaseInitializer(MelneVikAndDoToListApplication application) {
        this.application = application;
    }

    @Override
    public LinkUrlAndToDoListRoomDatabase invoke() {
        // The constructor opens nothing; work starts only when invoke is called.
        return LinkUrlAndToDoListRoomDatabase.companion.getDatabase(application);
    }
}
