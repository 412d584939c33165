/*
 * Answers bank statement and customer-search requests by calling HTTP endpoints with OkHttp and
 * turning each outcome into a GetStatementResponse or CustomerSearchResponse. Each public
 * operation first validates its argument with ValidateArgument. It then builds its endpoint from
 * properties keyed "dummybank.<operationName>.<field>" through urlBuilder, sends the request and
 * hands the response to MaperStatementEntity or to its own error handling. setProperties stores
 * the map and checks the keys of all five operations; the map must be present before any operation
 * runs, or urlBuilder yields null and the operation returns a final error. Every operation writes
 * the shared url field before it builds its request.
 */
package cc.viridian.provider.corebank;

import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.payload.CustomerSearchResponse;
import cc.viridian.provider.payload.GetStatementResponse;
import cc.viridian.provider.payload.ResponseErrorCode;
import cc.viridian.provider.spi.CoreBank;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class DummyBank implements CoreBank{
    static final Logger LOGGER = Logger.getLogger(DummyBank.class);
    /**
     * Configuration map supplied by the two-argument constructor or by setProperties; while it is
     * null, urlBuilder returns null.
     */
    private HashMap<String,Object> properties;
    /**
     * Holds the last URL an operation built; getStatement assigns it and successfulResponse reads
     * it from here, so successfulResponse depends on that assignment happening first.
     */
    private String url;


    /**
     * Leaves properties and url null, so setProperties has to run before an operation can build a
     * URL.
     */
    public DummyBank() {
        LOGGER.info("*********************************** D U M M Y   B A N K    ++++++++++");
    }

    /**
     * Stores the map without running checkProperties, so missing keys only show up as shorter URLs
     * later; the url given here is replaced on the next operation call.
     */
    public DummyBank(HashMap<String, Object> properties, String url) {
        this.properties = properties;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String urlBuilder(String method) {
        if(properties != null) {
            String urlTmp = "";
            if (properties.containsKey("dummybank."+method+".ssl")) {
                // The value is compared through toString, so a Boolean false and the string
                // "false" both select http; any other value, such as "true" or "FALSE", selects
                // https.
                if (properties.get("dummybank."+method+".ssl").toString().equals("false")) {
                    urlTmp = "http://";
                } else {
                   urlTmp = "https://";
                }

            }
            if (properties.containsKey("dummybank."+method+".host")) {
                urlTmp = urlTmp + properties.get("dummybank."+method+".host");
            }
            if (properties.containsKey("dummybank."+method+".port")) {
                urlTmp = urlTmp + ":" + properties.get("dummybank."+method+".port");
            }
            if (properties.containsKey("dummybank."+method+".path")) {
                urlTmp = urlTmp + properties.get("dummybank."+method+".path");
            }
            return  urlTmp;
        }else {
            LOGGER.error("Failed to retrieve properties of the configserver");
            return null;
        }
    }

    @Override
    public void setProperties(HashMap<String, Object> properties) throws ConfigServerException{
        // The map is stored before the check, so after a ConfigServerException the invalid map
        // stays in place and the operations still read it.
        this.properties = properties;
        try {
            checkProperties(this.properties);
            LOGGER.info("Properties checked.");
        }catch (ConfigServerException csEx){
            throw new ConfigServerException("Error getting properties. Some properties may no exist.",csEx);
        }
    }

    @Override
    public GetStatementResponse getStatement(String account,String type,String currency, LocalDate dateFrom, LocalDate dateTo){
        // All four checks must pass; if any one fails, the method skips the HTTP call and returns
        // a final INVALID_ACCOUNT error.
        if(ValidateArgument.isAccount(account) && ValidateArgument.isCurrency(currency) && ValidateArgument.isType(type)
                && ValidateArgument.isValidDate(dateFrom, dateTo)){

            try {
                // The anonymous class reports its enclosing method, so this yields "getStatement"
                // and selects the "dummybank.getStatement.*" keys; renaming the method changes
                // which properties are read.
                url = this.urlBuilder(new Object(){}.getClass().getEnclosingMethod().getName());
                if (url != null) {
                    LOGGER.info("url:"+url);
                    return successfulResponse(account, type, currency, dateFrom, dateTo);
                }else{
                    return GetStatementResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed to retrieve properties of the configserver");
                }
            }catch(Exception e){
                // Only a root cause whose message contains "NoRouteToHost" produces a retryable
                // error; every other exception ends the request for good.
                String causeMessage = ExceptionUtils.getRootCauseMessage(e);
                Pattern p = Pattern.compile("NoRouteToHost");
                if(p.matcher(causeMessage).find()){
                    //Host inalcanzable: se permite reintentar
                    return GetStatementResponse.withRetryError(ResponseErrorCode.NETWORK_ERROR,causeMessage);
                }else{
                    //Otro error: no se reintenta
                    return GetStatementResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,causeMessage);
                }
            }
        }
        return GetStatementResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT,"One or more parameters were null.");
    }

    /**
     * Sends a GET to the url field with accountCode, from and to as query parameters, with the
     * dates formatted as zero-padded yyyy-MM-dd. Type and currency are not sent; they only pass
     * through to the mapping step.
     */
    private GetStatementResponse successfulResponse(String account, String type, String currency, LocalDate dateFrom, LocalDate dateTo) {
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // This sits outside the local try. If HttpUrl.parse cannot read the url, it returns null,
        // and the NullPointerException from newBuilder reaches getStatement's catch, which turns
        // it into a final NETWORK_ERROR.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        httpBuilder.addQueryParameter("accountCode", account);
        httpBuilder.addQueryParameter("from", dateFrom.format(formatter));
        httpBuilder.addQueryParameter("to", dateTo.format(formatter));
        try {
            //Ejecucion de la consulta http
            Request request = new Request.Builder().url(httpBuilder.build()).build();
            // Try-with-resources closes the response once responseCodeCheck returns, so the body
            // has to be fully read during mapping.
            try (Response responseCall = client.newCall(request).execute()) {
                //Chequeo del codigo de la respuesta
                return responseCodeCheck(account, type, currency, dateFrom, dateTo, responseCall);
            }
        }catch(Exception e){
            //Reconexion o final error por parte de la excepcion
            String causeMessage = ExceptionUtils.getRootCauseMessage(e);
            // Uses the same retry rule as getStatement: only a "NoRouteToHost" root cause may be
            // retried.
            Pattern p = Pattern.compile("NoRouteToHost");
            if(p.matcher(causeMessage).find()){
                return GetStatementResponse.withRetryError(ResponseErrorCode.NETWORK_ERROR,causeMessage);
            }else{
                return GetStatementResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,causeMessage);
            }
        }
    }

    /**
     * Maps the HTTP status to a result. 204 gives a final INVALID_ACCOUNT error, any other 2xx is
     * mapped by MaperStatementEntity.mapStatement, 404 tries to add the body's detail, and every
     * other status gives a generic error. No status here ever produces a retryable result.
     */
    private GetStatementResponse responseCodeCheck(String account, String type, String currency, LocalDate dateFrom, LocalDate dateTo, Response responseCall) {
        if (responseCall.isSuccessful()) {
            //Respuesta 2xx. No hay error HTTP
            if(responseCall.code() == 204){
                return GetStatementResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT,"Continue body empty");
            }else{
                return GetStatementResponse.success("success",MaperStatementEntity.mapStatement(responseCall,type,currency));
            }
        }else{
            //Respuesta fuera del rango 2xx
            if(responseCall.code()==404){
                ObjectMapper mapper = new ObjectMapper();
                String errDesc = "";
                try{
                    // The cast fails when the body is not a JSON object, and any failure falls
                    // back to plain "Error HTTP 404". findValue searches nested nodes as well;
                    // when "detalle" is missing it returns null and the message becomes "Error:
                    // null", and a text node prints with its JSON quotes.
                    ObjectNode node = (ObjectNode) mapper.readTree(responseCall.body().string());
                    errDesc = "Error: "+node.findValue("detalle");
                } catch (Exception e) {
                   return GetStatementResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error HTTP 404");
                }
                return GetStatementResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error HTTP 404 "+errDesc);
            }else{
                return GetStatementResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error HTTP 4XX or 5XX");
            }
        }
    }

    @Override
    public CustomerSearchResponse findByCustomerId(String customerId) {
        // Builds a new client on every call, so nothing is shared between requests.
        OkHttpClient client = new OkHttpClient();
        if(ValidateArgument.stringNoNull(customerId)){
            // Reads the "dummybank.findByCustomerId.*" keys, because the method name forms the
            // property prefix.
            url = this.urlBuilder(new Object(){}.getClass().getEnclosingMethod().getName());
            if(url != null) {
                LOGGER.info("url: "+url);
                JSONObject jsonObject = new JSONObject();
                try {
                    // The request body is a JSON object holding only customerCode, sent by POST to
                    // the built URL.
                    jsonObject.put("customerCode",customerId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return CustomerSearchResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed trying to create JSON object request");
                }

                MediaType json = MediaType.parse("application/json; charset=utf-8");

                RequestBody body = RequestBody.create(json, jsonObject.toString());
                Request request = new Request.Builder().url(url).post(body).build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    // Any exception, whether from executing the call or from mapping it, ends in a
                    // final NETWORK_ERROR; unlike getStatement, this method never returns a
                    // retryable error.
                    return MaperStatementEntity.mapFindByCustomerId(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    return CustomerSearchResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error while trying to retrieve response.");
                }
            }else{
                return CustomerSearchResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed to retrieve properties. Invalid values");
            }
        }else{
            return CustomerSearchResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT,"One or more parameters were null.");
        }
    }

    @Override
    public CustomerSearchResponse findByIdentificationNumber(String carnetNumber) {
        OkHttpClient client = new OkHttpClient();
        if(ValidateArgument.stringNoNull(carnetNumber)){
            // Reads the "dummybank.findByIdentificationNumber.*" keys, because the method name
            // forms the property prefix.
            url = this.urlBuilder(new Object(){}.getClass().getEnclosingMethod().getName());
            if(url != null) {
                LOGGER.info("url: "+url);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("carnetNumber",carnetNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return CustomerSearchResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed trying to create JSON object request");
                }

                MediaType json = MediaType.parse("application/json; charset=utf-8");

                RequestBody body = RequestBody.create(json, jsonObject.toString());
                Request request = new Request.Builder().url(url).post(body).build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    // The response is mapped with the same mapper as findByCustomerId, so both
                    // searches yield the same response shape.
                    return MaperStatementEntity.mapFindByCustomerId(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    return CustomerSearchResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error while trying to retrieve response");
                }
            }else{
                return CustomerSearchResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed to retrieve properties. Invalid values");
            }
        }else{
            return CustomerSearchResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT,"One or more fields were null");
        }
    }

    @Override
    public CustomerSearchResponse findByName(String name) {
        OkHttpClient client = new OkHttpClient();
        if(ValidateArgument.stringNoNull(name)){
            // Reads the "dummybank.findByName.*" keys, because the method name forms the property
            // prefix.
            url = this.urlBuilder(new Object(){}.getClass().getEnclosingMethod().getName());
            if(url != null) {
                LOGGER.info("url: "+url);
                // The name is added as one encoded path segment after the configured URL, so path
                // must end where the name belongs.
                Request request = new Request.Builder().url(HttpUrl.get(url).newBuilder().addPathSegment(name).build()).get().build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    return MaperStatementEntity.mapFindByName(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    return CustomerSearchResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error while trying to retrieve response.");
                }
            }else{
                return CustomerSearchResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed to retrieve properties. Invalid values");
            }
        }else{
            return CustomerSearchResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT,"One or more parameters were null.");
        }
    }

    @Override
    public CustomerSearchResponse findByAccountCode(String accountCode) {
        OkHttpClient client = new OkHttpClient();
        if(ValidateArgument.stringNoNull(accountCode)){
            // Reads the "dummybank.findByAccountCode.*" keys, because the method name forms the
            // property prefix.
            url = this.urlBuilder(new Object(){}.getClass().getEnclosingMethod().getName());
            if(url != null) {
                LOGGER.info("url: "+url);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("accountCode",accountCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MediaType json = MediaType.parse("application/json; charset=utf-8");

                RequestBody body = RequestBody.create(json, jsonObject.toString());
                Request request = new Request.Builder().url(url).post(body).build();
                Response response = null;
                try {
                    // Only IOException is caught here, so a runtime exception thrown by the mapper
                    // propagates to the caller instead of becoming an error response.
                    response = client.newCall(request).execute();
                    return MaperStatementEntity.mapFindByAccountCode(response);
                } catch (IOException e) {
                    e.printStackTrace();
                    return CustomerSearchResponse.withFinalError(ResponseErrorCode.NETWORK_ERROR,"Error while trying to retrieve response.");
                }
            }else{
                return CustomerSearchResponse.withFinalError(ResponseErrorCode.CONVERSION_ERROR,"Failed to retrieve properties. Invalid values");
            }
        }else{
            return CustomerSearchResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT,"One or more parameters were null.");
        }
    }

    /**
     * Checks each operation's keys in turn and stops at the first problem. host, ssl, port, path,
     * auth and url must hold non-null values, while user and password only have to exist as keys
     * and may map to null.
     */
    private void checkProperties(HashMap<String,Object> properties) throws ConfigServerException {

        String base = "dummybank";
        // These names must match the operation method names, since urlBuilder builds each key
        // prefix from the enclosing method's name.
        String[] methods = {"getStatement", "findByCustomerId", "findByIdentificationNumber", "findByName", "findByAccountCode"};
        String host = "host";
        String ssl = "ssl";
        String port = "port";
        String path = "path";
        String auth = "auth";
        String user = "user";
        String password = "password";
        // This local shadows the url field and serves only as a key suffix.
        String url = "url";
        String key;

        try {
            for (String method :
                    methods) {


                key = base + "." + method + "." + host;
                if (properties.get(key) == null) {
                    throw new ConfigServerException("Error getting property. Expected a value at Property = {" + key + "}");
                }

                key = base + "." + method + "." + ssl;
                if (properties.get(key) == null) {
                    throw new ConfigServerException("Error getting property. Expected a value at Property = {" + key + "}");
                } else {
                    String sslValue = properties.get(key).toString();
                    // This is a substring test, so a value such as "true " with a trailing space
                    // passes.
                    if (!sslValue.contains("true") && !sslValue.contains("false")) {
                        throw new ConfigServerException("Error getting SSL value. Expected true or false");
                    }
                }

                key = base + "." + method + "." + port;
                if (properties.get(key) == null) {
                    throw new ConfigServerException("Error getting property. Expected a value at Property = {" + key + "}");
                } else {
                    try {
                        // The port must parse as an int: for example, "8080" passes, while "80a"
                        // throws NumberFormatException, which is wrapped in a
                        // ConfigServerException.
                        Integer.valueOf(properties.get(key).toString());
                    } catch (NumberFormatException e) {
                        throw new ConfigServerException("Error setting port. Invalid value.", e);
                    }
                }

                key = base + "." + method + "." + path;
                if (properties.get(key) == null) {
                    throw new ConfigServerException("Error getting property. Expected a value at Property = {" + key + "}");
                }

                key = base + "." + method + "." + auth;
                if (properties.get(key) == null) {
                    throw new ConfigServerException("Error getting property. Expected a value at Property = {" + key + "}");
                } else {
                    String authValue = properties.get(key).toString();
                    if (!authValue.contains("true") && !authValue.contains("false")) {
                        throw new ConfigServerException("Error getting AUTH value. Expected true or false");
                    }
                }

                key = base + "." + method + "." + user;
                if (!properties.containsKey(key)) {
                    throw new ConfigServerException("Error getting property. Property = {" + key + "} does not exist.");
                }

                key = base + "." + method + "." + password;
                if (!properties.containsKey(key)) {
                    throw new ConfigServerException("Error getting property. Property = {" + key + "} does not exist.");
                }

                key = base + "." + method + "." + url;
                if (properties.get(key) == null) {
                    throw new ConfigServerException("Error getting property. Expected a value at Property = {" + key + "}");
                }

            }
        }catch (NullPointerException npEx){
            // This is reached when the map itself is null; setProperties then wraps this exception
            // a second time.
            throw new ConfigServerException("Error while getting properties. Some properties may not exist.",npEx);
        }
    }
}
