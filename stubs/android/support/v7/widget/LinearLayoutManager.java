// Stand-in for the support library's LinearLayoutManager, written from this project's callers.
package android.support.v7.widget;

import android.content.Context;

/**
 * Arranges a RecyclerView's items in one scrolling row (HORIZONTAL) or column (VERTICAL).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Lays the attached RecyclerView's items out again when the orientation changes.
     */
    public void setOrientation(int orientation) {
        // Values other than HORIZONTAL and VERTICAL are not rejected here; the support library
        // throws on them.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }
}
