package app.core;

import android.content.Context;

import com.yx.yxg.model.data.virtualapp.AppInfoDraft;
import com.yx.yxg.model.data.virtualapp.AppItem;

import java.util.List;

/**
 * The install list: the device's apps that can be put into the virtual space.
 */
public interface AppsContract {

    interface View {
        /**
         * The app was installed.
         */
        void showApp(AppItem appItem);

        /**
         * The install failed.
         */
        void showLoading();

        void showApps(List<AppInfoDraft> data);

        /**
         * There are no apps to list.
         */
        void showError(String errorMessage);

        /**
         * The list could not be read.
         */
        void hideLoading();

        Context getContext();
    }

    interface Presenter {
        void refresh();

        void installApp(AppInfoDraft draft);
    }
}
