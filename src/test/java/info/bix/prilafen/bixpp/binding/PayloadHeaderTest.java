/*
 * Checks that each payload header can load its bytes from a source: Base64Header from a File and
 * HexHeader from a URL to that same file, each then returning the three bytes written.
 */
package info.bix.prilafen.bixpp.binding;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PayloadHeaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void payloadsLoadFromFileAndUrl() throws Exception {
		File file = tmp.newFile("a.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] { 9, 8, 7 });
		// Closing before the headers read makes sure all three bytes are on disk.
		out.close();

		Base64Header base64 = new Base64Header();
		base64.setBase64(file);
		assertArrayEquals(new byte[] { 9, 8, 7 }, base64.getBase64());
		HexHeader hex = new HexHeader();
		hex.setHex(file.toURI().toURL());
		assertArrayEquals(new byte[] { 9, 8, 7 }, hex.getHex());
	}
}
