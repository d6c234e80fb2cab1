package com.yx.yxg.model.data;

/**
 * The app's data: the banners, the user and the version check.
 */
public enum AppDataManager {
    INSTANCE;

    private BannerInfoControl bannerInfoControl;
    private UserInfoControl userInfoControl;
    private VersionChecker versionChecker;

    /**
     * Makes the controls once; later calls keep them.
     */
    public synchronized void init() {
        // The three are made together under the lock, so checking userInfoControl covers all of
        // them.
        if (userInfoControl == null) {
            bannerInfoControl = new BannerInfoControl();
            userInfoControl = new UserInfoControl();
            versionChecker = new VersionChecker();
        }
    }

    public BannerInfoControl getBannerInfoControl() {
        // Every getter inits, so callers never get null even without an explicit init() call.
        init();
        return bannerInfoControl;
    }

    public UserInfoControl getUserInfoControl() {
        init();
        return userInfoControl;
    }

    public VersionChecker getVInfoControl() {
        init();
        return versionChecker;
    }
}
