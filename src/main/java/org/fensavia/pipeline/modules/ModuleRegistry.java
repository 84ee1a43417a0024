package org.fensavia.pipeline.modules;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Holds the components of the started modules by URI, and resolves those URIs to their resources.
 */
public class ModuleRegistry implements URIResolver {

	private final Map<String,URL> components = new HashMap<>();

	public void addComponents(Map<String,URL> moduleComponents) {
		// Entries whose URI is already present are overwritten by the later module.
		components.putAll(moduleComponents);
	}

	/**
	 * Returns a source for a registered URI, or null for any other.
	 */
	@Override
	public Source resolve(String href, String base) {
		URL resource = components.get(href);
		// Under the URIResolver contract, null makes the processor fall back to its default
		// resolution.
		return resource == null ? null : new StreamSource(resource.toString());
	}
}
