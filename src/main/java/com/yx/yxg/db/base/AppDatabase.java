/*
 * Room database holding BInfo rows, reached through getBInfoDao. getInstance lazily builds one
 * shared instance named "tytdb" under a lock. Because of fallbackToDestructiveMigration, opening a
 * schema older than version 3 drops and recreates the tables instead of migrating them, and the
 * stored rows are lost.
 */
package com.yx.yxg.db.base;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.yea.YAApp;

import app.core.BannerDao;

@Database(entities = {BInfo.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BannerDao getBInfoDao();

    private static AppDatabase instance;
    private static final Object lock = new Object();

    public void buildDatabase() {
        Room.databaseBuilder(YAApp.getInstance(), AppDatabase.class, "tytdb").build();

    }

    public static AppDatabase getInstance() {
        // Locking on every call keeps two threads from building two instances; the first caller
        // pays the build cost.
        synchronized (lock) {
            if (instance == null) {
                instance = Room.databaseBuilder(YAApp.getInstance(), AppDatabase.class, "tytdb").fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
