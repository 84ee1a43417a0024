/*
 * Declarative Services component: once both references are set, activation reads the catalog at
 * the classpath root and merges its uri entries into the module registry.
 */
package org.fensavia.pipeline.modules.impl;

import org.fensavia.pipeline.modules.ModuleRegistry;
import org.fensavia.pipeline.xmlcatalog.XmlCatalogParser;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * The braille module: on activation, adds the components of its catalog to the module registry.
 */
@Component(
	name = "org.fensavia.pipeline.modules.impl.Module_braille_module"
)
public class Module_braille_module {

	private XmlCatalogParser parser;
	private ModuleRegistry moduleRegistry;

	@Reference
	public void setParser(XmlCatalogParser parser) {
		this.parser = parser;
	}

	@Reference
	public void setModuleRegistry(ModuleRegistry moduleRegistry) {
		this.moduleRegistry = moduleRegistry;
	}

	@Activate
	public void init() {
		try {
			// The leading slash makes the lookup absolute on the classpath rather than relative to
			// this package.
			moduleRegistry.addComponents(parser.parse(Module_braille_module.class.getResource("/META-INF/catalog.xml")));
		} catch (Exception e) {
			// Any failure is rethrown unchecked, so activation fails instead of leaving the
			// registry without these entries.
			throw new RuntimeException("Cannot read the catalog of the braille module", e);
		}
	}
}
