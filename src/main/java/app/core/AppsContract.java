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
        void showInstalled(AppItem appItem);

        /**
         * The install failed.
         */
        void showInstallFailed();

        /**
         * The apps that can be installed, after the presenter's filtering.
         */
        void showApps(List<AppInfoDraft> data);

        /**
         * There are no apps to list.
         */
        void showEmpty(String errorMessage);

        /**
         * The list could not be read.
         */
        void showLoadFailed();

        /**
         * The presenter calls this from a worker thread to reach the package manager.
         */
        Context getContext();
    }

    interface Presenter {
        void refresh();

        void installApp(AppInfoDraft draft);
    }
}
