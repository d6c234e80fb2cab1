/*
 * Response shape with a status code, a message and a plain string data payload.
 */
package com.yx.yxg.model.repository.reponse;

public class ZFBPayReponse {
    public int status;
    public String message;
    public String data;

}
