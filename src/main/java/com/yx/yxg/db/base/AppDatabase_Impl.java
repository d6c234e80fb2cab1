/*
 * Hand-written Room-style database implementation at schema version 3. It creates and drops the
 * BInfo table and hands out one lazily built banner DAO.
 */
package com.yx.yxg.db.base;

import android.database.sqlite.SQLiteDatabase;

import app.core.BInfoDaoImpl;
import app.core.BannerDao;

/**
 * AppDatabase as Room's processor would generate it (written by hand: no processor runs here).
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, so the unlocked read in getBInfoDao sees a fully constructed DAO created by
     * another thread.
     */
    private volatile BannerDao _bInfoDao;

    @Override
    protected int getVersion() {
        return 3;
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `BInfo` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `iconUrl` TEXT, `herfUrl` TEXT, `methodType` INTEGER NOT NULL, `title` TEXT, `useState` INTEGER NOT NULL)");
    }

    @Override
    protected void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BInfo`");
    }

    @Override
    public BannerDao getBInfoDao() {
        // Fast path without locking. The null check is repeated inside the lock, so two racing
        // threads still create only one DAO.
        if (_bInfoDao != null) {
            return _bInfoDao;
        }
        synchronized (this) {
            if (_bInfoDao == null) {
                _bInfoDao = new BInfoDaoImpl(this);
            }
            return _bInfoDao;
        }
    }
}
