package com.melridor.todos.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.EventDao;
import app.data.dao.TodoDaoImpl;

public class TodoDatabase extends RoomDatabase {

    public static TodoDatabase instance;

    /**
     * Field initialisers run after the superclass constructor, so the DAOs receive a database
     * whose open helper is already set.
     */
    public final EventDao todoDao = new TodoDaoImpl(this);
    public final CategoryDao categoryDao = new CategoryDaoImpl(this);

    private TodoDatabase(Context context) {
        super(new SQLiteOpenHelper(context, "todos.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // due_date, created_at and updated_at are INTEGER columns, matching
                // DateConverter's epoch-millisecond form. status, sl_no and starred are NOT NULL.
                db.execSQL("CREATE TABLE `Todo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `progress` INTEGER NOT NULL, `due_date` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `status` INTEGER NOT NULL, `sl_no` INTEGER NOT NULL, `starred` INTEGER NOT NULL, `extras` TEXT)");
                db.execSQL("CREATE TABLE `Category` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `tag` TEXT, `color` TEXT, `extras` TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    /**
     * One database per process.
     */
    public static synchronized TodoDatabase getInstance(Context context) {
        // The application context is stored instead of the caller's context, so the singleton does
        // not keep an activity alive.
        if (instance == null) instance = new TodoDatabase(context.getApplicationContext());
        return instance;
    }

    public EventDao todoDao() {
        return todoDao;
    }

    public CategoryDao categoryDao() {
        return categoryDao;
    }
}
