package app.core;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.yx.yxg.db.base.BaseDao;
import com.yx.yxg.model.data.bean.BInfo;

import java.util.List;

/**
 * Room DAO of the banner table; BInfoDaoImpl is its generated implementation.
 */
@Dao
public interface BannerDao extends BaseDao<BInfo> {

    /**
     * A banner whose key already exists is replaced by the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BInfo> infoList);

    /**
     * Deletes the row with the info's bid and returns the number of rows deleted.
     */
    @Delete
    int remove(BInfo info);

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM BInfo")
    void deleteAll();

    @Query("select * from BInfo")
    List<BInfo> getAll();

    /**
     * Every banner stored with the given position value.
     */
    @Query("select * from BInfo where position == :position")
    List<BInfo> getByPosition(int position);

    /**
     * Returned as a list, but bid is the key that remove deletes by, so it holds at most one row.
     */
    @Query("select * from BInfo where bid == :bid")
    List<BInfo> getById(long bid);
}
