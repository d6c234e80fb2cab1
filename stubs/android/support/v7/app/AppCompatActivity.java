// Stand-in for the support library's AppCompatActivity, written from this project's callers: a plain Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * The framework Activity under the support library's name.
 */
public class AppCompatActivity extends Activity {
}
