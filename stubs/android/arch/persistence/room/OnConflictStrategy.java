// Stand-in for Room's conflict strategies of @Insert.
package android.arch.persistence.room;

/**
 * Only REPLACE is defined here; Room also has ROLLBACK, ABORT, FAIL and IGNORE.
 */
public @interface OnConflictStrategy {
    /**
     * Replace the existing row.
     */
    int REPLACE = 1;
}
