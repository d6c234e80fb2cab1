/*
 * Checks that YeWebActivity shows the WebInfo title and loads the page against the server setting:
 * the path survives, while scheme, host and port become server.url().
 */
package com.yx.yxg.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.model.data.WebInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class YeWebActivityTest extends HostTest {

    /** The page shows the title and loads the URL, through the server setting. */
    @Test
    public void loadsUrlUnderTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        YeWebActivity.start(caller, new WebInfo("http://203.0.113.10:8088/docs/yszc.html", "隐私政策"));
        YeWebActivity page = Robolectric.buildActivity(YeWebActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.kh)).getText().toString());
        // The WebView is expected as child 0 of the je container, not as a view found by id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.je)).getChildAt(0);
        assertEquals(server.url() + "/docs/yszc.html", shadowOf(web).getLastLoadedUrl());
    }
}
