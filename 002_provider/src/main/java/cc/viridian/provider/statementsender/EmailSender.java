/*
 * Sends a statement document as an email attachment through EmailService, configured from the
 * property map set beforehand by setProperties. sendStatement works in two stages. It first copies
 * eleven mail properties into a fresh EmailService, then opens a mail session and sends the
 * document to the recipient named in it. Failures in the first stage are treated as configuration
 * problems and give a final error, while failures in the second are treated as transient and give
 * a retry error.
 */
package cc.viridian.provider.statementsender;

import cc.viridian.provider.model.StatementDocument;
import cc.viridian.provider.payload.ResponseErrorCode;
import cc.viridian.provider.payload.SendStatementResponse;
import cc.viridian.provider.spi.StatementSender;
import cc.viridian.provider.statementsender.service.EmailService;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;

@AllArgsConstructor
@NoArgsConstructor
public class EmailSender implements StatementSender
{
    private String emailTo;
    private String emailName;
    private String subject;
    private String mimeType;
    private String attachedFilename;
    private EmailService emailService;
    /**
     * Held by reference as set; sendStatement reads it on every call.
     */
    private HashMap<String, Object> properties;

    private static final Logger LOGGER = Logger.getLogger(EmailSender.class);

    @Override
    public void setProperties(HashMap<String, Object> properties)
    {
        this.properties = properties;
    }

    @Override
    public SendStatementResponse sendStatement(StatementDocument statementDocument)
    {
        // A new service is made per call, so settings and session from an earlier send are not
        // reused.
        emailService = new EmailService();
        try
        {
            LOGGER.info("Load config data from properties");
            emailService.setMailSmtpHost(properties.get("mail.smtp.host").toString());
            emailService.setMailSmtpStarttlsEnable(Boolean.valueOf(properties.get("mail.smtp.starttls.enable").toString()));
            emailService.setMailSmtpPort(Integer.valueOf(properties.get("mail.smtp.port").toString()));
            emailService.setMailSmtpAuth(Boolean.valueOf(properties.get("mail.smtp.auth").toString()));
            emailService.setMailUser(properties.get("mail.smtp.user").toString());
            emailService.setMailPassword(properties.get("mail.smtp.password").toString());
            emailService.setMailProtocol(properties.get("mail.transport.protocol").toString());
            emailService.setTimeOut(Integer.valueOf(properties.get("mail.smtp.timeout").toString()));
            emailService.setIsSSL(Boolean.valueOf(properties.get("mail.smtp.ssl.enable").toString()));
            emailService.setSslSocketFactory(properties.get("mail.smtp.socketFactory.class").toString());
            emailService.setMessageText(properties.get("mail.smtp.text.message").toString());
        }
        catch (NullPointerException npe)
        {
            // A missing key makes get return null and toString throw, as does a map that was never
            // set; both end in a non-retryable CONVERSION_ERROR.
            String causeMessage = ExceptionUtils.getRootCauseMessage(npe);
            LOGGER.error("Some property is null " + causeMessage, npe);
            return SendStatementResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR, "Some property is null " + causeMessage);
        }
        catch (Exception ex)
        {
            // Non-numeric port or timeout values fail in Integer.valueOf and land here.
            // Boolean.valueOf never throws: any text other than true, ignoring case, just becomes
            // false.
            String causeMessage = ExceptionUtils.getRootCauseMessage(ex);
            LOGGER.error("Can not send mail: " + causeMessage, ex);
            return SendStatementResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR, causeMessage);
        }

        try {
            // Recipient fields are copied into instance fields, so they are shared and overwritten
            // by each call on the same sender.
            this.emailTo = statementDocument.getRecipientAccount();
            this.emailName = statementDocument.getRecipientName();
            this.subject = statementDocument.getTitle();
            this.mimeType = statementDocument.getMimetype();
            this.attachedFilename = statementDocument.getFilename();

            emailService.initSesionMail();
            emailService.sendFileAttached(this.emailTo, this.subject, statementDocument.getDocument(), this.mimeType, this.attachedFilename, this.emailName);

            LOGGER.info("Making the answer satisfactory");
            return SendStatementResponse.success("no Errors, email sent successfully", statementDocument);
        }
        catch (Exception me)
        {
            // Any failure while opening the session or sending, including a null document, is
            // reported as a NETWORK_ERROR that the caller may retry.
            String causeMessage = ExceptionUtils.getRootCauseMessage(me);
            LOGGER.error("Can not send mail, please retry: " + causeMessage, me);
            return SendStatementResponse.withRetryError(ResponseErrorCode.NETWORK_ERROR, causeMessage);
        }
    }
}
