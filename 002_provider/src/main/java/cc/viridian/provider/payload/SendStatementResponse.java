/*
 * Response from one sender attempt, built through three factories that fill the inherited error
 * fields consistently: a document is attached only on success, and a retry flag tells the caller
 * whether another attempt may succeed.
 */
package cc.viridian.provider.payload;

import cc.viridian.provider.model.StatementDocument;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SendStatementResponse extends ResponseAbstract
{
    private StatementDocument statementDocument;

    /**
     * Transient failure: flagged as an error with shouldRetryAgain true and no document.
     */
    public static SendStatementResponse withRetryError(ResponseErrorCode errorCode, String errorDesc)
    {
        SendStatementResponse responseSender = new SendStatementResponse();
        responseSender.setHasError(true);
        responseSender.setErrorCode(errorCode);
        responseSender.setErrorDesc(errorDesc);
        responseSender.setShouldRetryAgain(true);
        responseSender.setStatementDocument(null);
        return responseSender;
    }

    /**
     * Permanent failure: the same as the retry variant except that shouldRetryAgain is false, so
     * the attempt should not be repeated.
     */
    public static SendStatementResponse withFinalError(ResponseErrorCode errorCode, String errorDesc)
    {
        SendStatementResponse responseSender = new SendStatementResponse();
        responseSender.setHasError(true);
        responseSender.setErrorCode(errorCode);
        responseSender.setErrorDesc(errorDesc);
        responseSender.setShouldRetryAgain(false);
        responseSender.setStatementDocument(null);
        return responseSender;
    }

    /**
     * Despite its name, errorDesc here carries the success message; the code is SUCCESS and the
     * sent document is returned.
     */
    public static SendStatementResponse success(String errorDesc, StatementDocument statementDocument)
    {
        SendStatementResponse responseSender = new SendStatementResponse();
        responseSender.setHasError(false);
        responseSender.setErrorCode(ResponseErrorCode.SUCCESS);
        responseSender.setErrorDesc(errorDesc);
        responseSender.setShouldRetryAgain(false);
        responseSender.setStatementDocument(statementDocument);
        return responseSender;
    }



}
