// Stand-in for Room's RoomSQLiteQuery: a query's SQL with its bound arguments.
package android.arch.persistence.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    private final String sql;
    /**
     * Only long arguments are kept here; Room also binds strings, doubles and blobs.
     */
    private Long[] longs;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.longs = new Long[argCount];
    }

    /**
     * A query of the given SQL with argCount arguments, all null until bound.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        longs[index - 1] = value;
    }

    /**
     * Drops the bound arguments once the query has run.
     */
    public void release() {
        longs = new Long[0];
    }

    String getSql() {
        return sql;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < longs.length; i++) {
            if (longs[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindLong(i + 1, longs[i]);
            }
        }
    }
}
