// Stand-in for Room's EntityDeletionOrUpdateAdapter: deletes or updates an entity with the statement of createQuery.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

/**
 * Room also has handleMultiple; this stub does not.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the entity's values to the statement's arguments.
     */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Runs the statement for the entity and returns the number of rows changed.
     */
    public final int handle(T entity) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }
}
