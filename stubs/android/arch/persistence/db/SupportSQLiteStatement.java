// Stand-in for Room's SupportSQLiteStatement: a compiled statement with 1-based arguments.
package android.arch.persistence.db;

/**
 * Unlike Room's, it has no execute, bindDouble, bindBlob or simple queries.
 */
public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    /**
     * Runs an INSERT and returns the new row id, or -1 when nothing was inserted.
     */
    long executeInsert();

    /**
     * Runs an UPDATE or DELETE and returns the number of rows changed.
     */
    int executeUpdateDelete();
}
