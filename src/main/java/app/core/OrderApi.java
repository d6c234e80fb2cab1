/*
 * Order and payment calls built on ApiRequest. submitOrder sends the order parameters to the
 * add-order path, and fetchPayState sends the order-state parameters to the pay-state path. Both
 * use 30-second connect, write and read timeouts and Gson parsing into a BaseReponse for the given
 * callback.
 */
package app.core;

import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.request.OrderRequestInfo;
import com.yx.yxg.model.repository.request.OrderStateRequestInfo;
import com.yx.yxg.model.repository.request.PayRequestInfo;

import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

public class OrderApi {

    public void submitOrder(OrderRequestInfo requestInfo, ResponseCallback<BaseReponse> callback) {
        try {
            //请求参数
            Map<String, String> map = requestInfo.getMapParams();
            // Unlike the login and banner requests, no separate timestamp parameter is added; only
            // the map from getMapParams is sent.
            ApiRequest.create("/mxya/xlapp/add/orderinfo")
                    .host("http://203.0.113.1:8088") //请求域名
                    .connectTimeout(30 * 1000) //连接超时 - ms
                    .writeTimeout(30 * 1000) //写入超时 -ms
                    .readTimeout(30 * 1000) //读取超时 -ms
                    .params(map) //请求参数
                    .converterFactory(GsonConverterFactory.create())
                    .https(true)
                    .execute(callback); //请求发起

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void startPay(PayRequestInfo requestInfo, ResponseCallback<String> callback) {

    }

    public void queryPay(PayRequestInfo requestInfo, ResponseCallback<String> callback) {

    }

    /**
     * 获取支付状态
     */
    public void fetchPayState(OrderStateRequestInfo requestInfo, ResponseCallback<BaseReponse> callback) {
        try {
            //请求参数
            Map<String, String> map = requestInfo.getMapParams();
            // Same request settings as submitOrder; only the path and the source of the parameters
            // differ, so a change to the shared settings needs to be repeated in both methods.
            ApiRequest.create("/mxya/third/app/paystate")
                    .host("http://203.0.113.1:8088") //请求域名
                    .connectTimeout(30 * 1000) //连接超时 - ms
                    .writeTimeout(30 * 1000) //写入超时 -ms
                    .readTimeout(30 * 1000) //读取超时 -ms
                    .params(map) //请求参数
                    .converterFactory(GsonConverterFactory.create())
                    .https(true)
                    .execute(callback); //请求发起

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
