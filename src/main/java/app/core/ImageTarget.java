package app.core;

/**
 * Where a loaded image goes: ImageLoader sets the resource through it unless the listener
 * handled the resource itself.
 */
public interface ImageTarget<R> {

    /**
     * Called on the main thread with the decoded image.
     */
    void onResourceReady(R resource);
}
