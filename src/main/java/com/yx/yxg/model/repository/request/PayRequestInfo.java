/*
 * Standalone request holder, not a BRequest subclass, whose getParams turns each field into one
 * string map entry.
 */
package com.yx.yxg.model.repository.request;

import java.util.HashMap;
import java.util.Map;

public class PayRequestInfo {

    public float fee;
    public String msg;
    public String useruuid;
    public String num;
    public String type;
    public String payChannelType;
    public String channel;
    /**
     * Creation time in milliseconds as text, fixed when the object is built.
     */
    public String t = System.currentTimeMillis() +"";


    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        // Joining with an empty string turns null fields into the text "null" and the float fee
        // into forms such as "10.0".
        params.put("fee", ""+fee);
        params.put("msg", ""+msg);
        params.put("useruuid", ""+useruuid);
        params.put("num", ""+num);
        params.put("type", ""+type);
        params.put("payChannelType", ""+payChannelType);
        params.put("channel", ""+channel);
        params.put("t", ""+t);

        return params;
    }
}
