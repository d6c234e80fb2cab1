/*
 * Shows a message with a confirm control and a cancel control. The factory methods put the
 * message, and optionally both button labels, into the argument bundle and keep the listener in a
 * field. createContentView reads the arguments back, and replaces a button's layout text only when
 * its label is non-empty. A click on either control dismisses the dialog and then calls the
 * matching listener method. The window size comes from two dimension resources instead of
 * wrap-content.
 */
package com.yx.yxg.weight.beauty.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.yxg.R;

public class ConfirmDialogFragment extends BaseDialogFragment {
    private static final String KEY_CONTENT = "content";
    private static final String KEY_CONFIRM = "confirm";
    private static final String KEY_CANCEL = "cancel";

    private ButtonListener listener;

    /**
     * The public no-argument constructor lets the framework recreate the fragment from its
     * arguments. The listener is not in the bundle, so after recreation it stays null until
     * setListener is called.
     */
    public ConfirmDialogFragment() {
    }

    /**
     * Stores no button labels, so both controls keep the text from the layout.
     */
    public static ConfirmDialogFragment newInstance(String content, ButtonListener listener) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ConfirmDialogFragment newInstance(String content, String confirm, String cancel, ButtonListener listener) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_CONFIRM, confirm);
        bundle.putString(KEY_CANCEL, cancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.aq, container, false);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the dialog closes even when no
                // listener is set.
                dismiss();
                switch (v.getId()) {
                    case R.id.iy:
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        break;
                    case R.id.ix:
                        if (listener != null) {
                            listener.onCancel();
                        }
                        break;
                }
            }
        };

        String confirm = getArguments().getString(KEY_CONFIRM);
        TextView confirmText = view.findViewById(R.id.iy);
        // A null or empty label leaves the layout's own text in place.
        if (!TextUtils.isEmpty(confirm)) {
            confirmText.setText(confirm);
        }

        String cancel = getArguments().getString(KEY_CANCEL);
        TextView cancelText = view.findViewById(R.id.ix);
        if (!TextUtils.isEmpty(cancel)) {
            cancelText.setText(cancel);
        }

        // One shared listener serves both controls and picks the callback by the clicked view's
        // id.
        confirmText.setOnClickListener(onClickListener);
        cancelText.setOnClickListener(onClickListener);

        String content = getArguments().getString(KEY_CONTENT);
        ((TextView) view.findViewById(R.id.iz)).setText(content);
        return view;
    }

    @Override
    protected int getDialogWidth() {
        // Pixel sizes from resources replace the base class's wrap-content default.
        return getResources().getDimensionPixelSize(R.dimen.tk);
    }

    @Override
    protected int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.li);
    }

    /**
     * Replaces the listener, for example to attach one again after the framework has recreated the
     * fragment.
     */
    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }
}
