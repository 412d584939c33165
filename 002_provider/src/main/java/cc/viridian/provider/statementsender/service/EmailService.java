/*
 * Sends one email per call, made of a greeting text part and a single attached file, through SMTP
 * settings supplied one by one with setters. The setters fill fields, initSesionMail turns those
 * fields into a Properties object and a JavaMail Session, and sendFileAttached builds the message
 * on that Session and delivers it through an SMTPTransport it opens and closes itself. So
 * initSesionMail, or setSession, must run before any send. Every failure in either step is logged
 * with its stack trace and rethrown as a SenderException that carries only the root cause message.
 */
package cc.viridian.provider.statementsender.service;

import cc.viridian.provider.exception.SenderException;

import com.sun.mail.smtp.SMTPTransport;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;

public class EmailService {

    /**
     * Shared between initSesionMail, which writes both, and sendFileAttached, which reads session;
     * session stays null until initSesionMail or setSession has run.
     */
    Properties properties;
    Session session;
    private String mailSmtpHost;
    private Boolean mailSmtpStarttlsEnable;
    private Integer mailSmtpPort;
    private Boolean mailSmtpAuth;
    private String mailUser;
    private String mailProtocol;
    private String mailPassword;
    private Integer timeOut;
    private Boolean isSSL;
    private String sslSocketFactory;
    /**
     * Used twice: stored in the session properties under its own key, and appended after the
     * greeting line in every message body.
     */
    private String messageText;

    private static final Logger LOGGER = Logger.getLogger(EmailService.class);

    /**
     * Initializes the properties and session for the email service.
     */
    public void initSesionMail() throws SenderException {

        try {
            // Properties is a Hashtable, so any field still null when put below throws
            // NullPointerException; the catch turns that into a SenderException, so every setter
            // feeding these puts must be called first.
            properties = new Properties();

            properties.put(SmtpProperties.MAIL_SMTP_HOST, mailSmtpHost);
            properties.put(SmtpProperties.MAIL_SMTP_STARTTLS_ENABLE, mailSmtpStarttlsEnable);
            properties.put(SmtpProperties.MAIL_SMTP_PORT, mailSmtpPort);
            properties.put(SmtpProperties.MAIL_SMTP_AUTH, mailSmtpAuth);
            properties.put(SmtpProperties.MAIL_SMTP_USER, mailUser);
            properties.put(SmtpProperties.MAIL_SMTP_PASSWORD, mailPassword);
            properties.put(SmtpProperties.MAIL_TRANSPORT_PROTOCOL, mailProtocol);
            properties.put(SmtpProperties.MAIL_SMTP_TIMEOUT, timeOut);
            properties.put(SmtpProperties.MAIL_SMTP_SSL_ENABLE, isSSL);
            properties.put(SmtpProperties.MAIL_SMTP_TEXT_MESSAGE, messageText);

            // Unboxes isSSL; when true, sslSocketFactory must also be set, or the put throws.
            if(isSSL){
                properties.put(SmtpProperties.MAIL_SMTP_SOCKETFACTORY_CLASS, sslSocketFactory);
            }

            // The authenticator reads mailUser and mailPassword from the fields each time it is
            // asked, so later setter calls change the credentials it hands out.
            if (mailSmtpAuth) {
                //Authenticator Authentication
                Authenticator authenticator = new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(mailUser, mailPassword);
                    }
                };

                session = Session.getInstance(properties, authenticator);
            } else {
                // Session no Authentication
                session = Session.getInstance(properties, null);
            }

        } catch (Exception e) {
            // getRootCauseMessage yields text such as "NullPointerException: ..." taken from the
            // innermost cause.
            String causeMessage = ExceptionUtils.getRootCauseMessage(e);
            LOGGER.error("Unable to set properties: " + causeMessage, e);
            throw new SenderException(causeMessage);
        }

    }

    /**
     * Sends an attached document via email.
     */
    public void sendFileAttached(String to, String subject, byte[] bytesFile, String mimeType, String nameAttachedDoc, String toName) throws SenderException {

        try {

            MimeMessage mimeMessage = new MimeMessage(session);
            MimeMultipart mimeMultipart = new MimeMultipart();

            // Create the message body part
            MimeBodyPart mimeBodyPartText = new MimeBodyPart();

            // With toName "Ana" and messageText "See attached." the body is "Estimad@: Ana\nSee
            // attached."; a null toName is concatenated as "null".
            String bodyText = "Estimad@: " + toName + "\n" + messageText;
            // Fill the message
            mimeBodyPartText.setText(bodyText);

            //mimeBodyPart for the attach Document
            MimeBodyPart mimeBodyPartAttach = new MimeBodyPart();

            mimeBodyPartAttach.setFileName(nameAttachedDoc);

            DataSource source = new ByteArrayDataSource(bytesFile, mimeType);
            //set the content of the mimeBodyPart to be the DataHandler of the byte[]
            mimeBodyPartAttach.setDataHandler(new DataHandler(source));

            //start MimeMultipart
            mimeMultipart.addBodyPart(mimeBodyPartText);
            // The text part is added before the attachment, so it comes first in the multipart.
            mimeMultipart.addBodyPart(mimeBodyPartAttach);
            //end MimeMultipart

            mimeMessage.setContent(mimeMultipart);
            // Set From: header field of the header
            mimeMessage.setFrom(new InternetAddress(mailUser));
            // Set To: header field of the header
            mimeMessage.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
            // Set Subject: header field
            mimeMessage.setSubject(subject);

            // Send message
            if (LOGGER.isTraceEnabled()) {
                // Debug output is switched on for the shared session and nothing here switches it
                // off again.
                session.setDebug(true);
            }

            // mailProtocol must yield a transport that is an SMTPTransport, or the cast throws
            // into the outer catch; try-with-resources closes the connection even when sending
            // fails.
            try (SMTPTransport transport = (SMTPTransport) session.getTransport(mailProtocol)) {
                // Host, user and password are passed here directly; the port is taken from the
                // session properties.
                transport.connect(mailSmtpHost, mailUser, mailPassword);

                // getAllRecipients returns just the single TO address set above.
                transport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());

                //get transport response
                LOGGER.debug(transport.getLastServerResponse());
            }
        } catch (Exception e) {
            String causeMessage = ExceptionUtils.getRootCauseMessage(e);
            LOGGER.error("Unable to send the attachment: " + causeMessage, e);
            throw new SenderException("Unable to send the attachment: " + causeMessage);
        }

    }


    /**
     * Both injected values are overwritten if initSesionMail runs afterwards.
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setMailSmtpHost(String mailSmtpHost) {
        this.mailSmtpHost = mailSmtpHost;
    }

    public void setMailSmtpStarttlsEnable(Boolean mailSmtpStarttlsEnable) {
        this.mailSmtpStarttlsEnable = mailSmtpStarttlsEnable;
    }

    public void setMailSmtpPort(Integer mailSmtpPort) {
        this.mailSmtpPort = mailSmtpPort;
    }

    public void setMailSmtpAuth(Boolean mailSmtpAuth) {
        this.mailSmtpAuth = mailSmtpAuth;
    }

    public void setMailUser(String mailUser) {
        this.mailUser = mailUser;
    }

    public void setMailProtocol(String mailProtocol) {
        this.mailProtocol = mailProtocol;
    }

    public void setMailPassword(String mailPassword) {
        this.mailPassword = mailPassword;
    }

    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }

    public void setIsSSL(Boolean isSSL) {
        this.isSSL = isSSL;
    }

    public void setSslSocketFactory(String sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
