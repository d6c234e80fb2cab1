/*
 * Shows a payment-wait popup that polls an order's pay state once a second for five seconds and
 * updates a countdown label on each tick. It closes when a poll reports payment, when time runs
 * out, or when the close button is pressed. Each poll sends the current orderId, so setOrderId
 * must run before the first tick. Successful responses are decrypted and parsed on TaskExecutor
 * before handleInfo decides the outcome, and the paid flag stops later answers from reporting
 * payment again. dismiss cancels the timer so no further polls start after closing.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.yx.yxg.R;
import com.yx.yxg.model.data.CryptoUtils;
import com.yx.yxg.model.data.bean.OInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.request.OrderStateRequestInfo;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.concurrent.Callable;

import app.core.CompletionListener;
import app.core.OrderApi;
import app.core.RequestException;
import app.core.ResponseCallback;

public class CountdownOrderDialog extends Dialog {

    /**
     * Gets the parsed order info on payment, or null whenever a poll request fails.
     */
    private PaymentCallback listener;

    private String orderId;

    private TextView titleView;
    private TextView closeButton;
    private TextView countdownView;

    private CountDownTimer countDownTimer;

    /**
     * Created in initViews, so polls can only start after onCreate has run.
     */
    private OrderApi requester;

    /** Set by the first paid answer; polls still in flight then tell nothing more. */
    private boolean paid;

    /**
     * Read at every tick, so changing it mid-countdown redirects later polls.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CountdownOrderDialog(Context context, PaymentCallback callback) {
        super(context, R.style.mu);
        this.listener = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        requester = new OrderApi();
        setContentView(R.layout.c_);

        titleView = findViewById(R.id.jz);

        closeButton = findViewById(R.id.k0);

        countdownView = findViewById(R.id.k1);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        // polls the order state once per tick until paid or time runs out
        countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 4,980 ms shows as (4). Every tick
                // also sends one poll.
                countdownView.setText("(" + millisUntilFinished / 1000 + ")");
                requestOrderState();
            }

            @Override
            public void onFinish() {
                // Time ran out without a paid answer; the dialog just closes and the listener is
                // not told.
                dismiss();
            }
        };

        // Starting is posted to the button's message queue, so the countdown begins after onCreate
        // returns rather than during it. The null check covers a dismiss that ran first and
        // cleared the timer.
        closeButton.post(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        });
    }

    private void requestOrderState() {
        OrderStateRequestInfo info = new OrderStateRequestInfo();
        info.orderId = this.orderId;
        requester.fetchPayState(info, payStateCallback);
    }

    /**
     * All polls share this one callback, so answers from earlier ticks can arrive after answers
     * from later ones.
     */
    private ResponseCallback<BaseReponse> payStateCallback = new ResponseCallback<BaseReponse>() {
        @Override
        public void onError(RequestException error) {
           // A failed request reports onPaid with null and leaves the countdown running.
           listener.onPaid(null);
        }

        @Override
        public void onSuccess(final BaseReponse response) {
            // Decryption and JSON parsing run in a Callable on TaskExecutor; done then hands the
            // parsed OInfo to handleInfo.
            TaskExecutor.getInstance().when(new Callable<OInfo>() {
                @Override
                public OInfo call() throws Exception {
                    return parseInfo();
                }

                public OInfo parseInfo() throws Exception {
                    String json = CryptoUtils.decrypt(response.data);
                    return GsonUtils.fromJson(json, OInfo.class);
                }
            }).done(new CompletionListener<OInfo>() {
                @Override
                public void onDone(OInfo result) {
                    handleInfo(result);
                }

                public void handleInfo(OInfo result) {
                    // payState 0 is treated as unpaid, and any other value counts as paid. Once
                    // paid is set, a second paid answer is ignored, so the listener and dismiss
                    // run for the first one only.
                    if (result.payState == 0 || paid) {
                        return;
                    }
                    paid = true;
                    listener.onPaid(result);
                    dismiss();
                }
            });
        }
    };

    private void applyWindowType(){
        if(getWindow()==null)
            return;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Receives the parsed order info on payment, or null after a failed poll.
     */
    public interface PaymentCallback {
        void onPaid(OInfo result);
    }
}
