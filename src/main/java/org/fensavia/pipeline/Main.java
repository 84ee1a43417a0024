/*
 * With no arguments, prints the id, version and description of each script provider. With three
 * arguments, runs the script whose id matches the first through XML Calabash, feeding the second
 * file to its source port and writing its result port to the third.
 */
package org.fensavia.pipeline;

import java.io.File;

import org.fensavia.common.spi.ServiceLoader;
import org.fensavia.pipeline.modules.ModuleRegistry;
import org.fensavia.pipeline.modules.impl.Module_braille_module_SPI;
import org.fensavia.pipeline.script.XProcScriptService;

import com.xmlcalabash.core.XProcConfiguration;
import com.xmlcalabash.core.XProcRuntime;
import com.xmlcalabash.runtime.XPipeline;
import com.xmlcalabash.util.Input;

import org.xml.sax.InputSource;

/**
 * The start: with no arguments lists the scripts, with SCRIPT SOURCE RESULT runs one.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		new Module_braille_module_SPI();
		// With three arguments, the loop stops at the first script whose id matches.
		for (XProcScriptService script : ServiceLoader.load(XProcScriptService.class)) {
			if (args.length == 0) {
				System.out.println(script.getId() + " " + script.getVersion() + " " + script.getDescription());
			} else if (args.length == 3 && script.getId().equals(args[0])) {
				run(script, new File(args[1]), new File(args[2]));
				return;
			}
		}
		// Reached when no script matched or the argument count was not three, so two arguments
		// with a valid id also fail.
		if (args.length > 0) {
			throw new IllegalArgumentException("No script " + args[0] + " to run with SOURCE and RESULT");
		}
	}

	private static void run(XProcScriptService script, File source, File result) throws Exception {
		XProcRuntime runtime = new XProcRuntime(new XProcConfiguration());
		try {
			// The first registry provider resolves module URIs, and next() throws if there is
			// none.
			runtime.setURIResolver(ServiceLoader.load(ModuleRegistry.class).iterator().next());
			XPipeline pipeline = runtime.load(new Input(script.getURL().toString()));
			pipeline.writeTo("source", runtime.parse(new InputSource(source.toURI().toString())));
			pipeline.run();
			runtime.getProcessor().newSerializer(result).serializeNode(pipeline.readFrom("result").read());
		} finally {
			runtime.close();
		}
	}
}
