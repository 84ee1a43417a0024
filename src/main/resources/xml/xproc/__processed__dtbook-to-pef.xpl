<?xml version="1.0" encoding="UTF-8"?>
<p:declare-step version="1.0" xmlns:p="http://www.w3.org/ns/xproc">
	<p:input port="source"/>
	<p:output port="result"/>
	<p:xslt>
		<p:input port="stylesheet">
			<p:document href="http://www.fensavia.org/pipeline/modules/braille/dtbook-to-pef.xsl"/>
		</p:input>
		<p:input port="parameters">
			<p:empty/>
		</p:input>
	</p:xslt>
</p:declare-step>
