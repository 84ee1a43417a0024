<?xml version="1.0" encoding="UTF-8"?>
<!-- DTBook to PEF in uncontracted braille: each element that holds text starts a row, a row holds
     at most 40 cells and every 25 rows make a page. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:dtb="http://www.daisy.org/z3986/2005/dtbook/"
		xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns="http://www.daisy.org/ns/2008/pef"
		exclude-result-prefixes="xs dtb">
	<xsl:template match="/">
		<xsl:variable name="rows" as="xs:string*" select="
			for $text in //dtb:*[text()[normalize-space()]]/normalize-space(string-join(text(), '')),
				$braille in replace(translate(lower-case(replace(replace($text, '([A-Z])', '⠠$1'), '([0-9]+)', '⠼$1')),
					'abcdefghijklmnopqrstuvwxyz1234567890 .,;:!?''-',
					'⠁⠃⠉⠙⠑⠋⠛⠓⠊⠚⠅⠇⠍⠝⠕⠏⠟⠗⠎⠞⠥⠧⠺⠭⠽⠵⠁⠃⠉⠙⠑⠋⠛⠓⠊⠚⠀⠲⠂⠆⠒⠖⠦⠄⠤'), '[^⠀-⣿]', '')
			return for $i in 0 to (string-length($braille) - 1) idiv 40 return substring($braille, $i * 40 + 1, 40)"/>
		<pef version="2008-1">
			<head>
				<meta>
					<dc:format>application/x-pef+xml</dc:format>
					<dc:identifier><xsl:value-of select="//dtb:meta[@name = 'dtb:uid']/@content"/></dc:identifier>
				</meta>
			</head>
			<body>
				<volume cols="40" rows="25" rowgap="0" duplex="false">
					<section>
						<xsl:for-each-group select="$rows" group-adjacent="(position() - 1) idiv 25">
							<page>
								<xsl:for-each select="current-group()">
									<row><xsl:value-of select="."/></row>
								</xsl:for-each>
							</page>
						</xsl:for-each-group>
					</section>
				</volume>
			</body>
		</pef>
	</xsl:template>
</xsl:stylesheet>
