package app.core;

import android.content.Context;

import com.lody.virtual.remote.InstallResult;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.model.data.virtualapp.AppItem;
import com.yx.yxg.yea.core.Promise;

import java.util.List;

import core.DownloadItem;

/**
 * The home screen: the app grid of the virtual space and the com.tencent.mm tile.
 */
public interface MainContract {

    interface View {
        void showApps(List<AppItem> appItems);

        void showAppAdded(AppItem appItem);

        /**
         * pos is the tile's place in the grid when removal was asked for.
         */
        void showAppRemoved(int pos, AppItem appItem);

        void showError(String msg);

        /**
         * progress counts toward total for the download of the item.
         */
        void updateProgress(DownloadItem downloadItem, int total, int progress);

        void showDownloadError(DownloadItem downloadItem, String error);

        void showDownload(DownloadItem downloadItem);

        Context getContext();

        /**
         * Shows one banner entry.
         */
        void showBanner(BInfo bInfo);
    }

    interface Presenter {
        void register();

        void unregister();

        /**
         * Tells the listener the status of com.tencent.mm: 7 in the virtual space, 8 on the device
         * only, 2 its APK waits at getApkPath(), -2 the virtual space is not started, -1 none of these.
         */
        void queryStatus(CompletionListener<Integer> listener);

        /**
         * Queries the status again for the last listener of queryStatus.
         */
        void resume();

        /**
         * Reads the apps of the virtual space for user 0 and hands them to showApps.
         */
        void loadApps();

        /**
         * Installs the device's copy of the package into the virtual space.
         */
        Promise<InstallResult> installApp(String packageName);

        /**
         * Installs an APK file into the virtual space.
         */
        Promise<InstallResult> installApk(String apkPath);

        /**
         * The path of the downloaded com.tencent.mm APK, whether or not the file exists yet.
         */
        String getApkPath();
    }
}
