package com.wellerex.todolistandlinksaver.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.melnevik.data.LinkMigration;
import app.melnevik.data.LinkUrlDaoImpl;
import app.melnevik.data.ToDoDaos;

import delegate.OpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class LinkUrlAndToDoListRoomDatabase_Impl extends LinkUrlAndToDoListRoomDatabase {
    public volatile LinkUrlDaoImpl _linkUrlDao;

    public volatile ToDoDaos _toDoListDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks only these three tables, with no shadow tables or views, so both maps stay empty;
        // observers of these names are notified after writes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "linkUrl","ToDoTask","ToDoList");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The current and legacy identity hash are the same value here, so a stored schema hash is
        // checked against that one value when the file opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this), OpenHelperDelegate.IDENTITY_HASH, OpenHelperDelegate.IDENTITY_HASH);
        final Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context,"context");
        // A null configuration.name gives an in-memory database, as with SQLiteOpenHelper.
        return new FrameworkSQLiteOpenHelper(context, configuration.name, _openCallback, false, false);
    }

    /** Called by the delegate each time the file is opened: queries and invalidation run on db. */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    // Deletes every row; ToDoTask first, because its rows refer to ToDoList.
    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed in the
        // builder.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // One transaction: endTransaction without setTransactionSuccessful rolls back, so a failed
        // DELETE leaves all three tables as they were.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `ToDoTask`");
            _db.execSQL("DELETE FROM `ToDoList`");
            _db.execSQL("DELETE FROM `linkUrl`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list: no auto-migrations are declared.
        return Arrays.asList(new LinkMigration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration needs a spec object.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, so neither requires a type converter.
        _typeConvertersMap.put(LinkUrlDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(ToDoDaos.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final LinkUrlDaoImpl getLinkUrlDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads that both saw null from building two
        // DAOs.
        if (_linkUrlDao != null) {
            return _linkUrlDao;
        } else {
            synchronized(this) {
                if(_linkUrlDao == null) {
                    _linkUrlDao = new LinkUrlDaoImpl(this);
                }
                return _linkUrlDao;
            }
        }
    }

    @Override
    public final ToDoDaos getToDoListDao() {
        // Same pattern as getLinkUrlDao.
        if (_toDoListDao != null) {
            return _toDoListDao;
        } else {
            synchronized(this) {
                if(_toDoListDao == null) {
                    _toDoListDao = new ToDoDaos(this);
                }
                return _toDoListDao;
            }
        }
    }
}
