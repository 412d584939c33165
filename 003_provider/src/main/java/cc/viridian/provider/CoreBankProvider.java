package cc.viridian.provider;

import cc.viridian.provider.spi.CoreBank;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.apache.log4j.Logger;

/***
 * Singleton that load corebank adapters
 */
public class CoreBankProvider  {

    static final Logger logger = Logger.getLogger(CoreBankProvider.class);

    private static CoreBankProvider provider;

    /**
     * Created in getInstance before loadAdapters fills it. It is keyed by the upper-cased simple
     * class name of each adapter.
     */
    private static HashMap<String, AdapterConfig> adapters;

    private ServiceLoader<CoreBank> loader;

    /**
     * Private constructor
     */
    private CoreBankProvider() {
        logger.info("ServiceLoader.load(CoreBank.class);");
        loader = ServiceLoader.load(CoreBank.class);
    }

    /**
     * Getting only provider with singleton pattern
     * @return the CoreBankProvider
     */
    public static synchronized CoreBankProvider getInstance() {
        // Synchronized so the provider and its adapter map are created and loaded only once.
        if (provider == null) {
            logger.info("creating instance of CoreBankProvider");
            provider = new CoreBankProvider();
            adapters = new HashMap<>();
            provider.loadAdapters();
        }
        logger.info("getInstance of CoreBankProvider");
        return provider;
    }

    /**
     * Return all adapters
     * @return the adapters
     */
    public HashMap<String, AdapterConfig> getAdapters() { return adapters; }

    /**
     * Return adapter
     * @param adapterName name to find
     * @return the adapter config, or null if not found
     */
    public AdapterConfig getAdapter(String adapterName) {
        // Keys are upper-case, so callers must pass e.g. "SAMPLEBANK". Any other case returns
        // null.
        if(adapters.containsKey(adapterName))
            return adapters.get(adapterName);
        else
            return null;
    }

    /**
     * Load all plugins CoreBank
     *
     * @return adapter list loaded
     */
    public HashMap<String, AdapterConfig> loadAdapters() {
        // A ServiceConfigurationError ends the iteration. Adapters put before it stay in the map,
        // and later ones are not loaded. An adapter with the same simple name replaces the earlier
        // entry.
        try {
            Iterator<CoreBank> coreBanks = loader.iterator();
            while (coreBanks.hasNext()) {
                CoreBank coreBank = coreBanks.next();
                AdapterConfig config = new AdapterConfig(coreBank);
                adapters.put(config.getName().toUpperCase(), config);
            }
        }catch (ServiceConfigurationError serviceError) {
            logger.error(serviceError.getMessage());
            logger.error(serviceError.getCause());
        }
        return adapters;
    }

}
