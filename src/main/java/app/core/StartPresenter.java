package app.core;

import com.yx.yxg.model.data.AppDataManager;

/**
 * Logs the user in and asks for the version when the splash screen starts.
 */
public class StartPresenter implements StartContract.Presenter {
    private final StartContract.View view;

    public StartPresenter(StartContract.View view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Login comes first, then the version check; null is passed as the login argument.
        AppDataManager.INSTANCE.getUserInfoControl().login(null);
        AppDataManager.INSTANCE.getVInfoControl().checkVersion();
    }
}
