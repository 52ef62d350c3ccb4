package info.bix.prilafen.bixpp.binding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.Validate;

public class Base64Header implements Serializable {

	/**
	 * The byte field starts as an empty array and every byte setter rejects null, so getBase64
	 * never returns null.
	 */
	private static final long serialVersionUID = -284872604208672704L;

	/**
	 * Name has no default and accepts null; record format defaults to empty and rejects null.
	 */
	private String _name;

	private String _recordFormat = "";

	private byte[] _base64 = new byte[0];

	public byte[] getBase64() {
		return _base64;
	}

	public String getName() {
		return _name;
	}

	/**
	 * Returns the value of field 'recordFormat'. The field 'recordFormat' has
	 * the following description: ファイル形式
	 * 
	 * @return
	 */
	public String getRecordFormat() {
		return _recordFormat;
	}

	public void setBase64(final byte[] base64) {
		Validate.notNull(base64);

		// Stores the caller's array itself, so later changes to it show through getBase64.
		this._base64 = base64;
	}

	public void setName(final String name) {
		this._name = name;
	}

	/**
	 * Sets the value of field 'recordFormat'. @param recordFormat the value of
	 * field 'recordFormat'.
	 * 
	 * @param recordFormat
	 */
	public void setRecordFormat(final String recordFormat) {
		Validate.notNull(recordFormat);
		this._recordFormat = recordFormat;
	}

	public void setBase64(final File file) throws IOException {
		Validate.notNull(file);
		try {
			// The stream opened here is closed by setBase64(InputStream), which closes its input
			// in every case.
			final FileInputStream inputStream = new FileInputStream(file);
			setBase64(inputStream);
		} catch (final IOException e) {
			throw e;
		}
	}

	public void setBase64(final URL url) throws IOException {
		Validate.notNull(url);
		try {
			// If openStream fails nothing is opened and the IOException propagates with the field
			// unchanged.
			setBase64(url.openStream());
		} catch (final IOException e) {
			throw e;
		}
	}

	/**
	 * Reads the whole stream into the field and closes the stream.
	 * 
	 * @param inputStream
	 * @throws IOException
	 */
	public void setBase64(final InputStream inputStream) throws IOException {
		Validate.notNull(inputStream);
		ByteArrayOutputStream outputStream = null;
		try {
			outputStream = new ByteArrayOutputStream();
			// Reads until end of stream; the field is replaced only after the whole copy succeeds,
			// so a read error leaves the old bytes.
			IOUtils.copy(inputStream, outputStream);

			setBase64(outputStream.toByteArray());
		} catch (final IOException e) {
			throw e;
		} finally {
			// Both streams are closed even on failure; close errors are swallowed.
			IOUtils.closeQuietly(outputStream);
			IOUtils.closeQuietly(inputStream);
		}
	}

}
