package app.melnevik.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import delegate.OpenHelperDelegate;

/**
 * Version 1 held the saved links only; version 2 adds the to-do lists and their tasks, and keeps
 * every link.
 */
public final class LinkMigration extends Migration {
    public LinkMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        OpenHelperDelegate.createToDoTables(db);
    }
}
