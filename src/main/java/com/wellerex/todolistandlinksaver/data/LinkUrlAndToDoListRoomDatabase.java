/*
 * Declares the Room database that exposes the link and to-do DAOs;
 * LinkUrlAndToDoListRoomDatabase_Impl supplies the two getters.
 */
package com.wellerex.todolistandlinksaver.data;

import androidx.room.RoomDatabase;

import app.melnevik.data.LinkDatabaseProvider;
import app.melnevik.data.LinkMigration;
import app.melnevik.data.LinkUrlDaoImpl;
import app.melnevik.data.ToDoDaos;

public abstract class LinkUrlAndToDoListRoomDatabase extends RoomDatabase {

    /**
     * volatile so a write from one thread is seen by the others.
     */
    public static volatile LinkUrlAndToDoListRoomDatabase instance;
    public static final LinkDatabaseProvider companion = new LinkDatabaseProvider();
    public static final LinkMigration migration = new LinkMigration();

    public abstract LinkUrlDaoImpl getLinkUrlDao();

    public abstract ToDoDaos getToDoListDao();

}
