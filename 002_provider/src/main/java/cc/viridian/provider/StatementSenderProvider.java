/*
 * Discovers every StatementSender implementation registered for java.util.ServiceLoader and keeps
 * one SenderConfig per adapter in a map shared through a lazily created singleton. getInstance
 * creates the instance and the map, then runs loadAdapters once. Callers then look adapters up by
 * their upper-cased simple class name.
 */
package cc.viridian.provider;

import cc.viridian.provider.spi.StatementSender;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.apache.log4j.Logger;

public class StatementSenderProvider
{
    static final Logger                      logger = Logger.getLogger(StatementSenderProvider.class);

    //Singleton
    private static StatementSenderProvider          provider;
    private ServiceLoader<StatementSender> loader;
    private static HashMap<String, SenderConfig>    adapters;

    private StatementSenderProvider()
    {
        logger.info("ServiceLoader.load(StatementSenderProvider.class);");
        this.loader = ServiceLoader.load(StatementSender.class);
    }

    /**
     * Synchronized, so concurrent first calls create and load the singleton only once.
     */
    public static synchronized StatementSenderProvider getInstance()
    {
        if (provider == null)
        {
            logger.info("creating instance of FormatterProvider");
            provider = new StatementSenderProvider();
            adapters = new HashMap<String, SenderConfig>();

            provider.loadAdapters();
        }
        logger.info("getInstance of FormatterProvider");
        return provider;
    }

    public HashMap<String, SenderConfig> getAdapters()
    {
        return adapters;
    }

    /**
     * Lookup is case-sensitive against the upper-cased keys, so EMAILSENDER finds EmailSender
     * while emailsender returns null.
     */
    public SenderConfig getAdapter(String adapterName)
    {
        if(adapters.containsKey(adapterName))
        {
            return adapters.get(adapterName);
        }
        else
        {
            return null;
        }
    }

    /**
     * Adapters with the same simple name overwrite each other. A ServiceConfigurationError ends
     * the iteration and is logged, and the adapters already added are kept.
     */
    public HashMap<String, SenderConfig> loadAdapters()
    {
        try
        {
            Iterator<StatementSender> senders = this.loader.iterator();
            while (senders.hasNext())
            {
                StatementSender statementSender = senders.next();
                SenderConfig config = new SenderConfig(statementSender);
                adapters.put(config.getName().toUpperCase(), config);
            }
        }
        catch (ServiceConfigurationError serviceError)
        {
            logger.error(serviceError.getMessage());
            logger.error(serviceError.getCause());
        }
        return adapters;
    }

}
