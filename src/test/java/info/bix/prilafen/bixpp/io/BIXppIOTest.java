/*
 * Exercises BIXppIO on the classpath resource sample.xml: reading it by URL and by stream, writing
 * a model extended with payload items back to XML and reading that again, and rejecting broken
 * XML. Assertions on the written text pin down how the mapping shapes attributes and hex content.
 */
package info.bix.prilafen.bixpp.io;

import static org.junit.Assert.*;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.binding.Base64Header;
import info.bix.prilafen.bixpp.binding.DataItem;
import info.bix.prilafen.bixpp.binding.HexHeader;
import info.bix.prilafen.bixpp.binding.Image;
import info.bix.prilafen.bixpp.binding.Item;
import info.bix.prilafen.bixpp.binding.Record;
import info.bix.prilafen.bixpp.binding.Set;
import info.bix.prilafen.bixpp.binding.Sound;
import info.bix.prilafen.bixpp.binding.Vector;
import info.bix.prilafen.bixpp.binding.VectorItem;
import info.bix.prilafen.bixpp.xml.XMLException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class BIXppIOTest {

	@Test
	public void readsValueAndVectorItemsFromUrl() throws Exception {
		URL url = getClass().getResource("/sample.xml");
		// Only the URL overload records the source on the model; the stream overload used in the
		// next test leaves fileURL unset.
		BIXpp bixpp = BIXppIO.read(url);

		assertEquals(url, bixpp.getFileURL());
		// 時差のない日時はローカル時刻
		assertEquals(new GregorianCalendar(2024, Calendar.MAY, 1).getTime(), bixpp.getStart());
		assertEquals("山田", bixpp.getProducer().getName());
		// The casts fail unless the mapping yields a VectorItem for definition 0 and a DataItem
		// for definition 1.
		VectorItem vectorItem = (VectorItem) bixpp.getRecordingDefinition().getDefinitionItem(0);
		assertEquals("気温", vectorItem.getName());
		assertEquals("℃", vectorItem.getDimensionalDescription(1).getUnit());
		assertEquals("mm", ((DataItem) bixpp.getRecordingDefinition().getDefinitionItem(1)).getUnit());

		Record record = bixpp.getRecordSet().getRecord(0);
		Item vector = record.getItem(0);
		// A vector-valued Item reports no scalar value; its entries sit in Sets of three doubles
		// each, compared with delta 0.
		assertFalse(vector.hasValue());
		assertEquals(3, vector.getVector().getNumberOfItem());
		assertArrayEquals(new double[] { 0, 1, 2 }, vector.getVector().getSet(0).getValue(), 0);
		assertArrayEquals(new double[] { 12.5, 13.0, 14.2 }, vector.getVector().getSet(1).getValue(), 0);
		assertTrue(record.getItem(1).hasValue());
		assertEquals(3.5, record.getItem(1).getValue(), 0);
	}

	@Test
	public void writtenModelReadsBackWithItsPayloads() throws Exception {
		BIXpp bixpp = BIXppIO.read(getClass().getResourceAsStream("/sample.xml"));
		Record record = bixpp.getRecordSet().getRecord(0);
		HexHeader hex = new HexHeader();
		// 0xff is cast to the byte -1, so the round trip also covers a negative byte, which is
		// written as FF.
		hex.setHex(new byte[] { 1, 2, (byte) 0xff });
		Image image = new Image();
		image.setHexHeader(hex);
		record.addItem(new Item(2, image));
		Base64Header base64 = new Base64Header();
		base64.setBase64("wave".getBytes("UTF-8"));
		Sound sound = new Sound(base64);
		record.addItem(new Item(3, sound));
		record.addItem(new Item(4, "晴れ"));
		// 値のない Set も書けて、空のまま読み戻せる
		Vector empty = new Vector();
		empty.addSet(new Set());
		record.addItem(new Item(5, empty));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BIXppIO.write(bixpp, out);
		String xml = out.toString("UTF-8");
		// Hex output is uppercase with two digits per byte (1, 2, -1 give 0102FF), and the header
		// carries an empty recordFormat attribute.
		assertTrue(xml, xml.contains("<HexHeader recordFormat=\"\">0102FF</HexHeader>"));
		// 値のない Item には value 属性を書かない
		assertTrue(xml, xml.contains("<Item index=\"0\"><Vector"));

		// Each item read back is compared with the one added at the same position of the first
		// record.
		BIXpp again = BIXppIO.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(bixpp.getStart(), again.getStart());
		assertEquals(2, again.getRecordingDefinition().getDefinitionItemCount());
		assertTrue(again.getRecordingDefinition().getDefinitionItem(0) instanceof VectorItem);
		Record read = again.getRecordSet().getRecord(0);
		assertArrayEquals(new double[] { 12.5, 13.0, 14.2 }, read.getItem(0).getVector().getSet(1).getValue(), 0);
		assertFalse(read.getItem(0).hasValue());
		assertEquals(3.5, read.getItem(1).getValue(), 0);
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xff }, read.getItem(2).getImage().getHexHeader().getHex());
		assertEquals("wave", new String(read.getItem(3).getSound().getBase64Header().getBase64(), "UTF-8"));
		assertEquals("晴れ", read.getItem(4).getDescription());
		assertEquals(0, read.getItem(5).getVector().getSet(0).getValueCount());
	}

	@Test(expected = XMLException.class)
	public void malformedFileGivesXMLException() throws Exception {
		// RecordSet is never closed, so parsing fails and the Castor exception reaches the caller
		// wrapped in this project's XMLException.
		BIXppIO.read(new ByteArrayInputStream("<BIXpp><RecordSet></BIXpp>".getBytes("UTF-8")));
	}
}
