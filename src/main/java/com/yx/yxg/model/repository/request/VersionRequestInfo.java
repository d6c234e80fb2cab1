/*
 * Adds no fields; VersionChecker sends it with only the common BRequest values.
 */
package com.yx.yxg.model.repository.request;

public class VersionRequestInfo extends BRequest {

}
