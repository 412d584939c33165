/*
 * Wraps a single Statement together with the inherited error fields. Its three factories differ
 * only in the retry hint and in whether the statement is filled in.
 */
package cc.viridian.provider.payload;

import cc.viridian.provider.model.Statement;

public class GetStatementResponse extends ResponseAbstract {
  Statement statement;

  /**
   * Sets hasError and shouldRetryAgain to true and leaves the statement null, so the caller may
   * send the request again.
   */
  public static GetStatementResponse withRetryError(ResponseErrorCode errorCode,
                                               String errorDesc) {
    GetStatementResponse responseFormatter = new GetStatementResponse();
    responseFormatter.setHasError(true);
    responseFormatter.setErrorCode(errorCode);
    responseFormatter.setErrorDesc(errorDesc);
    responseFormatter.setShouldRetryAgain(true);
    responseFormatter.statement = null;
    return responseFormatter;
  }

  /**
   * Same as the retry case except that shouldRetryAgain is false, which tells the caller not to
   * repeat the request.
   */
  public static GetStatementResponse withFinalError(ResponseErrorCode errorCode,
                                               String errorDesc) {
    GetStatementResponse responseFormatter = new GetStatementResponse();
    responseFormatter.setHasError(true);
    responseFormatter.setErrorCode(errorCode);
    responseFormatter.setErrorDesc(errorDesc);
    responseFormatter.setShouldRetryAgain(false);
    responseFormatter.statement = null;
    return responseFormatter;
  }

  /**
   * Sets errorCode to SUCCESS and hasError to false; errorDesc is still stored exactly as given,
   * so it may be null.
   */
  public static GetStatementResponse success(String errorDesc, Statement statement) {
    GetStatementResponse responseFormatter = new GetStatementResponse();
    responseFormatter.setHasError(false);
    responseFormatter.setErrorCode(ResponseErrorCode.SUCCESS);
    responseFormatter.setErrorDesc(errorDesc);
    responseFormatter.setShouldRetryAgain(false);
    responseFormatter.statement = statement;
    return responseFormatter;
  }

  public Statement getStatement() {
    return statement;
  }

  public void setStatement(Statement statement) {
    this.statement = statement;
  }
}
