package app.core;

/**
 * A failed request: the cause and a code (the HTTP status, or 1001 when no answer came).
 */
public class RequestException extends Exception {
    /**
     * An HTTP status such as 404, or 1001 when no answer came.
     */
    public final int code;

    public RequestException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
