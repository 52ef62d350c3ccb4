package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.net.URI;

import org.apache.commons.lang.Validate;

public class Link implements Serializable {

	private static final long serialVersionUID = 5781302969973645947L;

	private String _name;

	private URI _URI;

	public Link() {
		super();
	}

	/**
	 * Returns the value of field 'name'. The field 'name' has the following 
	 * description: 名称
	 * 
	 * @return
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * Returns the value of field 'URI'. The field 'URI' has the following 
	 * description: URI
	 * 
	 * @return
	 */
	public String getURIString() {
		// Returns null when no URI has been set, instead of throwing.
		return this._URI != null ? this._URI.toString() : null;
	}

	/**
	 * Sets the value of field 'name'. @param name the value of field 'name'.
	 * 
	 * @param name
	 */
	public void setName(final String name) {
		this._name = name;
	}

	/**
	 * Sets the value of field 'URI'. An unparsable string is printed and the
	 * field is left unchanged.
	 * 
	 * @param uriString
	 */
	public void setURI(final String uriString) {
		Validate.notNull(uriString);
		try {
			// URI.create throws IllegalArgumentException for bad syntax; it is caught, the string
			// is printed and the previous URI kept.
			this._URI = URI.create(uriString);
		} catch (final Exception e) {
			System.out.println(uriString); //$NON-NLS-1$
		}
	}

	/**
	 * Sets the value of field 'URI'. @param uri the value of field 'URI'.
	 * 
	 * @param uri
	 */
	public void setURI(final URI uri) {
		Validate.notNull(uri);
		this._URI = uri;
	}

	/**
	 * Returns the value of field 'URI'. The field 'URI' has the following 
	 * description: URI
	 * 
	 * @return
	 */
	public URI getURI() {
		return this._URI;
	}

	/**
	 * A null name is allowed, but a null uriString throws from setURI.
	 */
	public Link(final String name, final String uriString) {
		this();
		setName(name);
		setURI(uriString);
	}

	public Link(final String name, final URI uri) {
		this();
		setName(name);
		setURI(uri);
	}
}
