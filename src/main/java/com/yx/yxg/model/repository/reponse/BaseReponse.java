package com.yx.yxg.model.repository.reponse;

/**
 * The answer of every Api call: status, message and the encrypted data string
 * (CryptoUtils.decrypt gives its JSON).
 */
public class BaseReponse {
    public int status;
    public String message;
    /**
     * Null when the answer carries no data; decrypt then gives null.
     */
    public String data;
}
