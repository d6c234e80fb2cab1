/*
 * Adds a token to the common fields that BRequest serialises.
 */
package com.yx.yxg.model.repository.request;

public class HRequestInfo extends BRequest {
    public String token;
}
