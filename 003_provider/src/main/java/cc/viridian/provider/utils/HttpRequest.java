package cc.viridian.provider.utils;

import cc.viridian.provider.exception.ConfigServerException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Calls to the Spring Cloud Config Server.
 */
public class HttpRequest {

    static final Logger logger = Logger.getLogger(HttpRequest.class);

    /**
     * GET {configServerUrl}/{application}/{profile}. The server lists its property sources in order
     * of precedence, so a source listed earlier wins over a later one.
     *
     * @return the sources merged into one map, empty when there is no property source
     * @throws ConfigServerException when the server can't be reached, answers non-2xx or the body
     * can't be read
     */
    public static HashMap<String, Object> getConfigFromConfigServer(String configServerUrl, String application, String profile) throws ConfigServerException {
        String address = configServerUrl + "/" + application + "/" + profile;
        logger.info("GET " + address);
        ObjectMapper mapper = new ObjectMapper();
        JsonNode body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestProperty("Accept", "application/json");
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new ConfigServerException("Config server answered HTTP " + status + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                body = mapper.readTree(in);
            }
        } catch (IOException e) {
            throw new ConfigServerException("Can not read config from " + address + ": " + e, e);
        }

        HashMap<String, Object> properties = new HashMap<>();
        JsonNode sources = body.path("propertySources");
        for (int i = sources.size() - 1; i >= 0; i--) {
            Map<String, Object> source = mapper.convertValue(sources.get(i).get("source"), Map.class);
            if (source != null) {
                properties.putAll(source);
            }
        }
        return properties;
    }
}
