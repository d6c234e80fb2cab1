/*
 * Binds each BeautyEntity into one item layout and keeps a single selected position. Each row is
 * drawn from the item's checked flag. Non-filter items switch between drawableId and
 * altDrawableId, and filter items show a check view. A tap on a different position calls the
 * listener first, then unchecks the old item, checks the new one, stores the position and redraws
 * the whole list.
 */
package com.yx.yxg.weight.beauty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.yea.common.adapter.QuickAdapter;

/**
 * Adapter with single selection, shared by the beauty, face and filter lists.
 */
public class YaBeautyAdatper extends QuickAdapter<BeautyEntity> {

    /**
     * Starts at 0, so item 0 counts as selected and tapping it does nothing until another item has
     * been chosen. -1 means nothing is selected.
     */
    private int selectedPosition = 0;

    private BeautySelectListener itemListener;

    public interface BeautySelectListener {
        void onItemSelected(BeautyEntity item, int position);
    }

    public YaBeautyAdatper() {
    }

    /**
     * Used for the filter list with the stored position, which may be -1.
     */
    public YaBeautyAdatper(int position) {
        selectedPosition = position;
    }

    public void setOnItemClickListener(BeautySelectListener listener) {
        itemListener = listener;
    }

    @Override
    public void convert(QuickAdapter.VH holder, BeautyEntity item, final int position) {
        TextView name = holder.itemView.findViewById(R.id.jz);
        ImageView icon = holder.itemView.findViewById(R.id.jl);
        View check = holder.itemView.findViewById(R.id.jm);
        // The check view is hidden first so a recycled row never keeps another item's check.
        check.setVisibility(View.GONE);
        // Filter items mark selection with a check overlay; others swap to the alternate icon.
        if (item.category != BeautyEntity.CATEGORY_FILTER) {
            if (item.checked) {
                icon.setImageResource(item.altDrawableId);
            } else {
                icon.setImageResource(item.drawableId);
            }
        } else {
            icon.setImageResource(item.drawableId);
            if (item.checked) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }

        }
        LinearLayout container = holder.itemView.findViewById(R.id.jq);
        name.setText(item.name);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected item again does nothing, so the listener only fires on a
                // change.
                if (selectedPosition == position) {
                    return;
                }
                if (itemListener != null) {
                    // The listener runs before the flags change, so during the call
                    // getSelectedPosition still returns the old position.
                    itemListener.onItemSelected(item, position);
                }
                // At -1 there is no previous item to uncheck.
                if (selectedPosition != -1) {
                    getItem(selectedPosition).checked = false;
                }
                item.checked = true;
                selectedPosition = position;
                // The whole list is redrawn so that both the old row and the new row refresh.
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cb;
    }
}
