/*
 * Adds an order id to the common BRequest payload.
 */
package com.yx.yxg.model.repository.request;

public class OrderStateRequestInfo extends BRequest {
    public String orderId;
}
