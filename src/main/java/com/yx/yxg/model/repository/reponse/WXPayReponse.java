/*
 * Response shape with a status code, a message and a nested object carrying two strings, url and
 * mweb.
 */
package com.yx.yxg.model.repository.reponse;

public class WXPayReponse {

    public int status;
    public String message;
    public PPInfo data;

    public static class PPInfo{
        public String url;
        public String mweb;
    }
}
