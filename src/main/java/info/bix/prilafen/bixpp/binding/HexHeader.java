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

public class HexHeader implements Serializable {

	private static final long serialVersionUID = -1926800014186751411L;

	private String _name;

	private String _recordFormat = "";

	/**
	 * The byte field starts as an empty array and every setHex overload ends up rejecting null, so
	 * getHex never returns null.
	 */
	private byte[] _hex = new byte[0];

	public byte[] getHex() {
		return _hex;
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

	public void setHex(final byte[] data) {
		Validate.notNull(data);
		// Stores the caller's array itself, so later changes to it show through getHex.
		this._hex = data;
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

	public void setHex(final File file) throws IOException {
		Validate.notNull(file);
		try {
			// The stream opened here is closed by setHex(InputStream), which closes its input in
			// every case.
			final FileInputStream inputStream = new FileInputStream(file);
			setHex(inputStream);
		} catch (final IOException e) {
			throw e;
		}
	}

	public void setHex(final URL url) throws IOException {
		Validate.notNull(url);
		try {
			// If openStream fails nothing is opened and the IOException propagates with the field
			// unchanged.
			setHex(url.openStream());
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
	public void setHex(final InputStream inputStream) throws IOException {
		Validate.notNull(inputStream);
		ByteArrayOutputStream outputStream = null;
		try {
			outputStream = new ByteArrayOutputStream();
			// Reads until end of stream; the field is replaced only after the whole copy succeeds,
			// so a read error leaves the old bytes.
			IOUtils.copy(inputStream, outputStream);

			setHex(outputStream.toByteArray());
		} catch (final IOException e) {
			throw e;
		} finally {
			// Both streams are closed even on failure; close errors are swallowed.
			IOUtils.closeQuietly(outputStream);
			IOUtils.closeQuietly(inputStream);
		}
	}

}
