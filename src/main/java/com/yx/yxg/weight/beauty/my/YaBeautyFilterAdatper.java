/*
 * Selection adapter for filter items only. Its click logic matches YaBeautyAdatper: a tap on a
 * different position calls the listener, unchecks the old item, checks the new one and redraws the
 * list. The starting position is read from stored preferences in the constructor, not passed in.
 * Every row shows drawableId, with the check view visible when the item is checked.
 */
package com.yx.yxg.weight.beauty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.YAApp;
import com.yx.yxg.yea.common.adapter.QuickAdapter;

public class YaBeautyFilterAdatper extends QuickAdapter<BeautyEntity> {

    private int selectedPosition = 0;

    private FilterSelectListener itemListener;

    public interface FilterSelectListener {
        void onFilterSelected(BeautyEntity item, int position);
    }

    public YaBeautyFilterAdatper() {
        // Reads the stored filter position, which is -1 when none has been stored.
        selectedPosition = SpUtils.get(YAApp.getInstance(), "XX_NODE", "mFilterPositionSelect", -1);
    }

    public void setOnItemClickListener(FilterSelectListener listener) {
        itemListener = listener;
    }

    @Override
    public void convert(QuickAdapter.VH holder, BeautyEntity item, final int position) {
        TextView name = holder.itemView.findViewById(R.id.jz);
        ImageView icon = holder.itemView.findViewById(R.id.jl);
        View check = holder.itemView.findViewById(R.id.jm);
        // The check view is hidden first so a recycled row drops a stale check.
        check.setVisibility(View.GONE);
        icon.setImageResource(item.drawableId);
        if (item.checked) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
        LinearLayout container = holder.itemView.findViewById(R.id.jq);
        name.setText(item.name);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap is ignored. Otherwise the listener runs first, then the check moves
                // from the old position to this one.
                if (selectedPosition == position) {
                    return;
                }
                if (itemListener != null) {
                    itemListener.onFilterSelected(item, position);
                }
                if (selectedPosition != -1) {
                    getItem(selectedPosition).checked = false;
                }
                item.checked = true;
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cb;
    }
}
