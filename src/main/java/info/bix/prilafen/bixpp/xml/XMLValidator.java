package info.bix.prilafen.bixpp.xml;

import com.sun.msv.verifier.jarv.TheFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.iso_relax.verifier.Schema;
import org.iso_relax.verifier.Verifier;
import org.iso_relax.verifier.VerifierConfigurationException;
import org.iso_relax.verifier.VerifierFactory;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This is a class that can be used to validate (using XSD/Schema) a given XML.
 *
 * Usage :
 *	XMLValidator xmlValidator = new XMLValidator(new File("test.xsd"));
 *	xmlValidator.validate(new File("test.xml"));
 */
public class XMLValidator {

	private VerifierFactory factory = new TheFactoryImpl();
	private Schema schema;
	private Verifier verifier;
	private List<SAXParseException> saxExceptions = new ArrayList<SAXParseException>();
	/**
	 * Guards the verifier and the shared exception list, so one verification runs at a time per
	 * instance.
	 */
	private Object lock = new Object();

	/**
	 * Collects every report, warnings included, so any warning alone makes verify throw
	 * ValidationException.
	 */
	private ErrorHandler errorHandler = new ErrorHandler(){
		// TODO: parse the warnings and report back to the caller ?
		public void warning(SAXParseException e) {
			// Writes to the shared list; this is safe only because verify holds the lock while the
			// verifier runs.
			saxExceptions.add(e);
		}
		public void error(SAXParseException e) throws SAXException {
			saxExceptions.add(e);
		}
		public void fatalError(SAXParseException e) throws SAXException {
			saxExceptions.add(e);
		}
	};
	
	/**
	 * Create a validator to validate an XML from schema provided as a File
	 * 
	 * @param schemaFile - File that has the schema
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 * @throws IOException - schema could not be read
	 */
	public XMLValidator(File schemaFile) throws SchemaLoadingException, IOException {
		this.setSchema(schemaFile);
	}
	
	/**
	 * Create a validator to validate an XML from schema provided as a URL
	 * 
	 * @param schemaURL - URL that has the schema
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 * @throws IOException - schema could not be read
	 */
	public XMLValidator(URL schemaURL) throws SchemaLoadingException, IOException {
		this.setSchema(schemaURL);
	}
	
	/**
	 * Create a validator to validate an XML from schema provided as a InputSource
	 * 
	 * @param schemaSource - InputSource that has the schema
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 * @throws IOException - schema could not be read
	 */
	public XMLValidator(InputSource schemaSource) throws SchemaLoadingException, IOException {
		this.setSchema(schemaSource);
	}
	
	/**
	 * Create a validator to validate an XML from schema provided as a InputStream
	 * 
	 * @param schemaStream - InputStream that has the schema
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 * @throws IOException - schema could not be read
	 */
	public XMLValidator(InputStream schemaStream) throws SchemaLoadingException, IOException {
		this.setSchema(schemaStream);
	}
	
	/**
	 * Instantiate this validator with a new schema File. The schema will be compiled and ready to use. Subsequent xml verification
	 * will follow this schema.
	 * 
	 * @param schemaFile - File that has the schema
	 * @throws IOException - schema could not be read
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 */
	public void setSchema(File schemaFile) throws IOException, SchemaLoadingException {
		Validate.notNull(schemaFile);
		try {
			// Compiles first; if compiling throws, the old schema and verifier stay in place.
			this.schema = this.factory.compileSchema(schemaFile);
			this.createVerifier();
		} catch (VerifierConfigurationException e) {
			throw new SchemaLoadingException(e);
		} catch (SAXException e) {
			throw new SchemaLoadingException(e);
		} catch (IOException e) {
			// Read failures pass through unwrapped so callers can tell I/O errors apart from bad
			// schemas.
			throw e;
		}		
	}

	/**
	 * Instantiate this validator with a new schema provided as URL. The schema will be compiled and ready to use. Subsequent xml verification
	 * will follow this schema.
	 * 
	 * @param schemaURL - URL that has the schema
	 * @throws IOException - schema could not be read
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 */
	public void setSchema(URL schemaURL) throws IOException, SchemaLoadingException {
		Validate.notNull(schemaURL);
		try {
			// The compiler is given the URL as a string, so the library resolves and fetches it.
			this.schema = this.factory.compileSchema(schemaURL.toString());
			this.createVerifier();
		} catch (VerifierConfigurationException e) {
			throw new SchemaLoadingException(e);
		} catch (SAXException e) {
			throw new SchemaLoadingException(e);
		} catch (IOException e) {
			throw e;
		}
	}	

	/**
	 * Instantiate this validator with a new schema provided as InputSource. The schema will be compiled and ready to use. Subsequent xml verification
	 * will follow this schema.
	 * 
	 * @param schemaSource - InputSource that has the schema
	 * @throws IOException - schema could not be read
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 */
	public void setSchema(InputSource schemaSource) throws IOException, SchemaLoadingException {
		Validate.notNull(schemaSource);
		try {
			this.schema = this.factory.compileSchema(schemaSource);
			this.createVerifier();
		} catch (VerifierConfigurationException e) {
			throw new SchemaLoadingException(e);
		} catch (SAXException e) {
			throw new SchemaLoadingException(e);
		} catch (IOException e) {
			throw e;
		}
	}	

	/**
	 * Instantiate this validator with a new schema provided as InputStream. The schema will be compiled and ready to use. Subsequent xml verification
	 * will follow this schema.
	 * 
	 * @param schemaStream - InputStream that has the schema
	 * @throws IOException - schema could not be read
	 * @throws SchemaLoadingException - schema cannot be compiled (most probably bad schema file)
	 */
	public void setSchema(InputStream schemaStream) throws IOException, SchemaLoadingException {
		Validate.notNull(schemaStream);
		try {
			// The stream is read by the compiler; this method does not close it.
			this.schema = this.factory.compileSchema(schemaStream);
			this.createVerifier();
		} catch (VerifierConfigurationException e) {
			throw new SchemaLoadingException(e);
		} catch (SAXException e) {
			throw new SchemaLoadingException(e);
		} catch (IOException e) {
			throw e;
		}		
	}	
	
	/**
	 * Called only after schema is set; replaces the verifier under the lock so no verification
	 * sees a half-configured one.
	 */
	private void createVerifier() throws VerifierConfigurationException {
		synchronized(this.lock) {
			// Create ready to use Verifiers
			this.verifier = this.schema.newVerifier();
			// Without this handler, errors would not reach saxExceptions and verify could report
			// success.
			this.verifier.setErrorHandler(this.errorHandler);
		}
	}

	/**
	 * Use this method to verify if the given xml file complies to the schema set for this 
	 * validator.
	 * 
	 * @param xmlFile
	 * @return true if verification is successful (xml is compliant to schema).
	 *         false if no verifier is available
	 * @throws ValidationException
	 * @throws IOException
	 */
	public boolean validate(File xmlFile) throws ValidationException, IOException {
		return this.verify(xmlFile);
	}

	/**
	 * Use this method to verify if the given xml in URL form complies to the schema set for this 
	 * validator.
	 * 
	 * @param xmlURL
	 * @return true if verification is successful (xml is compliant to schema).
	 *         false if no verifier is available
	 * @throws ValidationException
	 * @throws IOException
	 */
	public boolean validate(URL xmlURL) throws ValidationException, IOException {
		return this.verify(xmlURL);
	}

	/**
	 * Use this method to verify if the given xml in InputStream form complies to the schema set for this 
	 * validator.
	 * 
	 * @param xmlStream
	 * @return true if verification is successful (xml is compliant to schema).
	 *         false if no verifier is available
	 * @throws ValidationException
	 * @throws IOException
	 */
	public boolean validate(final InputStream xmlStream) throws ValidationException, IOException {
		return this.verify(xmlStream);
	}

	/**
	 * Use this method to verify if the given xml in InputSource form complies to the schema set for this 
	 * validator.
	 * 
	 * @param xmlSource
	 * @return true if verification is successful (xml is compliant to schema).
	 *         false if no verifier is available
	 * @throws ValidationException
	 * @throws IOException
	 */
	public boolean validate(final InputSource xmlSource) throws ValidationException, IOException {
		return this.verify(xmlSource);
	}

	/**
	 * Use this method to verify if the given xml in Node form complies to the schema set for this 
	 * validator.
	 * 
	 * @param xmlNode
	 * @return true if verification is successful (xml is compliant to schema).
	 *         false if no verifier is available
	 * @throws ValidationException
	 * @throws IOException
	 */
	public boolean validate(final Node xmlNode) throws ValidationException, IOException {
		return this.verify(xmlNode);
	}

	/**
	 * Shared path for every validate overload; returns true only when the run produced no reports
	 * at all.
	 */
	private boolean verify(final Object xml) throws ValidationException, IOException {
		synchronized(this.lock) {
			Validate.notNull(xml);
			// Stays false only if no verifier exists; the constructors always create one or throw.
			if (this.verifier == null)
				return false;
			
			// Clears reports from the previous run, so each ValidationException carries only this
			// run's problems.
			this.saxExceptions.clear();
			try {
				if (xml instanceof File)
					this.verifier.verify((File) xml);
				else if (xml instanceof URL) {
					// Passes the URL as a string, so the verifier resolves and fetches it itself.
					this.verifier.verify(((URL) xml).toString());
				} else if (xml instanceof InputStream) {
					// Wraps the stream without a system id, so relative references inside the XML
					// have no base to resolve against.
					this.verifier.verify(new InputSource((InputStream) xml));
				} else if (xml instanceof InputSource) {
					this.verifier.verify((InputSource) xml);
				} else if (xml instanceof Node) {
					this.verifier.verify((Node) xml);
				}
			} catch (SAXException sex) {
				// A handler that returns normally lets the verifier go on; this catches anything
				// that still ends the run and reports what was gathered so far, with the caught
				// exception as the cause.
				throw (ValidationException) new ValidationException(this.saxExceptions.toArray(new SAXParseException[0])).initCause(sex);
			} catch (IOException ioex) {
					throw ioex;
			}
	
			// Errors the handler recorded without aborting surface here; for example, two invalid
			// elements and one warning give an array of three.
			if (this.saxExceptions.size() > 0) {
				// Copies the list into a new array, so the next clear does not change exceptions
				// already thrown.
				throw new ValidationException(this.saxExceptions.toArray(new SAXParseException[0]));
			}
		}
		
		return true;
	}
}
