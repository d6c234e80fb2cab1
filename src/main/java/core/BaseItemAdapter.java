package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The grid pager's adapter: one cell of itemLayoutId for each item of the list, filled by convert.
 * The list is kept, not copied, so the pager sees its changes the next time it lays it out.
 */
public abstract class BaseItemAdapter<T> {
    private final int itemLayoutId;
    private final List<T> datas;

    public BaseItemAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Inflates the cell of the item at position (not attached to parent) and fills it.
     */
    public View getView(int position, ViewGroup parent) {
        // Not attached: GridViewPager adds the cell itself with its own weighted params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        // Throws when position is outside the list.
        convert(itemView, position, datas.get(position));
        return itemView;
    }

    public abstract void convert(View itemView, int position, T item);
}
