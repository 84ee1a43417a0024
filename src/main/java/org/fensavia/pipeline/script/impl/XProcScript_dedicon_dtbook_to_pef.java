/*
 * Registers the dedicon:dtbook-to-pef XProc script as an OSGi declarative-services component
 * providing XProcScriptService, with its id, description, pipeline URL and version as component
 * properties.
 */
package org.fensavia.pipeline.script.impl;

import java.util.Map;

import org.fensavia.pipeline.script.XProcScriptService;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

@Component(
	name = "dedicon:dtbook-to-pef", 
	service = { 
		XProcScriptService.class 
	},
	property = {
		"script.id:String=dedicon:dtbook-to-pef",
		"script.description:String=Transforms a DTBook (DAISY 3 XML) document into a PEF.",
		"script.url:String=/xml/xproc/__processed__dtbook-to-pef.xpl",
		"script.version:String=2.0.3"
	}
)
public class XProcScript_dedicon_dtbook_to_pef extends XProcScriptService {

	// Forwards the properties, together with this class, to the superclass activate.
	@Activate
	public void activate(Map<?,?> properties) {
		super.activate(properties, XProcScript_dedicon_dtbook_to_pef.class);
	}
}
