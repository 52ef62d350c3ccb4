package info.bix.prilafen.bixpp.io;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.xml.XMLException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLContext;
import org.xml.sax.InputSource;

/**
 * BIX-pp XML の読み書きを行う.
 * 要素とクラスの対応は bixpp-mapping.xml (Castor XML mapping) による.
 */
public final class BIXppIO {
	/** マッピングファイル(このクラスと同じパッケージのリソース). */
	private static final String MAPPING = "bixpp-mapping.xml";

	/** マッピングを読み込んだ Castor の XMLContext (最初の読み書きで作り、以後使い回す). */
	private static XMLContext context;

	/** ユーティリティクラスなのでprivate. */
	private BIXppIO() {
	}

	/**
	 * ストリームから BIX-pp を読み込む.
	 *
	 * @param inputStream BIX-pp XML
	 * @return 読み込んだBIXpp
	 * @throws XMLException XMLとして読めないときに投げられる
	 * @throws IOException マッピングファイルが読めないときに投げられる
	 */
	public static BIXpp read(InputStream inputStream) throws XMLException, IOException {
		try {
			Unmarshaller unmarshaller = getContext().createUnmarshaller();
			// The root element is bound to BIXpp, which the cast below relies on.
			unmarshaller.setClass(BIXpp.class);
			return (BIXpp) unmarshaller.unmarshal(new InputSource(inputStream));
		} catch (org.exolab.castor.xml.XMLException e) {
			throw new XMLException(e);
		}
	}

	/**
	 * URL から BIX-pp を読み込み、その URL を fileURL に記録する.
	 *
	 * @param url BIX-pp XML の場所
	 * @return 読み込んだBIXpp
	 * @throws XMLException XMLとして読めないときに投げられる
	 * @throws IOException URL が開けないときに投げられる
	 */
	public static BIXpp read(URL url) throws XMLException, IOException {
		InputStream inputStream = InputStreamCreator.openStream(url);
		// A null stream is reported as an IOException carrying the URL.
		if (inputStream == null) {
			throw new IOException(url.toString());
		}
		try {
			BIXpp bixpp = read(inputStream);
			// fileURL is set only after reading has succeeded.
			bixpp.setFileURL(url);
			return bixpp;
		} finally {
			// This method opened the stream, so it closes it even when reading fails.
			// read(InputStream) leaves closing to its caller.
			inputStream.close();
		}
	}

	/**
	 * BIX-pp を XML (UTF-8) で書き出す.
	 *
	 * @param bixpp 出力対象
	 * @param outputStream 出力先
	 * @throws XMLException XMLに書けないときに投げられる
	 * @throws IOException 出力先への書き込みに失敗したときに投げられる
	 */
	public static void write(BIXpp bixpp, OutputStream outputStream) throws XMLException, IOException {
		// Output is always UTF-8. The writer is flushed but never closed, so the caller's stream
		// stays open. If marshalling fails, the flush below is skipped.
		Writer writer = new OutputStreamWriter(outputStream, "UTF-8");
		try {
			Marshaller marshaller = getContext().createMarshaller();
			marshaller.setWriter(writer);
			marshaller.marshal(bixpp);
		} catch (org.exolab.castor.xml.XMLException e) {
			throw new XMLException(e);
		}
		writer.flush();
	}

	/**
	 * Synchronized so that concurrent first calls build the mapping only once. context is assigned
	 * only after the mapping is added, so a failed load leaves it null and the next call tries
	 * again.
	 */
	private static synchronized XMLContext getContext() throws XMLException, IOException {
		if (context == null) {
			XMLContext newContext = new XMLContext();
			Mapping mapping = newContext.createMapping();
			try {
				// The mapping file is looked up relative to this class's package.
				mapping.loadMapping(new InputSource(BIXppIO.class.getResource(MAPPING).toString()));
				newContext.addMapping(mapping);
			} catch (MappingException e) {
				throw new XMLException(e);
			}
			context = newContext;
		}
		return context;
	}
}
