/*
 * Presenter for the home screen. It handles EventBus events for added and removed tiles on the
 * main thread, lists the virtual space's apps as ResolvedAppItems, installs packages or APK files
 * into the virtual space as Promises, and reports the status of the single PACKAGE_NAME package.
 * Work that touches VirtualCore runs on TaskExecutor workers, and results return through done/fail
 * listeners. register must precede the events and unregister ends them; resume repeats the last
 * status query.
 */
package app.core;

import android.content.pm.PackageManager;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;
import com.yx.yxg.dialog.LoadingDialogManager;
import com.yx.yxg.model.data.virtualapp.AppItem;
import com.yx.yxg.model.data.virtualapp.ResolvedAppItem;
import com.yx.yxg.yea.core.Promise;
import com.yx.yxg.yea.core.TaskExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MainPresenter implements MainContract.Presenter {
    /**
     * The one package whose status and APK path this presenter tracks.
     */
    private static final String PACKAGE_NAME = "com.tencent.mm";

    private final MainContract.View view;
    /**
     * Last listener passed to queryStatus, kept so resume can query again; null until the first
     * query.
     */
    private CompletionListener<Integer> statusListener;

    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void register() {
        // Subscribes both @Subscribe methods; EventBus throws if this presenter is registered a
        // second time without unregistering first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * An app was added to the virtual space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppAdded(RequestArgs.SingleArg arg) {
        view.showAppAdded(arg.entry);
    }

    /**
     * An app tile is to be removed: uninstalls it from the virtual space; the view drops the tile
     * only when an app was removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppRemoved(final RequestArgs.IndexedArg arg) {
        // The package name is read on the main thread before the task starts, so the worker only
        // calls VirtualCore.
        final String packageName = arg.entry.getPackageName();
        TaskExecutor.getInstance().when(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return VirtualCore.get().uninstall(packageName);
            }
        }).done(new CompletionListener<Boolean>() {
            @Override
            public void onDone(Boolean removed) {
                // When uninstall returns false the tile stays; the loading dialog is dismissed on
                // every outcome, including failure.
                if (removed) {
                    view.showAppRemoved(arg.position, arg.entry);
                }
                LoadingDialogManager.getInstance().dismiss();
            }
        }).fail(new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    @Override
    public void queryStatus(CompletionListener<Integer> listener) {
        statusListener = listener;
        // status() runs on a worker, and its result goes straight to the caller's listener.
        TaskExecutor.getInstance().when(new Callable<Integer>() {
            @Override
            public Integer call() {
                return status();
            }
        }).done(listener);
    }

    @Override
    public void resume() {
        if (statusListener != null) {
            queryStatus(statusListener);
        }
    }

    /**
     * The checks run in order and stop at the first match, so a package in both the virtual space
     * and on the device gives 7, not 8. For example, a started core with the package absent from
     * both places but the APK file present gives 2.
     */
    private int status() {
        if (!VirtualCore.get().isStartup()) {
            return -2;
        }
        if (VirtualCore.get().getInstalledAppInfo(PACKAGE_NAME, 0) != null) {
            return 7;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // return means the package is on the device.
            view.getContext().getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return 8;
        } catch (PackageManager.NameNotFoundException e) {
            // Not on the device.
        }
        // isFile is false both for a missing path and for a directory with that name.
        if (new File(getApkPath()).isFile()) {
            return 2;
        }
        return -1;
    }

    @Override
    public void loadApps() {
        TaskExecutor.getInstance().when(new Callable<List<AppItem>>() {
            @Override
            public List<AppItem> call() {
                List<AppItem> items = new ArrayList<>();
                // Each installed app of the virtual space becomes a ResolvedAppItem, built with
                // the view's context on the worker thread.
                for (InstalledAppInfo info : VirtualCore.get().getInstalledApps(0)) {
                    items.add(new ResolvedAppItem(view.getContext(), info));
                }
                return items;
            }
        }).done(new CompletionListener<List<AppItem>>() {
            @Override
            public void onDone(List<AppItem> items) {
                view.showApps(items);
            }
        }).fail(new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                // The view receives the exception's message, which can be null.
                view.showError(error.getMessage());
            }
        });
    }

    @Override
    public Promise<InstallResult> installApp(final String packageName) {
        return TaskExecutor.getInstance().when(new Callable<InstallResult>() {
            @Override
            public InstallResult call() {
                // checked turns a failed InstallResult into an exception, so the Promise fails
                // instead of resolving with success false.
                return checked(VirtualCore.get().installPackage(packageName));
            }
        });
    }

    @Override
    public Promise<InstallResult> installApk(final String apkPath) {
        return TaskExecutor.getInstance().when(new Callable<InstallResult>() {
            @Override
            public InstallResult call() {
                return checked(VirtualCore.get().installApk(apkPath));
            }
        });
    }

    /**
     * A failed install fails the promise.
     */
    static InstallResult checked(InstallResult result) {
        // result.error becomes the exception message; AppsPresenter.installApp also relies on this
        // throw to reach its fail path.
        if (!result.success) {
            throw new IllegalStateException(result.error);
        }
        return result;
    }

    /**
     * Where a downloaded APK of com.tencent.mm waits to be installed.
     */
    @Override
    public String getApkPath() {
        // The file is named after the package with an ".apk" suffix inside
        // StorageDirs.DOWNLOAD_DIR; status() reports 2 when it exists.
        return new File(StorageDirs.DOWNLOAD_DIR, PACKAGE_NAME + ".apk").getPath();
    }
}
