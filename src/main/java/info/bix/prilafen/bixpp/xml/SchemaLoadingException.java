package info.bix.prilafen.bixpp.xml;

import info.bix.prilafen.bixpp.core.BIXppException;

/**
 * Exception class for schema loading/compiling errors.
 * Used internally in {@link XMLValidator} only but could also be used
 * in other context that relates to XML Verification.
 */
public class SchemaLoadingException extends BIXppException {

	private static final long serialVersionUID = 6380760509329287941L;

	public SchemaLoadingException() {
		super();
	}

	/**
	 * Wraps schema compile failures, such as a VerifierConfigurationException or SAXException
	 * raised while compiling.
	 */
	public SchemaLoadingException(String message, Throwable cause) {
		super(message, cause);
	}

	public SchemaLoadingException(String message) {
		super(message);
	}

	public SchemaLoadingException(Throwable cause) {
		super(cause);
	}
}
