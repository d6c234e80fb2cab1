/*
 * Holds an order id and a data string, with no logic.
 */
package com.yx.yxg.model.repository.reponse;

public class ThirdPayInfo {
    public String orderId;
    public String data;

}
