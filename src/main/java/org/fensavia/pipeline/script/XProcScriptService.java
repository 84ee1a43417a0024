package org.fensavia.pipeline.script;

import java.net.URL;
import java.util.Map;

/**
 * An XProc script, described by the properties its component is activated with.
 */
public class XProcScriptService {

	private Map<?,?> properties;
	private URL url;

	/**
	 * Keeps the properties, and resolves script.url against the given class.
	 */
	public void activate(Map<?,?> properties, Class<?> context) {
		this.properties = properties;
		// A relative path resolves against the context class's package. A missing resource gives a
		// null url.
		url = context.getResource((String)properties.get("script.url"));
	}

	public String getId() {
		// This is null when unset. Main calls equals on it, which would then throw.
		return (String)properties.get("script.id");
	}

	public String getDescription() {
		return (String)properties.get("script.description");
	}

	public String getVersion() {
		return (String)properties.get("script.version");
	}

	public URL getURL() {
		return url;
	}
}
