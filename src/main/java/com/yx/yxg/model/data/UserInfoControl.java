package com.yx.yxg.model.data;

import com.blankj.utilcode.util.GsonUtils;
import com.yx.yxg.model.data.bean.UInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.request.HRequestInfo;
import com.yx.yxg.model.repository.request.UserRequestInfo;
import com.yx.yxg.yea.YAApp;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.concurrent.Callable;

import app.core.CompletionListener;
import app.core.ErrorListener;
import app.core.RequestException;
import app.core.ResponseCallback;
import app.core.SyncLock;
import app.core.UserApi;

/**
 * The user: logged in with the device code, kept fresh by the heartbeat. Its type is written to
 * SyncLock for the virtual app's process.
 */
public class UserInfoControl {
    private UInfo user;

    /**
     * Logs in with the device code and keeps the user; the listener (may be null) gets the user
     * kept afterwards, null when the login failed and none was kept before.
     */
    public void login(final CompletionListener<UInfo> listener) {
        new UserApi().login(new UserRequestInfo(), new Answer(listener));
    }

    /**
     * The heartbeat: sends the token and updates the user. Nothing is sent before a login.
     */
    public void heartbeat() {
        // Without a token there is nothing to send.
        if (!isLoggedIn()) {
            return;
        }
        HRequestInfo requestInfo = new HRequestInfo();
        requestInfo.token = user.token;
        // No listener: the heartbeat only refreshes the kept user and the type.
        new UserApi().sendHeartbeat(requestInfo, new Answer(null));
    }

    /**
     * The user kept, null before a login.
     */
    public UInfo getUserInfo() {
        return user;
    }

    public boolean isLoggedIn() {
        // A user kept without a token counts as logged out.
        return user != null && user.token != null;
    }

    /**
     * 2 while VIP or trial time remains, 1 when logged in without it, 0 when not logged in; the
     * type is written to SyncLock too.
     */
    public int getType() {
        int type;
        if (!isLoggedIn()) {
            type = 0;
        } else if (user.vipResidueTime > 0 || user.tryResidueTime > 0) {
            type = 2;
        } else {
            type = 1;
        }
        // Written on every call, so SyncLock follows each answer, since tell() calls this.
        SyncLock.getInstance(YAApp.getInstance()).setState(type);
        return type;
    }

    /**
     * Keeps the user the server answered with, then tells the listener.
     */
    private class Answer implements ResponseCallback<BaseReponse> {
        private final CompletionListener<UInfo> listener;

        Answer(CompletionListener<UInfo> listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(final BaseReponse response) {
            TaskExecutor.getInstance().when(new Callable<UInfo>() {
                @Override
                public UInfo call() throws Exception {
                    return GsonUtils.fromJson(CryptoUtils.decrypt(response.data), UInfo.class);
                }
            }).done(new CompletionListener<UInfo>() {
                @Override
                public void onDone(UInfo result) {
                    // A null user (no data) keeps the one before, so an empty answer does not log
                    // the user out.
                    if (result != null) {
                        user = result;
                    }
                    tell();
                }
            }).fail(new ErrorListener<Throwable>() {
                @Override
                public void onFail(Throwable error) {
                    error.printStackTrace();
                    // A decrypt or parse failure still tells the listener, with the user kept
                    // before.
                    tell();
                }
            });
        }

        @Override
        public void onError(RequestException e) {
            tell();
        }

        private void tell() {
            // Updates SyncLock before the listener runs, so a listener reading it sees the new
            // type.
            getType();
            if (listener != null) {
                listener.onDone(user);
            }
        }
    }
}
