/*
 * Activity that adds nothing to what YeBaseActivity provides.
 */
package com.yx.yxg.activity;

public class InstallAppActivity extends YeBaseActivity {
}
