package app.core;

import com.bumptech.glide.load.DataSource;

/**
 * Told on the main thread how a load ended. Returning true means the listener handled it, so the
 * loader does not set the resource on the target.
 */
public interface ImageLoadListener<R> {

    /**
     * ImageLoader ignores the return value; a failed load never sets anything on the target.
     */
    boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    /**
     * From ImageLoader, dataSource is always REMOTE and isFirstResource always true.
     */
    boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
