/*
 * Keeps the banners in the local BInfo table. load sends the request and decrypts and parses the
 * answer through TaskExecutor. When parsing yields a list, it replaces the table's rows with it.
 * Every path, success or failure, ends by calling the listener once, so callers can go on either
 * way. getBanners reads whatever the table currently holds for a position.
 */
package com.yx.yxg.model.data;

import com.blankj.utilcode.util.GsonUtils;
import com.yx.yxg.db.base.AppDatabase;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.request.BannerRequestInfo;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.BannerApi;
import app.core.CompletionListener;
import app.core.ErrorListener;
import app.core.RequestException;
import app.core.ResponseCallback;

/**
 * The banners: fetched from the server into the BInfo table, read from it by position.
 */
public class BannerInfoControl {

    /**
     * Fetches the banners and puts them in place of the table's; the listener is told when done,
     * also when the fetch fails (the table then stays as it was).
     */
    public void load(final CompletionListener<Void> listener) {
        new BannerApi().fetchBanners(new BannerRequestInfo(), new ResponseCallback<BaseReponse>() {
            @Override
            public void onSuccess(final BaseReponse response) {
                // Decryption, parsing and the table writes all run inside the TaskExecutor
                // callable.
                TaskExecutor.getInstance().when(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        BInfo[] banners = GsonUtils.fromJson(CryptoUtils.decrypt(response.data), BInfo[].class);
                        // A null parse, for example from no data, leaves the old rows untouched
                        // rather than emptying the table.
                        if (banners != null) {
                            // Old rows are cleared before the new ones are inserted, so banners
                            // missing from the server's list do not remain.
                            AppDatabase.getInstance().getBInfoDao().deleteAll();
                            AppDatabase.getInstance().getBInfoDao().insertAll(Arrays.asList(banners));
                        }
                        return null;
                    }
                }).done(new CompletionListener<Void>() {
                    @Override
                    public void onDone(Void result) {
                        tell(listener);
                    }
                }).fail(new ErrorListener<Throwable>() {
                    @Override
                    public void onFail(Throwable error) {
                        // A decrypt, parse or database error is only logged. The listener is still
                        // told, exactly as on success.
                        error.printStackTrace();
                        tell(listener);
                    }
                });
            }

            @Override
            public void onError(RequestException e) {
                tell(listener);
            }
        });
    }

    private void tell(CompletionListener<Void> listener) {
        // A null listener is allowed; load then just refreshes the table.
        if (listener != null) {
            listener.onDone(null);
        }
    }

    public List<BInfo> getBanners(int position) {
        // Reads from the table only, with no network call, so before any successful load it
        // returns what earlier runs stored.
        return AppDatabase.getInstance().getBInfoDao().getByPosition(position);
    }
}
