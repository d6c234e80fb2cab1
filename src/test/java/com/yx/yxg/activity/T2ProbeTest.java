package com.yx.yxg.activity;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Environment;

import com.yx.yxg.HostTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class T2ProbeTest extends HostTest {
    @Test
    public void probe() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        try {
            PermissionInfo info = pm.getPermissionInfo("android.permission.CAMERA", 0);
            System.out.println("PROBE perm " + info.protectionLevel);
        } catch (Exception e) {
            System.out.println("PROBE perm " + e);
        }
        System.out.println("PROBE ext " + Environment.getExternalStorageDirectory() + " " + app.core.StorageDirs.DOWNLOAD_DIR);
        System.out.println("PROBE archive " + pm.getPackageArchiveInfo("/tmp/t-t2/resources.ap_", 0));
        System.out.println("PROBE src " + RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir + " " + RuntimeEnvironment.getApplication().getPackageResourcePath());
        android.app.Activity a = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        System.out.println("PROBE act " + a);
        System.out.println("PROBE installed " + pm.getInstalledPackages(0));
    }
}
