/*
 * Generic Room DAO with insert, delete and update for one entity type. insert replaces any
 * existing row with the same primary key.
 */
package com.yx.yxg.db.base;

import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Update;

public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T entity);

    @Delete
    void delete(T entity);

    @Update
    void update(T entity);
}
