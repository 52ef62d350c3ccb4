/*
 * Checked BIXppException subtype; BIXppIO rethrows Castor XML and mapping failures as this,
 * keeping the original as cause.
 */
package info.bix.prilafen.bixpp.xml;

import info.bix.prilafen.bixpp.core.BIXppException;

/**
 * BIX-pp の XML の読み書きで例外が発生した場合に投げられる例外.
 */
public class XMLException extends BIXppException {

	private static final long serialVersionUID = -4711915482095360221L;

	public XMLException() {
		super();
	}

	public XMLException(Throwable cause) {
		super(cause);
	}
}
