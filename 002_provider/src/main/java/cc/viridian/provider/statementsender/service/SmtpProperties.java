package cc.viridian.provider.statementsender.service;

/**
 * Property keys for the JavaMail SMTP provider. All use the "mail.smtp." prefix, which the library
 * reads for the "smtp" protocol. The "smtps" provider reads "mail.smtps." keys instead.
 */
public interface SmtpProperties {

    /**
     * Default user name for SMTP when none is given to connect.
     */
    String MAIL_SMTP_USER = "mail.smtp.user";
    /**
     * EmailService stores the password under this key as well as passing it to connect and to its
     * Authenticator.
     */
    String MAIL_SMTP_PASSWORD = "mail.smtp.password";
    /**
     * SMTP server host to connect to.
     */
    String MAIL_SMTP_HOST = "mail.smtp.host";
    /**
     * Server port; it defaults to 25 for plain smtp when unset.
     */
    String MAIL_SMTP_PORT = "mail.smtp.port";
    /**
     * If true, the transport attempts the AUTH command when connecting.
     */
    String MAIL_SMTP_AUTH = "mail.smtp.auth";
    /**
     * If true, the connection switches to TLS with STARTTLS before login when the server supports
     * it. MAIL_SMTP_STARTTLS_REQUIRED makes that switch mandatory.
     */
    String MAIL_SMTP_STARTTLS_ENABLE = "mail.smtp.starttls.enable";
    /**
     * Protocol used by getTransport() when called with no argument. EmailService names its
     * protocol explicitly instead.
     */
    String MAIL_TRANSPORT_PROTOCOL = "mail.transport.protocol";
    /**
     * Socket read timeout in milliseconds; the default is infinite.
     */
    String MAIL_SMTP_TIMEOUT = "mail.smtp.timeout";
    /**
     * If true, SSL is used from the start of the connection rather than negotiated later.
     */
    String MAIL_SMTP_SSL_ENABLE = "mail.smtp.ssl.enable";
    /**
     * Not a library key. EmailService stores its body text here but builds messages from its own
     * field.
     */
    String MAIL_SMTP_TEXT_MESSAGE = "mail.smtp.text.message";
    /**
     * Name of a javax.net.SocketFactory class used to create SMTP sockets. EmailService sets it
     * only when SSL is enabled.
     */
    String MAIL_SMTP_SOCKETFACTORY_CLASS = "mail.smtp.socketFactory.class";

    // Timeout to establish the TCP connection (in milliseconds). Default is
    // infinite timeout.
    String MAIL_SMTP_CONNECTIONTIMEOUT = "mail.smtp.connectiontimeout";

    // Socket write timeout value (in milliseconds). The default is infinite
    // timeout.
    String MAIL_SMTP_WRITETIMEOUT = "mail.smtp.writetimeout";

    // Email address to use for SMTP MAIL command. This sets the envelope
    // return address. By default, Transport uses the from address in the
    // message.
    String MAIL_SMTP_FROM = "mail.smtp.from";

    // Local host name used in the SMTP HELO or EHLO command. Default is
    // InetAddress.getLocalHost().getHostName(). Should not normally need to
    // be set if your JDK and your name service are configured properly.
    String MAIL_SMTP_LOCALHOST = "mail.smtp.localhost";

    // Local address (host name) to bind to when creating the SMTP socket.
    // Defaults to the address picked by the Socket class. Should not normally
    // need to be set, but useful with multi-homed hosts where it's important
    // to pick a particular local address to bind to.
    String MAIL_SMTP_LOCALADDRESS = "mail.smtp.localaddress";

    // Local port number to bind to when creating the SMTP socket. Defaults
    // to the port number picked by the Socket class.
    String MAIL_SMTP_LOCALPORT = "mail.smtp.localport";

    // If false, do not attempt to sign on with the EHLO command. Defaults to
    // true. Normally failure of the EHLO command will fallback to the HELO
    // command; this property exists only for servers that don't fail EHLO
    // properly or don't implement EHLO properly.
    String MAIL_SMTP_EHLO = "mail.smtp.ehlo";

    // SMTP authentication will usually succeed when using the appropriate
    // transport protocol (see the mail.transport.protocol property). However,
    // the server may not support the SMTP AUTH command or the demands of the
    // particular authentication mechanism may not be met by the implementation
    // of the javax.security.auth.CallbackHandler in use. If the authentication
    // fails, but the javax.mail.Transport.connect(user, password) method
    // succeeds, then try changing these properties.
    // The mail.smtp.auth.mechanisms property specifies the list of
    // authentication mechanisms, separated by spaces, that should be tried,
    // in the order listed. Default is "LOGIN PLAIN DIGEST-MD5 NTLM".
    // Unfortunately, AUTH LOGIN doesn't conform to the specification and
    // isn't supported (at least properly) by older versions of SMTP Auth
    // (such as Microsoft's). If SMTP Auth is used with one of those older
    // servers, the "LOGIN" mechanism should be removed from the list of
    // authentication mechanisms. Individual mechanisms can be excluded
    // using the mail.smtp.auth.*.disable properties described below.
    String MAIL_SMTP_AUTH_MECHANISMS = "mail.smtp.auth.mechanisms";

    // If true, prevents use of the AUTH LOGIN command. Default is false.
    String MAIL_SMTP_AUTH_LOGIN_DISABLE = "mail.smtp.auth.login.disable";

    // If true, prevents use of the AUTH PLAIN command. Default is false.
    String MAIL_SMTP_AUTH_PLAIN_DISABLE = "mail.smtp.auth.plain.disable";

    // If true, prevents use of the AUTH DIGEST-MD5 command. Default is false.
    String MAIL_SMTP_AUTH_DIGEST_MD5_DISABLE = "mail.smtp.auth.digest.md5.disable";

    // If true, prevents use of the AUTH NTLM command. Default is false.
    String MAIL_SMTP_AUTH_NTLM_DISABLE = "mail.smtp.auth.ntlm.disable";

    // The NTLM authentication domain.
    String MAIL_SMTP_AUTH_NTLM_DOMAIN = "mail.smtp.auth.ntlm.domain";

    // The NTLM authentication flags.
    String MAIL_SMTP_AUTH_NTLM_FLAGS = "mail.smtp.auth.ntlm.flags";

    // If true, prevents use of the AUTH XOAUTH2 command. Default is false.
    String MAIL_SMTP_AUTH_XOAUTH2_DISABLE = "mail.smtp.auth.xoauth2.disable";

    // The submitter to use in the AUTH tag in the MAIL FROM command.
    // Typically used by a mail relay to pass along information about the
    // original submitter of the message. See also the
    // setSubmitter method of SMTPMessage.
    // Mail clients typically do not use this.
    String MAIL_SMTP_SUBMITTER = "mail.smtp.submitter";

    // The NOTIFY option to the RCPT command. Either NEVER, or some combination
    // of SUCCESS, FAILURE, and DELAY (separated by commas).
    String MAIL_SMTP_DSN_NOTIFY = "mail.smtp.dsn.notify";

    // The RET option to the MAIL command. Either FULL or HDRS.
    String MAIL_SMTP_DSN_RET = "mail.smtp.dsn.ret";

    // If set to true, and the server supports the 8BITMIME extension, text
    // parts of messages that use the "quoted-printable" or "base64" encodings
    // are converted to use "8bit" encoding if they follow the RFC2045 rules
    // for 8bit text.
    String MAIL_SMTP_ALLOW8BITMIME = "mail.smtp.allow8bitmime";

    // If set to true, and a message has some valid and some invalid
    // addresses, send the message anyway, reporting the partial failure with
    // a SendFailedException. If set to false (the default), the message is
    // not sent to any of the recipients if there is an invalid recipient
    // address.
    String MAIL_SMTP_SENDPARTIAL = "mail.smtp.sendpartial";

    // If set to true, use SASL to perform authentication.
    // Defaults to false.
    String MAIL_SMTP_SASL_ENABLE = "mail.smtp.sasl.enable";

    // A SPACE or COMMA separated list of SASL mechanism names to try to use.
    String MAIL_SMTP_SASL_MECHANISMS = "mail.smtp.sasl.mechanisms";

    // The authorization ID to use in the SASL authentication. If not set, the
    // authentication ID (user name) is used.
    String MAIL_SMTP_SASL_AUTHORIZATIONID = "mail.smtp.sasl.authorizationid";

    // The realm to use with DIGEST-MD5 authentication.
    String MAIL_SMTP_SASL_REALM = "mail.smtp.sasl.realm";

    // If set to true, the canonical host name is passed to the SASL
    // mechanism instead of the host name used to connect.
    String MAIL_SMTP_SASL_USECANONICALHOSTNAME = "mail.smtp.sasl.usecanonicalhostname";

    // If set to false, the QUIT command is sent and the connection is
    // immediately closed. If set to true (the default), causes the transport
    // to wait for the response to the QUIT command.
    String MAIL_SMTP_QUITWAIT = "mail.smtp.quitwait";

    // If set to true, causes the transport to include an SMTPAddressSucceededException
    // for each address that is successful. Note also that this will cause a
    // SendFailedException to be thrown from the sendMessage method of
    // SMTPTransport even if all addresses were correct and the message was
    // sent successfully.
    String MAIL_SMTP_REPORTSUCCESS = "mail.smtp.reportsuccess";

    // If set, specifies the name of a class that implements the
    // javax.net.SocketFactory interface. This class will be used to create
    // SMTP sockets. Note that this is an instance of a class, not a name,
    // and must be set using the put method, not the setProperty method.
    String MAIL_SMTP_SOCKETFACTORY = "mail.smtp.socketFactory";

    // If set to true, failure to create a socket using the specified socket
    // factory class will cause the socket to be created using the
    // java.net.Socket class. Defaults to true.
    String MAIL_SMTP_SOCKETFACTORY_FALLBACK = "mail.smtp.socketFactory.fallback";

    // Specifies the port to connect to when using the specified socket
    // factory. If not set, the default port will be used.
    String MAIL_SMTP_SOCKETFACTORY_PORT = "mail.smtp.socketFactory.port";

    // If set to true, check the server identity as specified by RFC 2595.
    // Defaults to false.
    String MAIL_SMTP_SSL_CHECKSERVERIDENTITY = "mail.smtp.ssl.checkserveridentity";

    // If set, and a socket factory hasn't been specified, enables use of a
    // MailSSLSocketFactory. If set to "*", all hosts are trusted. If set to a
    // whitespace separated list of hosts, those hosts are trusted. Otherwise,
    // trust depends on the certificate the server presents.
    String MAIL_SMTP_SSL_TRUST = "mail.smtp.ssl.trust";

    // If set, specifies the name of a class that extends the
    // javax.net.ssl.SSLSocketFactory class. This class will be used to
    // create SMTP SSL sockets. Note that this is an instance of a class,
    // not a name, and must be set using the put method, not the
    // setProperty method.
    String MAIL_SMTP_SSL_SOCKETFACTORY = "mail.smtp.ssl.socketFactory";

    // If set, specifies the name of a class that extends the
    // javax.net.ssl.SSLSocketFactory class. This class will be used to
    // create SMTP SSL sockets. If set, the value of the
    // mail.smtp.ssl.socketFactory property will be ignored.
    String MAIL_SMTP_SSL_SOCKETFACTORY_CLASS = "mail.smtp.ssl.socketFactory.class";

    // Specifies the port to connect to when using the specified socket
    // factory. If not set, the default port will be used.
    String MAIL_SMTP_SSL_SOCKETFACTORY_PORT = "mail.smtp.ssl.socketFactory.port";

    // Specifies the SSL protocols that will be enabled for SSL connections.
    // The property value is a whitespace separated list of tokens acceptable
    // to the javax.net.ssl.SSLSocket.setEnabledProtocols method.
    String MAIL_SMTP_SSL_PROTOCOLS = "mail.smtp.ssl.protocols";

    // Specifies the SSL cipher suites that will be enabled for SSL connections.
    // The property value is a whitespace separated list of tokens acceptable
    // to the javax.net.ssl.SSLSocket.setEnabledCipherSuites method.
    String MAIL_SMTP_SSL_CIPHERSUITES = "mail.smtp.ssl.ciphersuites";

    // If true, require the use of the STARTTLS command. If the server doesn't
    // support the STARTTLS command, or the command fails, the connect method
    // will fail. Defaults to false.
    String MAIL_SMTP_STARTTLS_REQUIRED = "mail.smtp.starttls.required";

    /**
     * Host name of an HTTP proxy through which the SMTP connection is opened.
     */
    String MAIL_SMTP_PROXY_HOST = "mail.smtp.proxy.host";

    /**
     * Port of that HTTP proxy; it defaults to 80.
     */
    String MAIL_SMTP_PROXY_PORT = "mail.smtp.proxy.port";

    /**
     * User name for authenticating to the HTTP proxy.
     */
    String MAIL_SMTP_PROXY_USER = "mail.smtp.proxy.user";

    /**
     * Password for authenticating to the HTTP proxy.
     */
    String MAIL_SMTP_PROXY_PASSWORD = "mail.smtp.proxy.password";

    /**
     * Host name of a SOCKS5 proxy for the SMTP connection.
     */
    String MAIL_SMTP_SOCKS_HOST = "mail.smtp.socks.host";

    /**
     * Port of the SOCKS5 proxy; it defaults to 1080.
     */
    String MAIL_SMTP_SOCKS_PORT = "mail.smtp.socks.port";

    /**
     * Extension string appended to the MAIL command.
     */
    String MAIL_SMTP_MAILEXTENSION = "mail.smtp.mailextension";

    /**
     * If true, isConnected checks the connection with RSET instead of NOOP.
     */
    String MAIL_SMTP_USERSET = "mail.smtp.userset";

    /**
     * If true (the default), a NOOP counts as success only on a 250 reply.
     */
    String MAIL_SMTP_NOOP_STRICT = "mail.smtp.noop.strict";

}
