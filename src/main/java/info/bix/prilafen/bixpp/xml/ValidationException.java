package info.bix.prilafen.bixpp.xml;

import org.xml.sax.SAXParseException;

/**
 * This exception is thrown during an error in the xml verification.
 * It is usually instantiated and prompted by {@link XMLValidator}.
 */
public class ValidationException extends XMLException {

	private static final long serialVersionUID = 668731408767081122L;

	/**
	 * Stored as given; the caller's array is neither copied nor checked, and may hold both
	 * warnings and errors.
	 */
	private SAXParseException[] saxParseExceptions;
	
	/**
	 * Built with no message or cause; the details live in the array of parse exceptions, and
	 * XMLValidator adds the exception that ended a run as the cause.
	 */
	public ValidationException(SAXParseException[] saxParseExceptions) {
		super();
		this.saxParseExceptions = saxParseExceptions;
	}

	/**
	 * @return SAXParseException's involved in this exception.
	 */
	public SAXParseException[] getSAXParseException() {
		return this.saxParseExceptions;
	}
}
