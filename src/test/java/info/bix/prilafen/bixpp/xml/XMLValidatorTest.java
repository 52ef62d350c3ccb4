/*
 * Checks XMLValidator built from a schema File, URL or stream: a valid sample passes, an invalid
 * document raises ValidationException listing its problems, the validator stays usable afterwards,
 * and a broken schema fails at construction.
 */
package info.bix.prilafen.bixpp.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;

import org.junit.Test;

public class XMLValidatorTest {

	private static final URL SCHEMA = XMLValidatorTest.class.getResource("/sample.xsd");

	@Test
	public void validFileIsAccepted() throws Exception {
		XMLValidator validator = new XMLValidator(new File(SCHEMA.toURI()));
		assertTrue(validator.validate(XMLValidatorTest.class.getResource("/sample.xml")));
	}

	@Test
	public void invalidFileGivesItsProblemsInValidationException() throws Exception {
		XMLValidator validator = new XMLValidator(SCHEMA);
		String xml = "<BIXpp version=\"3.0\" start=\"yesterday\"><Producer name=\"山田\"/><Farm name=\"北圃場\"/><RecordingDefinition/><RecordSet/></BIXpp>";
		try {
			validator.validate(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			fail();
		} catch (ValidationException e) {
			// Only the start value is wrong here, so exactly one problem is collected and its
			// message quotes that value.
			assertEquals(1, e.getSAXParseException().length);
			assertTrue(e.getSAXParseException()[0].getMessage().contains("yesterday"));
		}
		// 前回の問題は次の検証に持ち越さない
		assertTrue(validator.validate(XMLValidatorTest.class.getResourceAsStream("/sample.xml")));
	}

	@Test(expected = SchemaLoadingException.class)
	public void badSchemaGivesSchemaLoadingException() throws Exception {
		String xsd = "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<xsd:element name=\"BIXpp\" type=\"nosuch\"/></xsd:schema>";
		// The element names a type the schema never declares, so the constructor itself fails.
		new XMLValidator(new ByteArrayInputStream(xsd.getBytes("UTF-8")));
	}
}
