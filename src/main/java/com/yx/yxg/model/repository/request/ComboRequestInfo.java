/*
 * Adds no fields, so its payload carries only the common BRequest values.
 */
package com.yx.yxg.model.repository.request;

public class ComboRequestInfo extends BRequest {
}
