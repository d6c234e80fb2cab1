/*
 * Lists installable apps in a RecyclerView and installs the one the user taps. AppsPresenter does
 * the loading and installing, and it reports back through the View methods here. onCreate builds
 * the list view, registers it with LoadSir, binds the adapter to the shared items list, asks the
 * presenter to refresh, and then wires the clicks. A tap stores clickedPosition and shows a
 * loading dialog, and showInstalled or showInstallFailed closes that dialog later. A successful
 * install also removes that row and posts the installed app on the EventBus default instance.
 */
package com.yx.yxg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.yx.yxg.R;
import com.yx.yxg.adapter.InstallAdapter;
import com.yx.yxg.dialog.LoadingDialog;
import com.yx.yxg.model.data.virtualapp.AppInfoDraft;
import com.yx.yxg.model.data.virtualapp.AppItem;
import com.yx.yxg.yea.common.adapter.QuickAdapter;
import com.yx.yxg.yea.common.load.core.LoadService;
import com.yx.yxg.yea.common.load.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import app.core.AppsContract;
import app.core.AppsPresenter;
import app.core.EmptyCallback;
import app.core.ErrorCallback;
import app.core.LoadingCallback;
import app.core.RequestArgs;
import app.core.RetryCallbacks;
import app.core.ToastUtils;

public class InstallListActivity extends YeBaseActivity implements AppsContract.View {
    private AppsContract.Presenter presenter;
    /**
     * The adapter is given this same list in initData, so changing this list and then calling
     * notifyDataSetChanged is what changes the rows on screen.
     */
    private List<AppInfoDraft> items = new ArrayList<>();
    private LoadService loader;
    private RecyclerView recyclerView;
    private LoadingDialog loadingDialog;
    /**
     * Set on each tap and read in showInstalled to find which row to drop, so it holds only the
     * most recent tap.
     */
    private int clickedPosition;
    private InstallAdapter adapter;

    @Override
    public void showInstalled(AppItem appItem) {
        // Removes by the position stored at tap time: tapping row 1 of [A, B, C] leaves [A, C]
        // once the install reports success.
        items.remove(clickedPosition);
        adapter.notifyDataSetChanged();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        org.greenrobot.eventbus.EventBus.getDefault().post(new RequestArgs.SingleArg(appItem));
    }

    @Override
    public void showInstallFailed() {
        // Closes the dialog and keeps the row in the list.
        ToastUtils.showError(getApplicationContext(), "安装失败");
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showApps(List<AppInfoDraft> data) {
        // Appends rather than replaces, so each result from the presenter is added after whatever
        // the list already holds.
        items.addAll(data);
        adapter.notifyDataSetChanged();
        // Swaps the loading or error page back to the wrapped RecyclerView.
        loader.showSuccess();
    }

    @Override
    public void showEmpty(String errorMessage) {
        loader.showCallback(EmptyCallback.class);
    }

    @Override
    public void showLoadFailed() {
        loader.showCallback(ErrorCallback.class);
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, InstallListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_install_list);
        // The order matters: initData registers recyclerView with LoadSir and sets its adapter, so
        // initView must run first, and setListeners needs the adapter that initData creates.
        initView();
        initData();
        setListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void setListeners() {

        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The dialog is built on the first tap and reused for every later one.
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(InstallListActivity.this);

                loadingDialog.show();

                clickedPosition = position;

                presenter.installApp(items.get(position));
            }
        });

        findViewById(R.id.iv_install_back).setOnClickListener(view -> finish());
    }

    private void initData() {
        // The presenter must exist before the retry listener and the first refresh below use it.
        presenter = new AppsPresenter(this);
        // Retry shows the loading page again and lists the apps again.
        loader = LoadSir.getDefault().register(recyclerView, new RetryCallbacks.OnRetryListener() {
            @Override
            public void onReload(View v) {
                loader.showCallback(LoadingCallback.class);
                presenter.refresh();
            }
        });
        adapter = new InstallAdapter();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        // The loading page covers the list until showApps, showEmpty or showLoadFailed picks the
        // next page.
        loader.showCallback(LoadingCallback.class);
        presenter.refresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init();
        recyclerView = findViewById(R.id.rv_apps);
        // Without a layout manager the RecyclerView draws no rows; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
