/*
 * Checks what getMapParams sends for an HRequestInfo: exactly two params, data and sign, each
 * decrypted with CryptoUtils. data holds every request field as JSON, and sign joins the signature
 * MD5, the request's timestamp and a fixed app id with commas.
 */
package com.yx.yxg.model.repository.request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.yxg.model.data.CryptoUtils;
import com.yx.yxg.yea.YAApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BRequestTest {

    /** BRequest's signed params: data decrypts to all the request's fields, sign to md5, the same timestamp and the app id. */
    @Test
    public void dataAndSignDecryptToTheRequest() throws Exception {
        HRequestInfo request = new HRequestInfo();
        request.token = "tok";
        Map<String, String> params = request.getMapParams();
        // Only data and sign; the fields travel encrypted inside data.
        assertEquals(2, params.size());

        JsonObject data = JsonParser.parseString(CryptoUtils.decrypt(params.get("data"))).getAsJsonObject();
        assertEquals("tok", data.get("token").getAsString());
        assertEquals(request.timestamp, data.get("timestamp").getAsLong());
        assertEquals(YAApp.getInstance().getPackageName(), data.get("packageName").getAsString());
        assertEquals(YAApp.getInstance().getVersionCode(), data.get("versionCode").getAsInt());
        assertEquals(request.versionName, data.get("versionName").getAsString());
        assertEquals(request.channelId, data.get("channelId").getAsString());
        assertEquals(request.deviceNum, data.get("deviceNum").getAsString());

        // sign carries the same request.timestamp that data holds.
        assertEquals(YAApp.getInstance().getSignatureMd5() + "," + request.timestamp + ",YOUR_APP_ID",
                CryptoUtils.decrypt(params.get("sign")));
    }
}
