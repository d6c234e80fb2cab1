/*
 * Presenter for the install list. refresh scans the device's packages on a TaskExecutor worker and
 * keeps those that have application info, lack FLAG_SYSTEM, are not this app and are not yet in
 * the virtual space, then hands the drafts to the view. installApp puts one draft's package into
 * the virtual space and returns it as a ResolvedAppItem. Results and failures come back through
 * done/fail listeners, which choose between the view's success, empty and failure calls.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lody.virtual.client.core.VirtualCore;
import com.yx.yxg.model.data.virtualapp.AppInfoDraft;
import com.yx.yxg.model.data.virtualapp.AppItem;
import com.yx.yxg.model.data.virtualapp.ResolvedAppItem;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AppsPresenter implements AppsContract.Presenter {
    private final AppsContract.View view;

    public AppsPresenter(AppsContract.View view) {
        this.view = view;
    }

    /**
     * Lists the device's installed apps that are not system apps, not this app and not yet in the
     * virtual space.
     */
    @Override
    public void refresh() {
        TaskExecutor.getInstance().when(new Callable<List<AppInfoDraft>>() {
            @Override
            public List<AppInfoDraft> call() {
                // The context is read on the worker thread, inside the task.
                Context context = view.getContext();
                PackageManager pm = context.getPackageManager();
                List<AppInfoDraft> drafts = new ArrayList<>();
                // Flags 0 request no extra package data; only applicationInfo, the package name
                // and the version fields are read below.
                for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // The null check must come first because the flag test dereferences
                    // applicationInfo. The lookup with user 0 drops packages already in the
                    // virtual space, so a refresh after an install no longer lists that app.
                    if (applicationInfo == null
                            || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            || packageInfo.packageName.equals(context.getPackageName())
                            || VirtualCore.get().getInstalledAppInfo(packageInfo.packageName, 0) != null) {
                        continue;
                    }
                    AppInfoDraft draft = new AppInfoDraft();
                    draft.packageName = packageInfo.packageName;
                    draft.label = applicationInfo.loadLabel(pm);
                    draft.icon = applicationInfo.loadIcon(pm);
                    draft.versionName = packageInfo.versionName;
                    draft.versionCode = packageInfo.versionCode;
                    draft.flags = applicationInfo.flags;
                    drafts.add(draft);
                }
                return drafts;
            }
        }).done(new CompletionListener<List<AppInfoDraft>>() {
            @Override
            public void onDone(List<AppInfoDraft> drafts) {
                // An empty result goes to the empty page rather than to an empty list; any
                // exception thrown during the scan goes to showLoadFailed instead.
                if (drafts.isEmpty()) {
                    view.showEmpty("No apps to install");
                } else {
                    view.showApps(drafts);
                }
            }
        }).fail(new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                view.showLoadFailed();
            }
        });
    }

    /**
     * Installs the device's copy of the app into the virtual space.
     */
    @Override
    public void installApp(final AppInfoDraft draft) {
        TaskExecutor.getInstance().when(new Callable<AppItem>() {
            @Override
            public AppItem call() {
                // checked throws when the install reports failure, which routes the task to fail
                // and showInstallFailed; the lookup below therefore runs only after a successful
                // install.
                MainPresenter.checked(VirtualCore.get().installPackage(draft.packageName));
                // The info is read back from the virtual space with user 0, so the item describes
                // what was actually installed there.
                return new ResolvedAppItem(view.getContext(),
                        VirtualCore.get().getInstalledAppInfo(draft.packageName, 0));
            }
        }).done(new CompletionListener<AppItem>() {
            @Override
            public void onDone(AppItem appItem) {
                view.showInstalled(appItem);
            }
        }).fail(new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                view.showInstallFailed();
            }
        });
    }
}
