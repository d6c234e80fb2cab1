/*
 * Room data-access code that stores and reads BInfo rows in the BInfo table through the
 * RoomDatabase given to the constructor. The constructor prepares three entity adapters
 * (insert-or-replace, delete by bid, update by bid) and one shared delete-all statement. Each
 * write method wraps its adapter or statement in a transaction, so changes commit only when
 * setTransactionSuccessful is reached; otherwise endTransaction rolls them back. The three readers
 * run a select, map each cursor row into a new BInfo from the same seven columns, and close the
 * cursor and release the query in finally.
 */
package app.core;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yx.yxg.model.data.bean.BInfo;

import java.util.ArrayList;
import java.util.List;

public class BInfoDaoImpl implements BannerDao {
    /**
     * Shared by every adapter and method, so all transactions and queries in this class run on
     * this one database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfBInfo;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBInfo;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfBInfo;

    /**
     * Compiled once and reused; deleteAll acquires it and has to release it after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBInfo = new EntityInsertionAdapter<com.yx.yxg.model.data.bean.BInfo>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders in column order. nullif(?, 0) turns a bid of 0 into NULL: bid
                // 0 is bound as NULL, while bid 7 stays 7. OR REPLACE makes a row whose key
                // collides with an existing row replace that row instead of failing.
                return "INSERT OR REPLACE INTO `BInfo`(`bid`,`position`,`iconUrl`,`herfUrl`,`methodType`,`title`,`useState`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.yx.yxg.model.data.bean.BInfo value) {
                // Binding indexes follow the column list in createQuery: 1 is bid, 2 is position,
                // and so on up to 7 for useState. Changing the SQL column order means changing
                // these indexes too.
                stmt.bindLong(1, value.bid);
                stmt.bindLong(2, value.position);
                // The string columns are bound as NULL when the field is null; the other columns
                // are bound directly with bindLong.
                if (value.iconUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.iconUrl);
                }
                if (value.herfUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.herfUrl);
                }
                stmt.bindLong(5, value.methodType);
                if (value.title == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.title);
                }
                stmt.bindLong(7, value.useState);
            }
        };
        this.__deletionAdapterOfBInfo = new EntityDeletionOrUpdateAdapter<com.yx.yxg.model.data.bean.BInfo>(__db) {
            @Override
            public String createQuery() {
                // Only bid identifies the row, so the other fields of the passed BInfo play no
                // part in a delete.
                return "DELETE FROM `BInfo` WHERE `bid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.yx.yxg.model.data.bean.BInfo value) {
                stmt.bindLong(1, value.bid);
            }
        };
        this.__updateAdapterOfBInfo = new EntityDeletionOrUpdateAdapter<com.yx.yxg.model.data.bean.BInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error.
                // In update, that error skips setTransactionSuccessful, so the transaction rolls
                // back.
                return "UPDATE OR ABORT `BInfo` SET `bid` = ?,`position` = ?,`iconUrl` = ?,`herfUrl` = ?,`methodType` = ?,`title` = ?,`useState` = ? WHERE `bid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.yx.yxg.model.data.bean.BInfo value) {
                stmt.bindLong(1, value.bid);
                stmt.bindLong(2, value.position);
                if (value.iconUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.iconUrl);
                }
                if (value.herfUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.herfUrl);
                }
                stmt.bindLong(5, value.methodType);
                if (value.title == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.title);
                }
                stmt.bindLong(7, value.useState);
                // Placeholder 8 is the WHERE key. Because it gets the same bid as placeholder 1,
                // the key itself never changes and only the other six columns are rewritten. An
                // object whose bid matches no row updates nothing.
                stmt.bindLong(8, value.bid);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this empties the whole table.
                String _query = "DELETE FROM BInfo";
                return _query;
            }
        };
    }

    @Override
    public void insert(BInfo info) {
        __db.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            __insertionAdapterOfBInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<com.yx.yxg.model.data.bean.BInfo> infoList) {
        __db.beginTransaction();
        try {
            // The whole list goes in within one transaction. If any element fails, none of the
            // list stays inserted.
            __insertionAdapterOfBInfo.insert(infoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(com.yx.yxg.model.data.bean.BInfo info) {
        __db.beginTransaction();
        try {
            // The count of affected rows from handle is discarded here; remove is the variant that
            // returns it.
            __deletionAdapterOfBInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int remove(com.yx.yxg.model.data.bean.BInfo info) {
        int _totalChangedRows = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted: 1 when a row with this bid existed, 0
            // when none did. The return inside try still runs finally, so the transaction is ended
            // before the count reaches the caller.
            _totalChangedRows += __deletionAdapterOfBInfo.handle(info);
            __db.setTransactionSuccessful();
            return _totalChangedRows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override

    public void update(com.yx.yxg.model.data.bean.BInfo info) {
        __db.beginTransaction();
        try {
            __updateAdapterOfBInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<BInfo> getAll() {
        // No ORDER BY, so the list follows the order SQLite returns the rows in.
        final String _sql = "select * from BInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks any of these seven columns.
            final int _cursorIndexOfBid = _cursor.getColumnIndexOrThrow("bid");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
            final int _cursorIndexOfHerfUrl = _cursor.getColumnIndexOrThrow("herfUrl");
            final int _cursorIndexOfMethodType = _cursor.getColumnIndexOrThrow("methodType");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUseState = _cursor.getColumnIndexOrThrow("useState");
            // Presized to the row count. An empty table yields an empty list, never null.
            final List<BInfo> _result = new ArrayList<BInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BInfo _item;
                _item = new BInfo();
                _item.bid = _cursor.getLong(_cursorIndexOfBid);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                // getString gives null for a NULL column, which mirrors the null bindings used on
                // write.
                _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _item.herfUrl = _cursor.getString(_cursorIndexOfHerfUrl);
                _item.methodType = _cursor.getInt(_cursorIndexOfMethodType);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.useState = _cursor.getInt(_cursorIndexOfUseState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // when the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BInfo> getByPosition(int position) {
        // Returns every row whose position equals the argument, possibly none; the mapping below
        // matches getAll.
        final String _sql = "select * from BInfo where position == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, position);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfBid = _cursor.getColumnIndexOrThrow("bid");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
            final int _cursorIndexOfHerfUrl = _cursor.getColumnIndexOrThrow("herfUrl");
            final int _cursorIndexOfMethodType = _cursor.getColumnIndexOrThrow("methodType");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUseState = _cursor.getColumnIndexOrThrow("useState");
            final List<BInfo> _result = new ArrayList<BInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BInfo _item;
                _item = new BInfo();
                _item.bid = _cursor.getLong(_cursorIndexOfBid);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _item.herfUrl = _cursor.getString(_cursorIndexOfHerfUrl);
                _item.methodType = _cursor.getInt(_cursorIndexOfMethodType);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.useState = _cursor.getInt(_cursorIndexOfUseState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BInfo> getById(long bid) {
        // bid is the key used by delete and update, but the result is still a list, which is empty
        // when no row matches.
        final String _sql = "select * from BInfo where bid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bid);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfBid = _cursor.getColumnIndexOrThrow("bid");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
            final int _cursorIndexOfHerfUrl = _cursor.getColumnIndexOrThrow("herfUrl");
            final int _cursorIndexOfMethodType = _cursor.getColumnIndexOrThrow("methodType");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUseState = _cursor.getColumnIndexOrThrow("useState");
            final List<BInfo> _result = new ArrayList<BInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BInfo _item;
                _item = new BInfo();
                _item.bid = _cursor.getLong(_cursorIndexOfBid);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _item.herfUrl = _cursor.getString(_cursorIndexOfHerfUrl);
                _item.methodType = _cursor.getInt(_cursorIndexOfMethodType);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.useState = _cursor.getInt(_cursorIndexOfUseState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
