// Stand-in for Room's entry point.
package android.arch.persistence.room;

import android.content.Context;

public class Room {
    /**
     * A builder of the database of the given class, stored in the app's database file of that name.
     */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // Unlike Room, the name is not checked here; Room throws on a null or blank one.
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
