/*
 * Shows a help screen whose contact line is a tappable span; tapping it copies the digits to the
 * clipboard and shows a toast. start() launches the screen with a "name" extra. onCreate sets the
 * layout and applies ImmersionBar status-bar styling around the title bar view. initViews then
 * wires the back button and builds the spannable contact text.
 */
package com.yx.yxg.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.yx.yxg.R;

import app.core.ToastUtils;

public class Ye5Activity extends YeBaseActivity {

    private ImageView backButton;
    private TextView titleText, hintText, contactText;

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, Ye5Activity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.cd);
        // Dark status-bar icons are requested only where ImmersionBar reports support for them. In
        // both branches the view R.id.in is treated as the title bar.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).titleBar(R.id.in).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).titleBar(R.id.in).init();
        }
        initViews();
    }

    private void initViews() {
        getIntent().getStringExtra("name");

        backButton = findViewById(R.id.k6);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleText = findViewById(R.id.jz);
        hintText = findViewById(R.id.k0);
        contactText = findViewById(R.id.kc);

        String text = "遇到问题？联系客服：QQ1234567890";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        // pos is 5, because 联 follows the five characters 遇到问题？. pos + 17 = 22 equals the full
        // text length (5 + 5 + 2 + 10), so the span runs from 联 to the last digit. Editing the
        // text without updating 17 shifts the span, and an end past the length makes setSpan
        // throw.
        int pos = text.indexOf("联");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", "1234567890"));
                ToastUtils.show(getApplicationContext(), "1234567890复制成功");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the colour from R.color.dg and turns off the underline that a ClickableSpan
                // draws by default.
                ds.setColor(getResources().getColor(R.color.dg));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span, pos, pos + 17, 0);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        contactText.setMovementMethod(LinkMovementMethod.getInstance());
        contactText.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
