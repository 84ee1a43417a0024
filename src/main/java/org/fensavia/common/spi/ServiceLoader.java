package org.fensavia.common.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds providers through META-INF/services, keeping one loader per service type so that every
 * caller is handed the same provider instances.
 */
public class ServiceLoader {

	private static final Map<Class<?>,java.util.ServiceLoader<?>> loaders = new HashMap<>();

	/**
	 * A provider that fails to construct throws from next(), and the iteration goes on past it.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <S> Iterable<S> load(Class<S> serviceType) {
		// The map is a plain HashMap, so this stays synchronized. A cached loader returns the
		// providers it has already built.
		return (Iterable<S>)loaders.computeIfAbsent(serviceType, java.util.ServiceLoader::load);
	}
}
