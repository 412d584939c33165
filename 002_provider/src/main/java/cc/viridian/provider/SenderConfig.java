/*
 * Builds the descriptive record for one statement-sender adapter and later feeds the adapter its
 * configuration. The constructor takes the adapter's simple and full class names. It also reads up
 * to three version strings from the main attributes of the manifest in the JAR the adapter class
 * was loaded from. loadConfigProperties must come after that constructor, since it needs the name
 * and adapter set there: it fetches a map from the config server under the lower-cased name and
 * the given profile, hands it to the adapter and keeps it for getProperties. The no-argument
 * constructor leaves every field null, to be filled through the setters.
 */
package cc.viridian.provider;

import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.spi.StatementSender;
import cc.viridian.provider.utils.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;

public class SenderConfig
{
    static final Logger logger = Logger.getLogger(SenderConfig.class);

    private String             name;
    private String             className;
    private String             version;
    private String             corebankVersion;
    private String             senderVersion;
    private StatementSender    adapter;
    private HashMap<String, Object> properties;

    public SenderConfig()
    {
    }

    /**
     * Each version field starts null and is only replaced when its manifest attribute is present,
     * so an adapter loaded outside a JAR, or whose manifest lacks an attribute, reports null for
     * that version.
     */
    public SenderConfig(StatementSender adapter)
    {
        logger.debug("FormatterConfig constructor");
        this.name = adapter.getClass().getSimpleName();
        this.className = adapter.getClass().getName();
        this.adapter = adapter;
        this.properties = new HashMap<String, Object>();
        this.version = null;
        this.corebankVersion = null;
        this.senderVersion = null;

        Attributes attributes = getAttributesFromManifest(adapter);

        if(attributes.getValue("Implementation-Version") != null)
        {
            this.version = attributes.getValue("Implementation-Version");
            logger.info(this.name + " " + "version: " + this.version);
        }

        if(attributes.getValue("Provider-Corebank-Version") != null)
        {
            this.corebankVersion = attributes.getValue("Provider-Corebank-Version");
            logger.info(this.name + " " + "provider-corebank version: " + this.corebankVersion);
        }

        if(attributes.getValue("Provider-Sender-Version") != null)
        {
            this.senderVersion = attributes.getValue("Provider-Sender-Version");
            logger.info(this.name + " " + "provider-sernder version: " + this.senderVersion);
        }
    }

    /**
     * Finds the adapter's own .class resource and derives the manifest URL from it. Read errors
     * are logged and give an empty attribute set rather than an exception, so the constructor's
     * lookups just return null.
     */
    private Attributes getAttributesFromManifest(StatementSender adapter)
    {
        Attributes attributes = new Attributes();
        Class adapterClass = adapter.getClass();
        String nameOfClass = adapterClass.getSimpleName() + ".class";
        String classPath = adapterClass.getResource(nameOfClass).toString();

        // Classes loaded from a directory give a file: URL with no manifest to read, so the empty
        // attribute set is returned.
        if (!classPath.startsWith("jar"))
        {
            return attributes;
        }

        // Keeps everything up to and including the '!' separator and appends the manifest entry,
        // e.g. jar:file:/app/s.jar!/cc/x/A.class becomes
        // jar:file:/app/s.jar!/META-INF/MANIFEST.MF.
        String manifestPath = classPath.substring(0, classPath.lastIndexOf("!")+1 ) + "/META-INF/MANIFEST.MF";
        try (InputStream manifestStream = new URL(manifestPath).openStream())
        {
            Manifest manifest = new Manifest(manifestStream);
            attributes = manifest.getMainAttributes();

            for(Object key : attributes.keySet())
            {
                logger.debug(key.toString() + ": " + attributes.getValue(key.toString()));
            }
        }
        catch (MalformedURLException e)
        {
            logger.warn("MalformedURLException in: " + manifestPath);
        }
        catch (IOException e)
        {
            logger.warn("IOException with file: " + manifestPath);
        }

        return attributes;
    }

    /**
     * The server lookup key is the lower-cased simple class name, e.g. EmailSender becomes
     * emailsender. A null result is not passed to the adapter but is still stored as this config's
     * properties, while an empty map is passed on and logged. A ConfigServerException from the
     * fetch or from the adapter propagates and leaves the stored properties unchanged.
     */
    public void loadConfigProperties(String profile, String configServerUrl) throws ConfigServerException
    {
        logger.info(this.name + ": load properties using profile: " + profile + ", url: " + configServerUrl);
        String adapterName = this.name.toLowerCase();
        HashMap<String, Object> properties = new HashMap<>();
        try
        {
            properties = HttpRequest.getConfigFromConfigServer(configServerUrl, adapterName, profile);
            if(properties != null)
            {
                this.adapter.setProperties(properties);

                if (properties.size() == 0)
                {
                    logger.info(this.name + ": there are zero properties for this adapter with this profile");
                }
            }
        }
        catch (ConfigServerException e)
        {
            throw e;
        }
        this.properties = properties;
    }

    // setters
    public void setName(String name)
    {
        this.name = name;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public void setCorebankVersion(String corebankVersion)
    {
        this.corebankVersion = corebankVersion;
    }

    public void setSenderVersion(String senderVersion)
    {
        this.senderVersion = senderVersion;
    }

    public void setAdapter(StatementSender adapter)
    {
        this.adapter = adapter;
    }

    public void setProperties(HashMap<String, Object> properties)
    {
        this.properties = properties;
    }

    // getters
    public String getName()
    {
        return name;
    }

    public String getClassName()
    {
        return className;
    }

    public String getVersion()
    {
        return version;
    }

    public String getCorebankVersion()
    {
        return corebankVersion;
    }

    public String getSenderVersion()
    {
        return senderVersion;
    }

    public StatementSender getAdapter()
    {
        return adapter;
    }

    public HashMap<String, Object> getProperties()
    {
        return properties;
    }

}
