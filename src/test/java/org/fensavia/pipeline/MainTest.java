/*
 * Checks that the module's catalog entries resolve through the registry, that the script provider
 * is found with its properties, that a DTBook document is converted end to end to PEF, and that an
 * unknown script id is refused without writing output.
 */
package org.fensavia.pipeline;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.xml.transform.stream.StreamSource;

import org.fensavia.common.spi.ServiceLoader;
import org.fensavia.pipeline.modules.ModuleRegistry;
import org.fensavia.pipeline.modules.impl.Module_braille_module_SPI;
import org.fensavia.pipeline.script.XProcScriptService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void moduleRegistersItsStylesheet() {
		// Constructed before the registry is loaded, in the same order as Main.
		new Module_braille_module_SPI();
		ModuleRegistry registry = ServiceLoader.load(ModuleRegistry.class).iterator().next();
		StreamSource source = (StreamSource)registry.resolve("http://www.fensavia.org/pipeline/modules/braille/dtbook-to-pef.xsl", null);
		// The catalog's relative uri is resolved against the catalog URL, so only the ending of
		// the path is stable.
		assertTrue(source.getSystemId().endsWith("/xml/xslt/dtbook-to-pef.xsl"));
		assertNull(registry.resolve("other.xsl", null));
	}

	@Test
	public void scriptIsFound() {
		XProcScriptService script = ServiceLoader.load(XProcScriptService.class).iterator().next();
		assertEquals("dedicon:dtbook-to-pef", script.getId());
		assertEquals("2.0.3", script.getVersion());
		assertEquals("Transforms a DTBook (DAISY 3 XML) document into a PEF.", script.getDescription());
	}

	@Test
	public void bookBecomesPef() throws Exception {
		File result = new File(folder.getRoot(), "book.pef");
		// The source path is relative to the working directory, so the test expects to run from
		// the project root.
		Main.main(new String[] { "dedicon:dtbook-to-pef", "src/test/resources/book.xml", result.toString() });
		String pef = Files.readString(result.toPath());
		assertTrue(pef.contains("<dc:identifier>book-1</dc:identifier>"));
		assertTrue(pef.contains("<page><row>⠠⠓⠑⠇⠇⠕⠀⠼⠙⠃</row><row>⠠⠁⠀⠇⠊⠝⠑⠂⠀⠇⠕⠝⠛⠑⠗⠀⠞⠓⠁⠝⠀⠋⠕⠗⠞⠽⠀⠃⠗⠁⠊⠇⠇⠑⠀⠉⠑⠇⠇⠎</row><row>⠒⠀⠊⠞⠀⠺⠗⠁⠏⠎⠲</row></page>"));
	}

	@Test
	public void unknownScriptIsRefused() throws Exception {
		File result = new File(folder.getRoot(), "book.pef");
		try {
			Main.main(new String[] { "dedicon:none", "src/test/resources/book.xml", result.toString() });
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("dedicon:none"));
		}
		// The refusal happens before any runtime is created, so no result file may exist.
		assertFalse(result.exists());
	}
}
