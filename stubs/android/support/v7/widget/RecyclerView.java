// Stand-in for the support library's RecyclerView, written from this project's callers: one view per item, no recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one item view per adapter position in a scrolling row or column (the orientation of its
 * LinearLayoutManager) and binds them again on notifyDataSetChanged, reusing the holders it has.
 */
public class RecyclerView extends FrameLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    /** The row or column the item views sit in; null until a layout manager is set. */
    private LinearLayout itemContainer;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Drops every item view and makes the scrolling row or column again, then binds the items.
     */
    void rebuild() {
        removeAllViews();
        holders.clear();
        itemContainer = null;
        if (layoutManager == null) {
            return;
        }
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
        Context context = getContext();
        FrameLayout scroller = horizontal ? new HorizontalScrollView(context) : new ScrollView(context);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(itemContainer, new LayoutParams(
                horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindItems();
    }

    /**
     * Creates a holder for each position that has none of its view type, binds every position and
     * puts the item views in order.
     */
    @SuppressWarnings("unchecked")
    void bindItems() {
        if (adapter == null || itemContainer == null) {
            return;
        }
        itemContainer.removeAllViews();
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // The view type is always 0 here; the support RecyclerView passes
                // getItemViewType(position).
                holders.add(adapter.onCreateViewHolder(this, 0));
            }
            ViewHolder holder = holders.get(i);
            // Every position is bound at once here, not only those on screen as in the support
            // RecyclerView.
            adapter.onBindViewHolder(holder, i);
            itemContainer.addView(holder.itemView);
        }
    }

    /**
     * Makes and binds the holders of a list; the attached RecyclerViews bind again on
     * notifyDataSetChanged.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                // Binds at once here; the support RecyclerView binds again on its next layout
                // pass.
                recyclerView.bindItems();
            }
        }
    }

    /**
     * Holds one item view.
     */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * Decides how the item views are arranged; see LinearLayoutManager.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }
}
