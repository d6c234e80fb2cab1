/*
 * Calls only the base onCreate; it sets no layout and adds no behaviour.
 */
package com.yx.yxg.activity;

import android.os.Bundle;

public class VersionActivity extends YeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
