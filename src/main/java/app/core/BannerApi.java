/*
 * Sends the banner request through ApiRequest to the ad-info path. The request object's timestamp
 * goes as its own parameter, along with the map from getMapParams, and the Gson-parsed BaseReponse
 * goes to the callback.
 */
package app.core;

import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.request.BannerRequestInfo;

import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

public class BannerApi {

    public void fetchBanners(BannerRequestInfo requestInfo, ResponseCallback<BaseReponse> callback) {
        try {
            //请求参数
            Map<String, String> map = requestInfo.getMapParams();
            ApiRequest.create("/mxya/xlapp/adinfos")
                    .host("http://203.0.113.1:8088") //请求域名
                    .connectTimeout(30 * 1000) //连接超时 - ms
                    .writeTimeout(30 * 1000) //写入超时 -ms
                    .readTimeout(30 * 1000) //读取超时 -ms
                    .param("timestamp", requestInfo.timestamp + "")
                    .params(map) //请求参数
                    .converterFactory(GsonConverterFactory.create())
                    .https(true)
                    .execute(callback); //请求发起

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception thrown while building or starting the request, including one from
            // getMapParams, reaches the caller only as a RequestException with code 1001.
            callback.onError(new RequestException(ex, 1001));
        }
    }


}
