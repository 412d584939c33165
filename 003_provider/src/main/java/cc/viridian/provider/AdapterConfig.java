/*
 * Wraps one CoreBank adapter with data about it. The constructor takes the name and class name
 * from the adapter's class and reads its version values from the main attributes of the jar
 * manifest that holds that class. loadConfigProperties then fetches the adapter's settings from
 * the config server by lowercase name and profile. It hands them to the adapter through
 * setProperties and keeps the same map for later reads. CoreBankProvider builds one instance per
 * adapter found by the service loader and stores it under the uppercase name.
 */
package cc.viridian.provider;

import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.spi.CoreBank;
import cc.viridian.provider.utils.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;

/**
 * config properties from config server
 * adapter by name
 * properties are in adapter
 */
public class AdapterConfig {

    static final Logger logger = Logger.getLogger(AdapterConfig.class);

    /**
     * Simple class name, e.g. SampleBank; it is lowercased for config server lookups and
     * uppercased as the provider's map key.
     */
    private String name;
    private String className;
    private String version;
    private String corebankVersion;
    private CoreBank adapter;
    /**
     * Last map loaded from the config server; it is empty after construction and becomes null if
     * the server call returned null.
     */
    private HashMap<String, Object> properties;

    public AdapterConfig() {}


    public AdapterConfig(CoreBank adapter) {
        logger.debug("AdapterConfig constructor");
        this.name = adapter.getClass().getSimpleName();
        this.className = adapter.getClass().getName();
        this.adapter = adapter;
        this.properties = new HashMap<>();
        this.version = null;
        this.corebankVersion = null;
        // Both version values stay null when the class is not loaded from a jar or the manifest
        // lacks them, since the helper then returns an empty Attributes.
        Attributes attributes = this.getAttributesFromManifest(adapter.getClass());

        if(attributes.getValue("Implementation-Version") != null){
            this.version = attributes.getValue("Implementation-Version");
            logger.info(this.name + " version: " + this.version);
        }

        if(attributes.getValue("Provider-Corebank-Version") != null){
            this.corebankVersion = attributes.getValue("Provider-Corebank-Version");
            logger.info(this.name + " provider-corebank version: " + this.corebankVersion);
        }

    }

    /**
     * get attributes from MANIFEST.MF of jar using class
     * @param clazz Class is from class
     * @return Attributes attributes
     */
    private Attributes getAttributesFromManifest(Class clazz){
        Attributes attributes = new Attributes();
        String simpleClassName = clazz.getSimpleName() + ".class";
        // This is the resource URL of the class file itself; for a class inside a jar it has the
        // form jar:file:/lib/x.jar!/pkg/SampleBank.class.
        String classPath = clazz.getResource(simpleClassName).toString();
        if (classPath.startsWith("jar")) {
            // Keeping everything up to and including the '!' and appending the manifest entry
            // gives jar:file:/lib/x.jar!/META-INF/MANIFEST.MF, the manifest of the same jar.
            String manifestPath = classPath.substring(0, classPath.lastIndexOf("!") + 1) +
                    "/META-INF/MANIFEST.MF";
            try (InputStream manifestStream = new URL(manifestPath).openStream()) {
                Manifest manifest = new Manifest(manifestStream);
                attributes = manifest.getMainAttributes();
                for (Object key : attributes.keySet()){
                    logger.debug(key.toString()+": "+attributes.getValue(key.toString()));
                }
            }catch (MalformedURLException e){
                logger.warn("MalformedURLException in: "+manifestPath);
            }catch (IOException e){
                logger.warn("IOException with file: "+manifestPath);
            }
        }
        return attributes;
    }

    /**
     * load properties for config server 
     *
     * @param profile profile name
     * @param configServerUrl is config server url
     *
     * @throws ConfigServerException exception during call to config server
     */
    public void loadConfigProperties(String profile, String configServerUrl) throws ConfigServerException {
        logger.info(this.name + ": load properties using profile: " + profile + ", url: " + configServerUrl );
        // The config server is queried with the lowercase name, so SampleBank is looked up as
        // samplebank.
        String adapterName = this.name.toLowerCase();
        HashMap<String, Object>  properties = new HashMap<>();
        try {
            properties = HttpRequest.getConfigFromConfigServer(configServerUrl, adapterName, profile);

            // A null result leaves the adapter's own properties untouched, yet the null is still
            // stored in this.properties below.
            if(null!=properties){
                this.adapter.setProperties(properties);
                if(0 == properties.size()){
                    logger.info(this.name + ": there are zero properties for this adapter with this profile");
                }
            }
        }catch (ConfigServerException e) {
            throw e;
        }
        // This is reached only when no ConfigServerException was thrown; on a failure the previous
        // map is kept.
        this.properties=properties;
    }


    public void setName(String name) { this.name = name; }

    public void setClassName(String className) { this.className = className; }

    public void setVersion(String version) { this.version = version; }

    public void setCorebankVersion(String corebankVersion) { this.corebankVersion = corebankVersion; }

    public void setAdapter(CoreBank corebank) { this.adapter = corebank; }

    public void setProperties(HashMap<String, Object> properties) { this.properties = properties; }

    public String getName() { return name; }

    public String getClassName() { return className; }

    public String getVersion() { return version; }

    public String getCorebankVersion() { return corebankVersion; }

    public CoreBank getAdapter() { return adapter; }

    public HashMap<String, Object>  getProperties() { return properties; }

}
