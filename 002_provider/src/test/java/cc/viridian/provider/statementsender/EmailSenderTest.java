/*
 * Exercises the EMAILSENDER adapter against an in-process GreenMail SMTP server. Each test builds
 * a settings map for a chosen port, hands it to setProperties, sends one fixed StatementDocument
 * and checks the SendStatementResponse together with what the server received. The delivery test
 * also captures the SMTP dialogue written to System.out at trace level, to show the transport is
 * closed. The failure test covers a missing setting and an unreachable port.
 */
package cc.viridian.provider.statementsender;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.viridian.provider.StatementSenderProvider;
import cc.viridian.provider.model.StatementDocument;
import cc.viridian.provider.payload.ResponseErrorCode;
import cc.viridian.provider.payload.SendStatementResponse;
import cc.viridian.provider.spi.StatementSender;
import cc.viridian.provider.statementsender.service.EmailService;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class EmailSenderTest
{
    /**
     * A dynamic port avoids clashing with other listeners, and disabled authentication lets the
     * server accept the unauthenticated session that mail.smtp.auth=false asks for.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort())
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

    private final StatementSender sender = StatementSenderProvider.getInstance().getAdapter("EMAILSENDER").getAdapter();

    /**
     * These bytes are later compared byte for byte with the received attachment.
     */
    private final StatementDocument document = new StatementDocument("extracto".getBytes(StandardCharsets.UTF_8), "application/pdf",
            "ana@bank.local", "Ana Rojas", "Extracto enero", "extracto.pdf", "A100", 1);

    private HashMap<String, Object> settings(int port)
    {
        HashMap<String, Object> properties = new HashMap<>();
        // Most keys are Jakarta Mail session properties; mail.smtp.user also becomes the From
        // address and mail.smtp.text.message the body after the greeting, as the assertions below
        // show.
        properties.put("mail.smtp.host", "localhost");
        properties.put("mail.smtp.port", String.valueOf(port));
        properties.put("mail.smtp.starttls.enable", "false");
        properties.put("mail.smtp.auth", "false");
        properties.put("mail.smtp.user", "statements@bank.local");
        properties.put("mail.smtp.password", "");
        properties.put("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.timeout", "5000");
        properties.put("mail.smtp.ssl.enable", "false");
        properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        properties.put("mail.smtp.text.message", "Adjuntamos su extracto.");
        return properties;
    }

    @Test
    void providerFindsEmailSenderByUpperCaseName()
    {
        assertTrue(sender instanceof EmailSender);
        assertNull(StatementSenderProvider.getInstance().getAdapter("emailsender"));
    }

    @Test
    void statementIsMailedWithTheDocumentAttached() throws Exception
    {
        sender.setProperties(settings(greenMail.getSmtp().getPort()));
        // At trace level the session writes its SMTP dialogue to System.out.
        Logger.getLogger(EmailService.class).setLevel(Level.TRACE);
        // The original stream is kept so the finally block can put it back even if the send
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream dialogue = new ByteArrayOutputStream();
        // Autoflush makes each printed line reach the buffer at once.
        System.setOut(new PrintStream(dialogue, true));
        SendStatementResponse response;
        try
        {
            response = sender.sendStatement(document);
        }
        finally
        {
            System.setOut(out);
            // A null level makes the logger inherit its level again, undoing the TRACE set above.
            Logger.getLogger(EmailService.class).setLevel(null);
        }

        assertFalse(response.getHasError(), response.getErrorDesc());
        // QUIT at the start of a line in the captured dialogue shows the sender closed the
        // transport after sending.
        assertTrue(dialogue.toString().contains("\nQUIT"), "the transport is closed after the send");
        assertEquals(ResponseErrorCode.SUCCESS, response.getErrorCode());
        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("ana@bank.local", received[0].getAllRecipients()[0].toString());
        assertEquals("statements@bank.local", received[0].getFrom()[0].toString());
        assertEquals("Extracto enero", received[0].getSubject());
        MimeMultipart parts = (MimeMultipart) received[0].getContent();
        // Part 0 is the text body: the greeting, the recipient's name, a newline and
        // mail.smtp.text.message. CRLF line ends from the SMTP transfer are folded to LF before
        // comparing.
        assertEquals("Estimad@: Ana Rojas\nAdjuntamos su extracto.", parts.getBodyPart(0).getContent().toString().replace("\r\n", "\n"));
        assertEquals("extracto.pdf", parts.getBodyPart(1).getFileName());
        assertArrayEquals(document.getDocument(), parts.getBodyPart(1).getInputStream().readAllBytes());
    }

    @Test
    void missingSettingIsFinalAndClosedPortIsRetried() throws Exception
    {
        HashMap<String, Object> properties = settings(greenMail.getSmtp().getPort());
        // Without the body text, the send fails as CONVERSION_ERROR and is not marked for retry.
        properties.remove("mail.smtp.text.message");
        sender.setProperties(properties);
        SendStatementResponse missing = sender.sendStatement(document);
        assertEquals(ResponseErrorCode.CONVERSION_ERROR, missing.getErrorCode());
        assertFalse(missing.getShouldRetryAgain());

        int closedPort;
        // Binding port 0 and then closing the socket yields a port number with nothing listening
        // on it.
        try (ServerSocket socket = new ServerSocket(0))
        {
            closedPort = socket.getLocalPort();
        }
        sender.setProperties(settings(closedPort));
        SendStatementResponse unreachable = sender.sendStatement(document);
        // A refused connection is a NETWORK_ERROR marked for retry, and no message reaches the
        // server.
        assertEquals(ResponseErrorCode.NETWORK_ERROR, unreachable.getErrorCode());
        assertTrue(unreachable.getShouldRetryAgain());
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
