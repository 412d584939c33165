/*
 * Status codes for responses; the success factories set SUCCESS, and callers pass the other codes
 * to the error factories.
 */
package cc.viridian.provider.payload;

public enum ResponseErrorCode {
  SUCCESS,
  INVALID_ADAPTER,
  INVALID_ACCOUNT,
  DATABASE_ERROR,
  NETWORK_ERROR,
  CONVERSION_ERROR,
  FORMATTER_ERROR,
  PERMISSION_ERROR
}
