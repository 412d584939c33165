/*
 * Holds the four status fields shared by the response payloads as boxed values that start out
 * null. Subclasses fill them through the setters, mostly in their static factories.
 */
package cc.viridian.provider.payload;

public class ResponseAbstract {
  /**
   * The type is Boolean, not boolean, so a response built without a factory returns null here, and
   * unboxing that null into a boolean throws.
   */
  private Boolean hasError;
  private ResponseErrorCode errorCode;
  private String errorDesc;
  private Boolean shouldRetryAgain;

  public Boolean getHasError() {
    return hasError;
  }

  public ResponseErrorCode getErrorCode() {
    return errorCode;
  }

  public String getErrorDesc() {
    return errorDesc;
  }

  public Boolean getShouldRetryAgain() {
    return shouldRetryAgain;
  }

  public void setHasError(Boolean hasError) {
    this.hasError = hasError;
  }

  public void setErrorCode(ResponseErrorCode errorCode) {
    this.errorCode = errorCode;
  }

  public void setErrorDesc(String errorDesc) {
    this.errorDesc = errorDesc;
  }

  public void setShouldRetryAgain(Boolean shouldRetryAgain) {
    this.shouldRetryAgain = shouldRetryAgain;
  }
}
