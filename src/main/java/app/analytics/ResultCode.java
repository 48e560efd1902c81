/*
 * Three outcome codes: success, service unavailable, or service error.
 */
package app.analytics;

public enum ResultCode {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR
}
