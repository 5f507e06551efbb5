/*
 * Holds one app-wide database reference, built lazily: the initializer is wrapped in a Kotlin Lazy
 * at construction and first runs when getDatabase is called.
 */
package com.wellerex.todolistandlinksaver;

import android.app.Application;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import database.DatabaseInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Application Level Class
 * Contain Singleton objects
 *
 */

public final class MelneVikAndDoToListApplication extends Application{
    public final Lazy database;

    public MelneVikAndDoToListApplication(){
        this.database = LazyKt.lazy(new DatabaseInitializer(this));
    }

    /**
     * Casts because the field is a raw Lazy.
     */
    public LinkUrlAndToDoListRoomDatabase getDatabase() {
        return (LinkUrlAndToDoListRoomDatabase) database.getValue();
    }

}
