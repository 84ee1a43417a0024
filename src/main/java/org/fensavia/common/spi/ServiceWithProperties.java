package org.fensavia.common.spi;

/**
 * A component constructed outside OSGi, with the properties it was given.
 */
public interface ServiceWithProperties {

	public void spi_deactivate();

	/**
	 * This is a raw Map, so values come back as Object and must be cast.
	 */
	public java.util.Map spi_getProperties();
}
