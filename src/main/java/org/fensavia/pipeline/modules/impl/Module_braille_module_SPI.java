/*
 * Builds the braille module without a component container. After the superclass constructor runs,
 * it records a component-name property. It then binds exactly one XmlCatalogParser and then
 * exactly one ModuleRegistry, each found through ServiceLoader and handed to the inherited setter,
 * and only after both are bound does it call init(). A failure on a single service is logged and
 * the next candidate is tried, but ending a lookup with nothing bound makes the constructor throw.
 */
package org.fensavia.pipeline.modules.impl;

import org.fensavia.common.spi.ServiceLoader;
import org.fensavia.common.spi.ServiceWithProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  Module_braille_module_SPI extends Module_braille_module implements ServiceWithProperties  {

	private static final Logger spi_log = LoggerFactory.getLogger(Module_braille_module_SPI.class);

	public  Module_braille_module_SPI() {
		super();
		spi_log.trace("Creating " + "Module_braille_module");

		// The map is filled here because the field is final and spi_getProperties returns it.
		spi_props = new java.util.HashMap();
		spi_props.put("component.name", "org.fensavia.pipeline.modules.impl.Module_braille_module");

		spi_log.trace("Binding " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" + " services...");
		// A minimum and maximum of 1 mean exactly one parser is bound; a maximum below 1 would let
		// the loop bind every service found.
		int minRef = 1;
		int maxRef = 1;
		int refCount = 0;
		try {
			java.util.Iterator<org.fensavia.pipeline.xmlcatalog.XmlCatalogParser> services =
					ServiceLoader.load(org.fensavia.pipeline.xmlcatalog.XmlCatalogParser.class).iterator();

			// The loop stops after the first successful setParser. If next() or setParser throws,
			// refCount stays put and the next candidate is tried.
			while ((refCount < maxRef || maxRef < 1) && services.hasNext()) {

				try {
					org.fensavia.pipeline.xmlcatalog.XmlCatalogParser service = services.next();
					setParser(service);
					spi_log.trace("Bound " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" + " service: " +  service.getClass().getName() +  "@" + Integer.toHexString(System.identityHashCode(service)));
					refCount = refCount + 1;

				} catch (Throwable e) {
					spi_log.error("Error while binding " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" + " service" , e);
				}

			}

		} catch (Throwable e) {
			// Catches failures in load, iterator or hasNext; the minimum check below still decides
			// whether construction fails.
			spi_log.error("Error while binding " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" + " services" , e);
		}

		// With zero parsers bound, this throws before the registry is bound or init() runs.
		if (refCount<minRef) {
			spi_log.warn("No " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" + " found");
			throw new RuntimeException("No " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" + " found");

		} else {
			spi_log.trace("Bound " + refCount + " " + "org.fensavia.pipeline.xmlcatalog.XmlCatalogParser" +  " services.");

		}
		spi_log.trace("Binding " + "org.fensavia.pipeline.modules.ModuleRegistry" + " services...");
		int minRegistryRef = 1;
		int maxRegistryRef = 1;
		int registryRefCount = 0;
		try {
			java.util.Iterator<org.fensavia.pipeline.modules.ModuleRegistry> services =
					ServiceLoader.load(org.fensavia.pipeline.modules.ModuleRegistry.class).iterator();

			// Same rule as for the parser: the first registry that binds without error wins.
			while ((registryRefCount < maxRegistryRef || maxRegistryRef < 1) && services.hasNext()) {

				try {
					org.fensavia.pipeline.modules.ModuleRegistry service = services.next();
					setModuleRegistry(service);
					spi_log.trace("Bound " + "org.fensavia.pipeline.modules.ModuleRegistry" + " service: " +  service.getClass().getName() +  "@" + Integer.toHexString(System.identityHashCode(service)));
					registryRefCount = registryRefCount + 1;

				} catch (Throwable e) {
					spi_log.error("Error while binding " + "org.fensavia.pipeline.modules.ModuleRegistry" + " service" , e);
				}

			}

		} catch (Throwable e) {
			spi_log.error("Error while binding " + "org.fensavia.pipeline.modules.ModuleRegistry" + " services" , e);
		}

		if (registryRefCount<minRegistryRef) {
			spi_log.warn("No " + "org.fensavia.pipeline.modules.ModuleRegistry" + " found");
			throw new RuntimeException("No " + "org.fensavia.pipeline.modules.ModuleRegistry" + " found");

		} else {
			spi_log.trace("Bound " + registryRefCount + " " + "org.fensavia.pipeline.modules.ModuleRegistry" +  " services.");

		}


		spi_log.trace("Activating " + "Module_braille_module");

		// Runs last, so init() sees both the parser and the registry already set.
		init();

	}

	private boolean spi_deactivated = false;
	public void spi_deactivate() {
	}
	private final java.util.Map spi_props;
	/**
	 * Returns the field itself, so callers share and can change this map.
	 */
	public java.util.Map spi_getProperties() {
		return spi_props;
	}
}
