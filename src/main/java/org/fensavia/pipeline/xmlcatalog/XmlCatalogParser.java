package org.fensavia.pipeline.xmlcatalog;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the uri entries of an XML catalog.
 */
public class XmlCatalogParser {

	/**
	 * Returns the name of each uri entry mapped to its uri, resolved against the catalog's URL.
	 */
	public Map<String,URL> parse(URL catalog) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getElementsByTagNameNS below matches no entries.
		factory.setNamespaceAware(true);
		NodeList entries = factory.newDocumentBuilder().parse(catalog.toString())
				.getElementsByTagNameNS("urn:oasis:names:tc:entity:xmlns:xml:catalog", "uri");
		Map<String,URL> components = new HashMap<>();
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element)entries.item(i);
			// Relative uris resolve against the catalog, e.g. file:/m/META-INF/catalog.xml with
			// xml/a.xsl gives file:/m/META-INF/xml/a.xsl. Duplicate names keep the last entry.
			components.put(entry.getAttribute("name"), new URL(catalog, entry.getAttribute("uri")));
		}
		return components;
	}
}
