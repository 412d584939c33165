/*
 * A command-line host that either lists the adapters the core bank and sender provider singletons
 * know, or picks one adapter by name, loads its settings for a profile from the config server URL,
 * and calls it. main dispatches on the command and the argument count together. coreBank and send
 * both look the adapter up, exit with status 1 when it is absent, and call loadConfigProperties
 * before getAdapter. Each call prints the response's hasError, errorCode and errorDesc before any
 * payload. A ConfigServerException thrown while loading settings ends the program with its
 * message.
 */
package cc.viridian.provider.example;

import cc.viridian.provider.AdapterConfig;
import cc.viridian.provider.CoreBankProvider;
import cc.viridian.provider.SenderConfig;
import cc.viridian.provider.StatementSenderProvider;
import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.model.StatementDetail;
import cc.viridian.provider.model.StatementDocument;
import cc.viridian.provider.payload.CustomerResponse;
import cc.viridian.provider.payload.CustomerSearchResponse;
import cc.viridian.provider.payload.GetStatementResponse;
import cc.viridian.provider.payload.ResponseAbstract;
import cc.viridian.provider.payload.SendStatementResponse;
import cc.viridian.provider.spi.CoreBank;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;

/**
 * Does the host's part: takes the providers, picks an adapter by name, loads its settings from the
 * config server, then calls it.
 *
 * java -jar example/target/provider-example.jar CONFIG_URL PROFILE COMMAND ARGS...
 */
public class ProviderExample {

    private static final String USAGE = "usage: CONFIG_URL PROFILE COMMAND ARGS...\n"
            + "  adapters\n"
            + "  statement ADAPTER ACCOUNT TYPE CURRENCY FROM TO   (dates yyyy-MM-dd)\n"
            + "  customer ADAPTER id|identification|name|account VALUE\n"
            + "  send SENDER FILE TO NAME TITLE";

    public static void main(String[] args) throws IOException {
        // exit calls System.exit, so with fewer than three arguments nothing below runs.
        if (args.length < 3) {
            exit(USAGE);
        }
        String url = args[0];
        String profile = args[1];
        try {
            // The key joins the command with the total argument count, so a wrong count falls to
            // the default usage message. For example, statement with ADAPTER, ACCOUNT, TYPE,
            // CURRENCY, FROM and TO, plus CONFIG_URL, PROFILE and the command itself, makes 9
            // arguments and gives "statement/9".
            switch (args[2] + "/" + args.length) {
                case "adapters/3":
                    adapters();
                    break;
                case "statement/9":
                    // LocalDate.parse only accepts ISO yyyy-MM-dd. A malformed date throws
                    // DateTimeParseException, which is not caught here.
                    GetStatementResponse statement = coreBank(args[3], profile, url)
                            .getStatement(args[4], args[5], args[6], LocalDate.parse(args[7]), LocalDate.parse(args[8]));
                    printErrorFields(statement);
                    // The error fields are printed first, and the statement itself may be null, so
                    // the header and details are printed only when it is present.
                    if (statement.getStatement() != null) {
                        System.out.println(statement.getStatement().getHeader());
                        for (StatementDetail detail : statement.getStatement().getDetails()) {
                            System.out.println("  " + detail);
                        }
                    }
                    break;
                case "customer/6":
                    customer(coreBank(args[3], profile, url), args[4], args[5]);
                    break;
                case "send/8":
                    send(args, profile, url);
                    break;
                default:
                    exit(USAGE);
            }
        } catch (ConfigServerException e) {
            // The cause's message is appended in parentheses only when a cause exists, for example
            // "ConfigServerException: msg (Connection refused)".
            exit("ConfigServerException: " + e.getMessage() + (e.getCause() == null ? "" : " (" + e.getCause().getMessage() + ")"));
        }
    }

    private static void adapters() {
        for (AdapterConfig config : CoreBankProvider.getInstance().getAdapters().values()) {
            System.out.println(config.getName().toUpperCase() + " name=" + config.getName() + " class=" + config.getClassName()
                    + " version=" + config.getVersion() + " corebankVersion=" + config.getCorebankVersion());
        }
        for (SenderConfig config : StatementSenderProvider.getInstance().getAdapters().values()) {
            System.out.println(config.getName().toUpperCase() + " name=" + config.getName() + " class=" + config.getClassName()
                    + " version=" + config.getVersion() + " corebankVersion=" + config.getCorebankVersion()
                    + " senderVersion=" + config.getSenderVersion());
        }
    }

    /**
     * Settings for the given profile are fetched from the config server before the adapter
     * instance is returned. A ConfigServerException from that fetch propagates to main.
     */
    private static CoreBank coreBank(String name, String profile, String url) throws ConfigServerException {
        AdapterConfig config = CoreBankProvider.getInstance().getAdapter(name);
        if (config == null) {
            exit("no corebank adapter " + name);
        }
        config.loadConfigProperties(profile, url);
        return config.getAdapter();
    }

    private static void customer(CoreBank bank, String by, String value) {
        CustomerSearchResponse response;
        switch (by) {
            case "id":
                response = bank.findByCustomerId(value);
                break;
            case "identification":
                response = bank.findByIdentificationNumber(value);
                break;
            case "name":
                response = bank.findByName(value);
                break;
            case "account":
                response = bank.findByAccountCode(value);
                break;
            default:
                exit(USAGE);
                // exit never returns, but this return lets the compiler treat response as
                // definitely assigned after the switch.
                return;
        }
        printErrorFields(response);
        // A null customer list prints nothing beyond the error fields.
        if (response.getCustomerResponseList() != null) {
            for (CustomerResponse customer : response.getCustomerResponseList()) {
                System.out.println(customer);
            }
        }
    }

    private static void send(String[] args, String profile, String url) throws ConfigServerException, IOException {
        // args[3] is SENDER, and args[4] through args[7] are FILE, TO, NAME and TITLE, matching
        // the "send/8" usage line.
        SenderConfig config = StatementSenderProvider.getInstance().getAdapter(args[3]);
        if (config == null) {
            exit("no sender adapter " + args[3]);
        }
        config.loadConfigProperties(profile, url);
        Path file = Paths.get(args[4]);
        // probeContentType returns null when the platform cannot tell the type, so the document
        // falls back to application/octet-stream.
        String mimeType = Files.probeContentType(file);
        // The whole file is read into memory, and its bare file name, without directories, is
        // passed along with the TO, NAME and TITLE arguments.
        StatementDocument document = new StatementDocument(Files.readAllBytes(file),
                mimeType == null ? "application/octet-stream" : mimeType, args[5], args[6], args[7],
                file.getFileName().toString(), null, 1);
        SendStatementResponse response = config.getAdapter().sendStatement(document);
        printErrorFields(response);
        // Unlike the other commands, send also prints the adapter's shouldRetryAgain flag.
        System.out.println("shouldRetryAgain=" + response.getShouldRetryAgain());
    }

    private static void printErrorFields(ResponseAbstract response) {
        System.out.println("hasError=" + response.getHasError() + " errorCode=" + response.getErrorCode()
                + " errorDesc=" + response.getErrorDesc());
    }

    /**
     * The message goes to standard error and the JVM stops with status 1, so callers never
     * continue after this call.
     */
    private static void exit(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
