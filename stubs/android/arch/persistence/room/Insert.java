// Stand-in for Room's annotation: marks a DAO method that inserts its entities.
package android.arch.persistence.room;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike Room, onConflict has no default here; Room's defaults to ABORT.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Insert {
    /**
     * What to do when a row with the same key exists, one of {@link OnConflictStrategy}.
     */
    int onConflict();
}
