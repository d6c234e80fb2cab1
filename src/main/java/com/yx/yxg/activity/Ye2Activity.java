/*
 * Membership purchase screen. On create it fetches the combo list, decrypts and parses it off the
 * main thread, and fills a radio group with one row per combo. Each of the two pay buttons submits
 * an order for the checked combo, opens the returned pay link and shows a countdown dialog for
 * that order. When the dialog reports a paid order, the user is logged in again, so the new member
 * state comes from the server. Network and parse failures end in a toast.
 */
package com.yx.yxg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.yx.yxg.R;
import com.yx.yxg.dialog.CountdownOrderDialog;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.CryptoUtils;
import com.yx.yxg.model.data.bean.OInfo;
import com.yx.yxg.model.data.bean.PayInfo;
import com.yx.yxg.model.data.bean.UInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.reponse.ThirdPayInfo;
import com.yx.yxg.model.repository.request.ComboRequestInfo;
import com.yx.yxg.model.repository.request.OrderRequestInfo;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.concurrent.Callable;

import app.core.ComboApi;
import app.core.CompletionListener;
import app.core.ErrorListener;
import app.core.NetworkUtils;
import app.core.OrderApi;
import app.core.RequestException;
import app.core.ResponseCallback;
import app.core.ToastUtils;

/**
 * Membership page: lists the server's combos, one chosen, and pays for it with payType 1 or 2.
 * Only the server's pay state makes the user a member; a paid order logs the user in again.
 */
public class Ye2Activity extends YeBaseActivity {

    /**
     * Row ids in this group are array index + 1, so a checked id maps straight back to an entry of
     * combos.
     */
    private RadioGroup comboGroup;

    /**
     * Starts empty rather than null, so a pay click before the combos arrive fails the bounds
     * check in submitOrder instead of throwing.
     */
    private PayInfo[] combos = new PayInfo[0];

    public static void start(Context context) {
        Intent intent = new Intent(context, Ye2Activity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_ye2);
        comboGroup = findViewById(R.id.rg_combos);
        findViewById(R.id.btn_pay_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payType 1 and 2 are sent to the server unchanged as the order's payType.
                submitOrder(1);
            }
        });
        findViewById(R.id.btn_pay_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(2);
            }
        });
        loadCombos();
    }

    private void loadCombos() {
        new ComboApi().fetchCombos(new ComboRequestInfo(), new ResponseCallback<BaseReponse>() {
            @Override
            public void onSuccess(final BaseReponse response) {
                // Decryption and JSON parsing run through TaskExecutor, and the result comes back
                // through done or fail.
                TaskExecutor.getInstance().when(new Callable<PayInfo[]>() {
                    @Override
                    public PayInfo[] call() throws Exception {
                        return GsonUtils.fromJson(CryptoUtils.decrypt(response.data), PayInfo[].class);
                    }
                }).done(new CompletionListener<PayInfo[]>() {
                    @Override
                    public void onDone(PayInfo[] result) {
                        showCombos(result);
                    }
                }).fail(errorToast("套餐加载失败"));
            }

            @Override
            public void onError(RequestException e) {
                ToastUtils.showError(getApplicationContext(), "套餐加载失败");
            }
        });
    }

    /**
     * One row per combo: its name, price and PayInfo's summary (worked out from position and price
     * when the server sends none). The first row starts chosen.
     */
    private void showCombos(PayInfo[] result) {
        // A null result (no data to decrypt) is treated as an empty list, so the group is cleared
        // and nothing is checked.
        combos = result == null ? new PayInfo[0] : result;
        comboGroup.removeAllViews();
        for (int i = 0; i < combos.length; i++) {
            PayInfo info = combos[i];
            // When the server sends no summary, one is built by constructing a PayInfo from the
            // same position, name and price.
            String summary = info.summary != null ? info.summary : new PayInfo(info.position, info.name, info.price).summary;
            RadioButton row = new RadioButton(this);
            // Ids start at 1 rather than 0. Example: the third combo gets id 3, and submitOrder
            // turns it back into index 2.
            row.setId(i + 1);
            row.setText(info.name + "  " + info.price + "元  " + summary);
            comboGroup.addView(row);
        }
        if (combos.length > 0) {
            comboGroup.check(1);
        }
    }

    private void submitOrder(int payType) {
        // With nothing checked, getCheckedRadioButtonId returns -1, so index becomes -2 and the
        // check below rejects it.
        int index = comboGroup.getCheckedRadioButtonId() - 1;
        if (index < 0 || index >= combos.length) {
            ToastUtils.show(getApplicationContext(), "请选择套餐");
            return;
        }
        // The order needs the logged-in user's id, so it is refused until a login has stored a
        // user with a token.
        if (!AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
            ToastUtils.show(getApplicationContext(), "登录异常，请稍等");
            return;
        }
        OrderRequestInfo info = new OrderRequestInfo();
        info.userId = AppDataManager.INSTANCE.getUserInfoControl().getUserInfo().userId;
        info.comboId = combos[index].id;
        info.payType = payType;
        new OrderApi().submitOrder(info, new ResponseCallback<BaseReponse>() {
            @Override
            public void onSuccess(final BaseReponse response) {
                TaskExecutor.getInstance().when(new Callable<ThirdPayInfo>() {
                    @Override
                    public ThirdPayInfo call() throws Exception {
                        // The decrypted answer carries the pay link in data and the order id in
                        // orderId.
                        return GsonUtils.fromJson(CryptoUtils.decrypt(response.data), ThirdPayInfo.class);
                    }
                }).done(new CompletionListener<ThirdPayInfo>() {
                    @Override
                    public void onDone(ThirdPayInfo result) {
                        // data is the pay link; the countdown dialog then polls the order's state
                        NetworkUtils.openUrl(Ye2Activity.this, result.data);
                        showCountdown(result.orderId);
                    }
                }).fail(errorToast("下单失败"));
            }

            @Override
            public void onError(RequestException e) {
                ToastUtils.showError(getApplicationContext(), "下单失败");
            }
        });
    }

    private void showCountdown(String orderId) {
        CountdownOrderDialog dialog = new CountdownOrderDialog(this, new CountdownOrderDialog.PaymentCallback() {
            @Override
            public void onPaid(OInfo result) {
                // A null result means the order's state could not be read, and only an error toast
                // is shown.
                if (result == null) {
                    ToastUtils.showError(getApplicationContext(), "支付状态查询失败");
                    return;
                }
                // login refreshes the stored user, and through getType it updates the member state
                // written to SyncLock.
                AppDataManager.INSTANCE.getUserInfoControl().login(new CompletionListener<UInfo>() {
                    @Override
                    public void onDone(UInfo user) {
                        ToastUtils.show(getApplicationContext(), "支付成功，会员已开通");
                    }
                });
            }
        });
        // The order id is set before show, since the dialog needs it to query the order.
        dialog.setOrderId(orderId);
        dialog.show();
    }

    /**
     * Builds the fail handler shared by both decrypt-and-parse steps, so a failure there shows the
     * given message as a long toast.
     */
    private ErrorListener<Throwable> errorToast(final String message) {
        return new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable error) {
                ToastUtils.showError(getApplicationContext(), message);
            }
        };
    }
}
