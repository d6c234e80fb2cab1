/*
 * Checks that the contact text on Ye5Activity carries exactly one clickable span, covering the
 * label and the number, and that calling it copies only the digits and toasts them with the
 * copy-success suffix.
 */
package com.yx.yxg.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.yx.yxg.activity.HomeActivityTest.app;
import static org.junit.Assert.assertEquals;

public class Ye5ActivityTest extends HostTest {

    /** The span from "联系客服" to the end copies the number. */
    @Test
    public void contactSpanCopies() {
        Ye5Activity page = Robolectric.buildActivity(Ye5Activity.class).setup().get();
        TextView contact = page.findViewById(R.id.kc);
        Spanned text = (Spanned) contact.getText();
        // Searching the whole text finds every ClickableSpan; a count of one leaves a single
        // target to check.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("联系客服：QQ1234567890",
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Calling onClick directly with the TextView skips touch dispatch and tests only what the
        // span does.
        spans[0].onClick(contact);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("1234567890复制成功", ShadowToast.getTextOfLatestToast());
    }
}
