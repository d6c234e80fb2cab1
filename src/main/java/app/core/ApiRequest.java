/*
 * Sends one form-encoded POST with Retrofit and OkHttp. The fluent setters collect the host, path,
 * timeouts, form params, converter factory and scheme flag, and execute() builds a new OkHttp
 * client and Retrofit instance from them for that single call. The base URL gets a scheme only
 * when the host lacks "://", then passes through ServerSetting.resolve and gets a trailing slash
 * so the relative path joins onto it. Retrofit callbacks are posted to the main looper. There a
 * 2xx with a body goes to onSuccess, and anything else becomes a RequestException for onError.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.yx.yxg.model.repository.reponse.BaseReponse;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * A form POST of the given params to host + path, answered as a BaseReponse on the main thread.
 * The host goes through ServerSetting; https only adds a scheme to a host that has none.
 */
public class ApiRequest {
    /**
     * Main-thread handler shared by all requests; the callback executor in execute posts every
     * Retrofit callback through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String path;
    private String host;
    /**
     * Each timeout is in milliseconds, defaults to 10 000 (10 s) and is passed to OkHttp with
     * TimeUnit.MILLISECONDS.
     */
    private long connectTimeout = 10 * 1000;
    private long writeTimeout = 10 * 1000;
    private long readTimeout = 10 * 1000;
    /**
     * Insertion order is kept for the form fields; a repeated name keeps its first position but
     * takes the later value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private Converter.Factory converterFactory;
    private boolean https;

    interface Service {
        @FormUrlEncoded
        @POST
        Call<BaseReponse> post(@Url String path, @FieldMap Map<String, String> fields);
    }

    private ApiRequest(String path) {
        this.path = path;
    }

    public static ApiRequest create(String path) {
        return new ApiRequest(path);
    }

    public ApiRequest host(String host) {
        this.host = host;
        return this;
    }

    public ApiRequest connectTimeout(long ms) {
        this.connectTimeout = ms;
        return this;
    }

    public ApiRequest writeTimeout(long ms) {
        this.writeTimeout = ms;
        return this;
    }

    public ApiRequest readTimeout(long ms) {
        this.readTimeout = ms;
        return this;
    }

    public ApiRequest param(String name, String value) {
        params.put(name, value);
        return this;
    }

    public ApiRequest params(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public ApiRequest converterFactory(Converter.Factory factory) {
        this.converterFactory = factory;
        return this;
    }

    public ApiRequest https(boolean https) {
        this.https = https;
        return this;
    }

    public void execute(final ResponseCallback<BaseReponse> callback) {
        String base = host.contains("://") ? host : (https ? "https://" : "http://") + host;
        base = ServerSetting.resolve(base);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .client(client)
                .addConverterFactory(converterFactory)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        MAIN.post(command);
                    }
                })
                .build();
        String relative = path.startsWith("/") ? path.substring(1) : path;
        retrofit.create(Service.class).post(relative, params).enqueue(new Callback<BaseReponse>() {
            @Override
            public void onResponse(Call<BaseReponse> call, Response<BaseReponse> response) {
                // A 2xx with a null body is also reported as an error, carrying the HTTP status
                // code.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new RequestException(new HttpException(response), response.code()));
                }
            }

            @Override
            public void onFailure(Call<BaseReponse> call, Throwable t) {
                // No HTTP answer, such as an I/O error, a timeout or a conversion failure, maps to
                // code 1001.
                callback.onError(new RequestException(t, 1001));
            }
        });
    }
}
