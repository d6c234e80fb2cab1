/*
 * Adds a token and a device code, the latter taken from YAApp when the object is created.
 */
package com.yx.yxg.model.repository.request;

import com.yx.yxg.yea.YAApp;

public class UserRequestInfo extends BRequest {
    public String token;
    public String deviceCode = YAApp.getDeviceUniqueId();
}
