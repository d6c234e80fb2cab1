/*
 * Loads one image per into() call. The builder stores the context, the URL and an optional
 * listener. into() then runs a blocking OkHttp fetch of the server-resolved URL on a TaskExecutor
 * worker, decodes the bytes into a BitmapDrawable and delivers it through done/fail. If the
 * listener returns true from onResourceReady, the drawable is not set on the ImageView. Without a
 * listener the drawable is always set and failures are dropped.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.yx.yxg.yea.core.TaskExecutor;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A small image loader: fetches the URL with OkHttp off the main thread (through the server
 * setting), decodes it and sets it on the ImageView on the main thread, telling the listener.
 */
public class ImageLoader {
    /**
     * One OkHttpClient is shared by all loads, so its connection pool and dispatcher are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private String url;
    private ImageLoadListener<Drawable> listener;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader listener(ImageLoadListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void into(final ImageView imageView) {
        // Wraps the ImageView so the listener receives a target it can use to set the resource
        // itself.
        final ImageTarget<Drawable> target = new ImageTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
                imageView.setImageDrawable(resource);
            }
        };
        TaskExecutor.getInstance().when(new Callable<Drawable>() {
            @Override
            public Drawable call() throws IOException {
                // ServerSetting.resolve may rewrite the scheme and host; the error messages below
                // still show the unresolved url.
                Request request = new Request.Builder().url(ServerSetting.resolve(url)).build();
                // try-with-resources closes the response and its body even when an exception is
                // thrown.
                try (Response response = CLIENT.newCall(request).execute()) {
                    // A non-2xx answer becomes an IOException such as "HTTP 404 for <url>" and so
                    // reaches onFail.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // decodeStream returns null for bytes that are not a decodable image, and that
                    // case is turned into a failure too.
                    if (bitmap == null) {
                        throw new IOException("Cannot decode " + url);
                    }
                    return new BitmapDrawable(context.getResources(), bitmap);
                }
            }
        }).done(new CompletionListener<Drawable>() {
            @Override
            public void onDone(Drawable resource) {
                // Reported as DataSource.REMOTE with isFirstResource true, because each load is a
                // single network fetch with no cache.
                if (listener == null || !listener.onResourceReady(resource, url, target, DataSource.REMOTE, true)) {
                    target.onResourceReady(resource);
                }
            }
        }).fail(new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                if (listener != null) {
                    listener.onLoadFailed(new ImageLoadException(error), url, target, true);
                }
            }
        });
    }
}
