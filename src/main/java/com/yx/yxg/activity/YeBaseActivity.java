/*
 * Common abstract base for the Ye screens; it adds nothing to AppCompatActivity.
 */
package com.yx.yxg.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class YeBaseActivity extends AppCompatActivity {
}
