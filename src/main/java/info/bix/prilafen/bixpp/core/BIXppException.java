/*
 * Checked exception for core failures; its four constructors hand any message and cause straight
 * to Exception, so callers must catch or declare it.
 */
package info.bix.prilafen.bixpp.core;

/**
 * BIXppのコア関係で例外が発生した場合に投げられる例外.
 *
 */
public class BIXppException extends Exception {
	private static final long serialVersionUID = 3113810790175776116L;

	public BIXppException() {
	}

	public BIXppException(String message, Throwable cause) {
		super(message, cause);
	}

	public BIXppException(String message) {
		super(message);
	}

	public BIXppException(Throwable cause) {
		super(cause);
	}
}
