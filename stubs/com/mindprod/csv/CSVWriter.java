/*
 * Stand-in for com.mindprod.csv.CSVWriter, which no package registry serves.
 * Written for this project from what CSVExporter calls (the constructor, put, nl, close) and no more.
 * It writes real CSV: fields are separated by the separator; a field that holds the separator, the
 * quote or a line break is quoted, with the quote doubled inside; with trim set, fields are trimmed.
 * The quote level is kept as given: this stand-in quotes a field only where it has to.
 */
package com.mindprod.csv;

import java.io.IOException;
import java.io.Writer;

public class CSVWriter {

	private final Writer out;

	private final char separator;

	private final char quote;

	private final boolean trim;

	/** whether the current line has a field already, so the next one needs a separator */
	private boolean inLine = false;

	/**
	 * quoteLevel is ignored here. The mindprod class quotes more fields at levels 1 and 2.
	 */
	public CSVWriter(Writer out, int quoteLevel, char separator, char quote, boolean trim) {
		this.out = out;
		this.separator = separator;
		this.quote = quote;
		this.trim = trim;
	}

	/** writes one field; null is written as an empty field */
	public void put(String field) {
		String s = field == null ? "" : (trim ? field.trim() : field);
		if (s.indexOf(separator) >= 0 || s.indexOf(quote) >= 0 || s.indexOf('\n') >= 0 || s.indexOf('\r') >= 0) {
			String q = String.valueOf(quote);
			s = q + s.replace(q, q + q) + q;
		}
		write((inLine ? String.valueOf(separator) : "") + s);
		inLine = true;
	}

	/** ends the current line */
	public void nl() {
		write("\n");
		inLine = false;
	}

	public void close() throws IOException {
		out.close();
	}

	private void write(String s) {
		try {
			out.write(s);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
