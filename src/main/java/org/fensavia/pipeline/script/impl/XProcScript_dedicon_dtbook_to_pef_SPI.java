/*
 * Makes the dtbook-to-pef script usable without OSGi. The constructor fills spi_props with the
 * values from the @Component annotation, builds a second map with the same entries, and calls
 * activate itself, as the container would on activation.
 */
package org.fensavia.pipeline.script.impl;

import org.fensavia.common.spi.ServiceWithProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  XProcScript_dedicon_dtbook_to_pef_SPI extends XProcScript_dedicon_dtbook_to_pef implements ServiceWithProperties  {

	private static final Logger spi_log = LoggerFactory.getLogger(XProcScript_dedicon_dtbook_to_pef_SPI.class);

	public  XProcScript_dedicon_dtbook_to_pef_SPI() {
		super();
		spi_log.trace("Creating " + "XProcScript_dedicon_dtbook_to_pef");

		spi_props = new java.util.HashMap();
		// Here component.name is the script id, matching the annotation's name; these values must
		// be kept in step with the @Component properties.
		spi_props.put("component.name", "dedicon:dtbook-to-pef");
		spi_props.put("script.id", "dedicon:dtbook-to-pef");
		spi_props.put("script.description", "Transforms a DTBook (DAISY 3 XML) document into a PEF.");
		spi_props.put("script.url", "/xml/xproc/__processed__dtbook-to-pef.xpl");
		spi_props.put("script.version", "2.0.3");

		spi_log.trace("Activating " + "XProcScript_dedicon_dtbook_to_pef");

		// A separate map, so the map passed to activate and the one spi_getProperties returns do
		// not share changes.
		java.util.Map props = new java.util.HashMap();

		props.put("component.name", "dedicon:dtbook-to-pef");
		props.put("script.id", "dedicon:dtbook-to-pef");
		props.put("script.description", "Transforms a DTBook (DAISY 3 XML) document into a PEF.");
		props.put("script.url", "/xml/xproc/__processed__dtbook-to-pef.xpl");
		props.put("script.version", "2.0.3");
		activate(props);

	}

	private boolean spi_deactivated = false;
	public void spi_deactivate() {
	}
	private final java.util.Map spi_props;
	/**
	 * Returns the field itself, not a copy.
	 */
	public java.util.Map spi_getProperties() {
		return spi_props;
	}
}
