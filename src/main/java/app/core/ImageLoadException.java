package app.core;

/**
 * Why an image could not be loaded: the fetch or the decoding failed.
 */
public class ImageLoadException extends Exception {

    /**
     * The cause holds the actual failure of the fetch or decode.
     */
    public ImageLoadException(Throwable cause) {
        super(cause);
    }
}
