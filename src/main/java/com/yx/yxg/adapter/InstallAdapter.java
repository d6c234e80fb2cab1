/*
 * Binds AppInfoDraft entries to rows of layout R.layout.by, showing each item's icon and label. A
 * tap anywhere on the row goes to QuickAdapter's onItemClick with the row position.
 */
package com.yx.yxg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.model.data.virtualapp.AppInfoDraft;
import com.yx.yxg.yea.common.adapter.QuickAdapter;

public class InstallAdapter extends QuickAdapter<AppInfoDraft> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.by;
    }

    @Override
    public void convert(QuickAdapter.VH holder, AppInfoDraft item, final int position) {
        View itemView = holder.itemView;
        TextView labelText = itemView.findViewById(R.id.installName);
        ImageView iconView = itemView.findViewById(R.id.db);

        iconView.setImageDrawable(item.icon);
        labelText.setText(item.label);

        // position is captured at bind time, so the click reports the index the row had when it
        // was last bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view, position);
            }
        });
    }
}
