package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yx.yxg.model.data.bean.BInfo;

/**
 * Banner's loader: shows each banner entry's image (its iconUrl) with ImageLoader.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner's items are BInfo objects; any other type throws ClassCastException here.
        ImageLoader.with(context).load(((BInfo) path).iconUrl).into(imageView);
    }
}
