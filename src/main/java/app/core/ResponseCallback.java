package app.core;

/**
 * The answer of an Api call, on the main thread.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response);

    /**
     * ApiRequest calls exactly one of the two methods for each request.
     */
    void onError(RequestException e);
}
