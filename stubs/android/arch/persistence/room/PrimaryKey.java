// Stand-in for Room's annotation: marks the primary key column of an entity.
package android.arch.persistence.room;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface PrimaryKey {
    /**
     * True when the database assigns the key to a new row.
     */
    boolean autoGenerate() default false;
}
