/*
 * Fetches version details from the server with a freshly built VersionRequestInfo, decrypts the
 * response's data string with CryptoUtils and parses it into a VInfo through the task executor,
 * then stores it once the work is done. The stored value stays null until a check completes with a
 * parsed object, so callers must run checkVersion first and wait for the asynchronous work before
 * getVersionInfo returns anything.
 */
package com.yx.yxg.model.data;

import com.blankj.utilcode.util.GsonUtils;
import com.yx.yxg.model.data.bean.VInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.request.VersionRequestInfo;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.concurrent.Callable;

import app.core.CompletionListener;
import app.core.RequestException;
import app.core.ResponseCallback;
import app.core.VersionApi;

public class VersionChecker {
    /**
     * Written only by the completion listener with a non-null result, so a later failed or empty
     * check leaves the previous value in place.
     */
    private VInfo versionInfo;

    public VInfo getVersionInfo() {
        return versionInfo;
    }

    public void checkVersion() {

        VersionRequestInfo requestInfo = new VersionRequestInfo();
        new VersionApi().checkVersion(requestInfo, new ResponseCallback<BaseReponse>() {

            @Override
            public void onSuccess(final BaseReponse response) {

                // Decrypt and parse off the UI thread, then keep the result if any
                TaskExecutor.getInstance().when(new Callable<VInfo>() {
                    @Override
                    public VInfo call() throws Exception {
                        return parseVersionInfo();
                    }

                    private VInfo parseVersionInfo() throws Exception {
                        // Decryption must come before parsing; any exception thrown here
                        // propagates out of call().
                        String data = CryptoUtils.decrypt(response.data);
                        return GsonUtils.fromJson(data, VInfo.class);
                    }
                }).done(new CompletionListener<VInfo>() {
                    @Override
                    public void onDone(VInfo result) {
                        handleResult(result);
                    }

                    private void handleResult(VInfo info) {

                        // A null parse result is ignored instead of clearing the info already
                        // held.
                        if (info != null) {
                            versionInfo = info;
                        }
                    }
                });
            }

            // Request errors are dropped, so versionInfo keeps its earlier value.
            @Override
            public void onError(RequestException e) {
            }
        });
    }

}
