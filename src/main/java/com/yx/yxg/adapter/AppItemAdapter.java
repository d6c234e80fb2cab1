/*
 * Binds each AppItem in a list to an icon view and routes taps by the item's concrete type. A tap
 * on a PlaceholderAppItem opens the install list. A tap on a ResolvedAppItem starts that app
 * through StartAppActivity with its user id and package name, and other types do nothing. A long
 * press asks for confirmation, then shows the shared loading dialog and posts an IndexedArg with
 * the item and its position on the default EventBus for a subscriber to handle.
 */
package com.yx.yxg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.yx.yxg.R;
import com.yx.yxg.activity.InstallListActivity;
import com.yx.yxg.activity.StartAppActivity;
import com.yx.yxg.dialog.ConfirmDialog;
import com.yx.yxg.dialog.LoadingDialogManager;
import com.yx.yxg.model.data.virtualapp.AppItem;
import com.yx.yxg.model.data.virtualapp.InstalledAppItem;
import com.yx.yxg.model.data.virtualapp.PlaceholderAppItem;
import com.yx.yxg.model.data.virtualapp.ResolvedAppItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import core.BaseItemAdapter;
import app.core.RequestArgs;

public class AppItemAdapter extends BaseItemAdapter<AppItem> {


    public AppItemAdapter(int itemLayoutId, List<AppItem> datas) {
        super(itemLayoutId, datas);
    }

    @Override
    public void convert(final View itemView, final int position, final AppItem item) {
        ImageView iconView = itemView.findViewById(R.id.db);
        iconView.setImageDrawable(item.getIcon());
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item instanceof PlaceholderAppItem) {
                    InstallListActivity.start(itemView.getContext());
                } else if (item instanceof ResolvedAppItem) {
                    openApp(view.getContext(), (ResolvedAppItem) item);
                } else if (item instanceof InstalledAppItem) {
                } else {
                }
            }
        });
        iconView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                new ConfirmDialog(view.getContext(), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(View button, ConfirmDialog dialog) {
                        // The loading dialog is shown before the event is posted, and nothing in
                        // this class hides it.
                        LoadingDialogManager.getInstance().show(view.getContext());
                        EventBus.getDefault().post(new RequestArgs.IndexedArg(item, position));
                        dialog.dismiss();
                    }
                }).show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Rescales to a square of 48 units converted by SizeUtils.dp2px; throws ClassCastException for any
     * drawable that is not a BitmapDrawable.
     */
    private Drawable scaleIcon(Context context, Drawable drawable) {
        // dp2px converts 48 dp to pixels for the screen density; for example, a density of 3 gives
        // 144 px. Passing false to createScaledBitmap scales without filtering.
        int scale = SizeUtils.dp2px(48.0F);
        Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), scale, scale, false);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Starts the app under the user id stored in the item, passing the item's package name.
     */
    private void openApp(Context context, ResolvedAppItem item) {
        StartAppActivity.start(context, item.getUserId(), item.packageName);
    }
}
