/*
 * Checks AdapterConfig.loadConfigProperties against a JDK HttpServer that serves config-server
 * JSON. The server answers only /recordingbank/default, with two property sources. A successful
 * load must hand the merged map to the adapter's setProperties and keep that same map. A failed
 * load must throw ConfigServerException and leave the stored map untouched.
 */
package cc.viridian.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cc.viridian.provider.corebank.SampleBank;
import cc.viridian.provider.exception.ConfigServerException;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A SampleBank that keeps the map it is given. */
class RecordingBank extends SampleBank {
    HashMap<String, Object> received;

    @Override
    public void setProperties(HashMap<String, Object> properties) {
        // Keeps the map instance itself, so the test can compare identity with
        // config.getProperties().
        received = properties;
    }
}

class AdapterConfigTest {

    private HttpServer server;
    private String url;
    private final RecordingBank bank = new RecordingBank();
    private final AdapterConfig config = new AdapterConfig(bank);

    @BeforeEach
    void startConfigServer() throws Exception {
        // Port 0 lets the system pick a free port; url is then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/recordingbank/default", exchange -> {
            // The profile source is listed first and wins: a ends as profile, while b and c each
            // come from the only source that has them.
            byte[] body = ("{\"name\":\"recordingbank\",\"profiles\":[\"default\"],\"propertySources\":["
                    + "{\"name\":\"recordingbank-default.properties\",\"source\":{\"a\":\"profile\",\"b\":\"2\"}},"
                    + "{\"name\":\"recordingbank.properties\",\"source\":{\"a\":\"base\",\"c\":\"3\"}}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterEach
    void stopConfigServer() {
        server.stop(0);
    }

    @Test
    void adapterReceivesTheMergedSourcesEarlierWinning() throws Exception {
        config.loadConfigProperties("default", url);
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("a", "profile");
        expected.put("b", "2");
        expected.put("c", "3");
        assertEquals(expected, bank.received);
        // Same instance, not just equal contents: the adapter and the config share one map.
        assertSame(bank.received, config.getProperties());
    }

    @Test
    void unknownProfileOrClosedPortThrowsAndKeepsProperties() throws Exception {
        HashMap<String, Object> before = config.getProperties();
        // No context serves /recordingbank/other, so the server answers 404, and a non-2xx answer
        // throws ConfigServerException.
        assertThrows(ConfigServerException.class, () -> config.loadConfigProperties("other", url));

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertThrows(ConfigServerException.class, () -> config.loadConfigProperties("default", "http://localhost:" + closedPort));
        // After both failures, the map held before is still the one returned.
        assertSame(before, config.getProperties());
    }
}
