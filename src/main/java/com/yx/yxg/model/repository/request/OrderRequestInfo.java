/*
 * Adds user, combo and pay-type fields to the common BRequest payload.
 */
package com.yx.yxg.model.repository.request;

public class OrderRequestInfo extends BRequest {
    public String userId;
    public String comboId;
    public int payType  ;

}
