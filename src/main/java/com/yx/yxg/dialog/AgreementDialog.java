/*
 * Shows a non-cancellable consent prompt whose body text embeds two clickable titles. Each title
 * opens a web page in YeWebActivity and toasts its title. The reject and accept buttons forward to
 * an optional AgreementCallback and then dismiss. Since the dialog cannot be closed any other way,
 * the caller learns the user's choice only through that callback.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.yx.yxg.R;
import com.yx.yxg.activity.YeWebActivity;
import com.yx.yxg.model.data.WebInfo;

public class AgreementDialog extends Dialog {

    /**
     * May be null; both buttons check it before calling.
     */
    private AgreementCallback callback;

    public AgreementDialog(Context context, AgreementCallback callback) {
        super(context, R.style.mr);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }

    private void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private void initViews() {
        setContentView(R.layout.bv);

        TextView contentView = findViewById(R.id.iz);
        TextView rejectButton = findViewById(R.id.ix);
        TextView acceptButton = findViewById(R.id.iw);

        // These strings supply only span lengths and toast text; span positions come from
        // searching the message for the opening bracket.
        String privacyTitle = "《隐私政策》";
        String agreementTitle = "《用户协议》";

        String message = "    欢迎使用我们的APP，为了让您更好地使用我们的APP服务，请充分阅并理解《隐私改策》和" + agreementTitle +
                "。我们将严格按照经您同意的答";

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(message);

        // each link spans one bracketed title, starting at its opening bracket
        int privacyStart = message.indexOf("《");
        // indexOf finds the first bracket, so this span covers the first title in the message. For
        // a six-character title starting at index k, it covers k up to k+6.
        int privacyLength = privacyTitle.length();

        // Flag 0 keeps the default span behaviour. The anonymous span overrides drawing so the
        // link shows in a resource colour without an underline.
        spanStr.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                //跳转 隐私政策
                YeWebActivity.start(getContext(), new WebInfo("http://203.0.113.10:8088/app/yszc.html", "隐私政策"));
                Toast.makeText(getContext().getApplicationContext(), privacyTitle, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.df));
                ds.setUnderlineText(false);
            }
        } ,privacyStart, privacyStart+privacyLength, 0);

        // lastIndexOf picks the final bracket, so the second span lands on the last title even
        // though both titles open with the same character. With only one bracket in the message,
        // both spans would start at the same place.
        int agreementStart = message.lastIndexOf("《");
        int agreementLength = agreementTitle.length();
        spanStr.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                YeWebActivity.start(getContext(), new WebInfo("http://203.0.113.10:8088/app/yhxy.html", "软件服务协议"));
                Toast.makeText(getContext().getApplicationContext(), agreementTitle, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.dj));
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementStart+agreementLength, 0);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // draw but do not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans attached to the text held by the view.
        contentView.setText(spanStr, TextView.BufferType.SPANNABLE);

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller sees the choice while the dialog
                // is still showing.
                if (callback != null) {
                    callback.onReject();
                }
                dismiss();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAccept();
                }
                dismiss();
            }
        });
    }

    /**
     * Receives the user's choice; the method called matches the button pressed, just before the
     * dialog closes.
     */
    public interface AgreementCallback {
        void onAccept();

        void onReject();
    }
}
