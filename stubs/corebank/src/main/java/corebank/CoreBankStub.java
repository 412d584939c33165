/*
 * An HTTP server on localhost, using the port given as the first argument or 8090 by default,
 * answers JSON requests under /corebank/ from the customers array in corebank-data.json, which it
 * reads once at startup. A statement request returns the movements of one account between from and
 * to inclusive, together with the balance just before from and the balance after the last movement
 * in range. Customer lookups by code, carnet number, name or account return customers with their
 * accounts stripped of movements. Unknown paths give 404, and any runtime failure, such as an
 * unparsable date, gives 400 with a detalle message.
 */
package corebank;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the bank's core system that DummyBank calls: a small REST server answering from its
 * own data file, corebank-data.json. Paths (named in config/dummybank.properties):
 * GET /corebank/statement?accountCode=&from=&to=, POST /corebank/customers/code {"customerCode"},
 * POST /corebank/customers/carnet {"carnetNumber"}, GET /corebank/customers/name/{name},
 * POST /corebank/customers/account {"accountCode"}.
 */
public class CoreBankStub {

    private static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);

    private final JsonNode customers;

    CoreBankStub(JsonNode customers) {
        this.customers = customers;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        JsonNode data;
        try (InputStream in = CoreBankStub.class.getResourceAsStream("/corebank-data.json")) {
            data = MAPPER.readTree(in);
        }
        CoreBankStub stub = new CoreBankStub(data.get("customers"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/corebank/", stub::handle);
        server.start();
        System.out.println("core bank stand-in listening on http://localhost:" + port + "/corebank/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/corebank/statement")) {
                statement(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/corebank/customers/name/")) {
                String name = path.substring("/corebank/customers/name/".length()).toLowerCase();
                ArrayNode list = MAPPER.createArrayNode();
                for (JsonNode customer : customers) {
                    if (customerName(customer).toLowerCase().contains(name)) {
                        ObjectNode entry = customer.deepCopy();
                        entry.set("accounts", accountsWithoutMovements(customer));
                        list.add(entry);
                    }
                }
                send(exchange, 200, MAPPER.createObjectNode().set("customerList", list));
            } else if (path.equals("/corebank/customers/code")) {
                String customerCode = body(exchange, "customerCode");
                products(exchange, c -> c.path("custCode").asText().equals(customerCode));
            } else if (path.equals("/corebank/customers/carnet")) {
                String carnetNumber = body(exchange, "carnetNumber");
                products(exchange, c -> c.path("person").path("perPersonalIdNum").asText().equals(carnetNumber));
            } else if (path.equals("/corebank/customers/account")) {
                String accountCode = body(exchange, "accountCode");
                ArrayNode responses = MAPPER.createArrayNode();
                for (JsonNode customer : customers) {
                    if (account(customer, accountCode) != null) {
                        responses.add(products(customer));
                    }
                }
                send(exchange, 200, MAPPER.createObjectNode().set("responses", responses));
            } else {
                send(exchange, 404, error("No existe el recurso " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("Solicitud invalida: " + e.getMessage()));
        }
    }

    /** The movements of one account dated from..to inclusive, with the balances around them. */
    private void statement(HttpExchange exchange, Map<String, String> query) throws IOException {
        String accountCode = query.get("accountCode");
        LocalDate from = LocalDate.parse(query.get("from"));
        LocalDate to = LocalDate.parse(query.get("to"));
        for (JsonNode customer : customers) {
            JsonNode account = account(customer, accountCode);
            if (account == null) {
                continue;
            }
            JsonNode movements = account.path("movements");
            // the balance before the account's first movement, or its balance when it has none
            BigDecimal balance = movements.size() == 0 ? account.path("accBalanceA").decimalValue()
                    : movements.get(0).path("saldo").decimalValue().subtract(signed(movements.get(0)));
            ArrayNode inRange = MAPPER.createArrayNode();
            for (JsonNode movement : movements) {
                LocalDate date = LocalDate.parse(movement.path("date").asText().substring(0, 10));
                if (date.isBefore(from)) {
                    balance = movement.path("saldo").decimalValue();
                } else if (!date.isAfter(to)) {
                    inRange.add(movement);
                }
            }
            ObjectNode statement = MAPPER.createObjectNode();
            statement.put("ownerName", customerName(customer));
            statement.put("accountCode", accountCode);
            statement.put("currentDate", LocalDate.now().toString());
            statement.put("lapseDate", from + " - " + to);
            statement.put("balanceLapseDate", balance);
            statement.put("balanceCurrentDate", inRange.size() == 0 ? balance : inRange.get(inRange.size() - 1).path("saldo").decimalValue());
            statement.put("sizeMovements", inRange.size());
            statement.set("movements", inRange);
            send(exchange, 200, statement);
            return;
        }
        send(exchange, 404, error("La cuenta " + accountCode + " no existe"));
    }

    private void products(HttpExchange exchange, Predicate<JsonNode> wanted) throws IOException {
        for (JsonNode customer : customers) {
            if (wanted.test(customer)) {
                send(exchange, 200, products(customer));
                return;
            }
        }
        send(exchange, 404, error("El cliente no existe"));
    }

    /** A customer as DummyProducts: clienteId, estado, persona, cuentas, accountsSize. */
    private static ObjectNode products(JsonNode customer) {
        ObjectNode products = MAPPER.createObjectNode();
        products.put("clienteId", customer.path("custCode").asText());
        products.put("estado", customer.path("custState").asText());
        if (customer.has("person")) {
            products.set("persona", customer.get("person"));
        }
        ArrayNode accounts = accountsWithoutMovements(customer);
        products.set("cuentas", accounts);
        products.put("accountsSize", String.valueOf(accounts.size()));
        return products;
    }

    private static ArrayNode accountsWithoutMovements(JsonNode customer) {
        ArrayNode accounts = MAPPER.createArrayNode();
        for (JsonNode account : customer.path("accounts")) {
            accounts.add(((ObjectNode) account.deepCopy()).without("movements"));
        }
        return accounts;
    }

    private static JsonNode account(JsonNode customer, String accountCode) {
        for (JsonNode account : customer.path("accounts")) {
            if (account.path("accCode").asText().equals(accountCode)) {
                return account;
            }
        }
        return null;
    }

    private static String customerName(JsonNode customer) {
        return customer.has("person") ? customer.get("person").path("perFullName").asText()
                : customer.path("legal").path("legTradeName").asText();
    }

    private static BigDecimal signed(JsonNode movement) {
        BigDecimal amount = movement.path("monto").decimalValue();
        return "D".equals(movement.path("debitoCredito").asText()) ? amount.negate() : amount;
    }

    private static String body(HttpExchange exchange, String field) {
        try (InputStream in = exchange.getRequestBody()) {
            return MAPPER.readTree(in).path(field).asText();
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static ObjectNode error(String detail) {
        return MAPPER.createObjectNode().put("detalle", detail);
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
