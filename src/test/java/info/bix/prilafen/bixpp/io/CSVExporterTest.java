/*
 * Exports a small model to CSV files and compares the text: four definitions (a vector, rain data
 * with a unit and comment, an event and a description) with values on day offsets 0 and 2. The
 * tests cover the full layout, a chosen column order with another charset, and empty cells for
 * embedded media.
 */
package info.bix.prilafen.bixpp.io;

import static org.junit.Assert.*;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.binding.Base64Header;
import info.bix.prilafen.bixpp.binding.DataItem;
import info.bix.prilafen.bixpp.binding.DescriptionItem;
import info.bix.prilafen.bixpp.binding.EventItem;
import info.bix.prilafen.bixpp.binding.HexHeader;
import info.bix.prilafen.bixpp.binding.Image;
import info.bix.prilafen.bixpp.binding.ImageItem;
import info.bix.prilafen.bixpp.binding.Item;
import info.bix.prilafen.bixpp.binding.Sound;
import info.bix.prilafen.bixpp.binding.SoundItem;
import info.bix.prilafen.bixpp.binding.VectorItem;
import info.bix.prilafen.bixpp.utility.BIXppManager;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVExporterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private BIXpp bixpp;

	@Before
	public void setUp() {
		bixpp = new BIXpp();
		bixpp.setStart(new GregorianCalendar(2024, Calendar.MAY, 1).getTime());
		DataItem rain = new DataItem(1, "降水量", "mm");
		rain.setComment("日計");
		bixpp.getRecordingDefinition().addDefinitionItem(new VectorItem(0, "気温"));
		bixpp.getRecordingDefinition().addDefinitionItem(rain);
		EventItem harvest = new EventItem();
		harvest.setIndex(2);
		harvest.setName("収穫");
		bixpp.getRecordingDefinition().addDefinitionItem(harvest);
		bixpp.getRecordingDefinition().addDefinitionItem(new DescriptionItem(3, "メモ"));
		BIXppManager manager = new BIXppManager(bixpp);
		// setItem takes a day offset and an item index; day 1 gets no item at all, and the event
		// on day 2 is an Item with no value.
		manager.setItem(0, 1, new Item(1, 3.5));
		manager.setItem(0, 3, new Item(3, "晴れ, 暑い"));
		manager.setItem(2, 1, new Item(1, 1.0));
		manager.setItem(2, 2, new Item(2));
	}

	@Test
	public void exportsEveryItemButVectorsDayByDay() throws Exception {
		// The out folder does not exist yet, so the export has to create it for the read below to
		// succeed.
		File csv = new File(tmp.getRoot(), "out/all.csv");
		CSVExporter exporter = new CSVExporter();
		exporter.setCharset("UTF-8");
		exporter.exportCSV(bixpp, csv);

		// Three header rows carry the start year, month and day of month, followed by names, then
		// units or kinds, then comments; one row follows per day from 0 to the last record, empty
		// day 1 included. The vector column is left out, the event shows as *, and the memo is
		// quoted because it contains a comma.
		assertEquals("2024,降水量,収穫,メモ\n"
				+ "5,mm,Event,Description\n"
				+ "1,日計,,\n"
				+ "0,3.5,,\"晴れ, 暑い\"\n"
				+ "1,,,\n"
				+ "2,1.0,*,\n", FileUtils.readFileToString(csv, "UTF-8"));
	}

	@Test
	public void exportsChosenIndicesInTheirOrderAndCharset() throws Exception {
		File csv = tmp.newFile("chosen.csv");
		CSVExporter exporter = new CSVExporter();
		exporter.setCharset("Shift_JIS");
		// Columns follow the given order, 3 before 1, and index 9, which no definition has, adds
		// no column.
		exporter.exportCSV(bixpp, csv, new long[] { 3, 1, 9 });

		String text = FileUtils.readFileToString(csv, "Shift_JIS");
		assertTrue(text, text.startsWith("2024,メモ,降水量\n5,Description,mm\n"));
		assertTrue(text, text.endsWith("2,,1.0\n"));
	}

	@Test
	public void imageAndSoundWithoutLinkGiveEmptyCells() throws Exception {
		bixpp.getRecordingDefinition().addDefinitionItem(new ImageItem(4, "写真"));
		bixpp.getRecordingDefinition().addDefinitionItem(new SoundItem(5, "音"));
		HexHeader hex = new HexHeader();
		hex.setHex(new byte[] { 1 });
		Image image = new Image();
		image.setHexHeader(hex);
		Base64Header base64 = new Base64Header();
		base64.setBase64(new byte[] { 2 });
		BIXppManager manager = new BIXppManager(bixpp);
		manager.setItem(0, 4, new Item(4, image));
		// Both payloads are embedded rather than linked, so on day 0 the image and sound cells
		// stay empty ahead of rain 3.5.
		manager.setItem(0, 5, new Item(5, new Sound(base64)));
		File csv = tmp.newFile("embedded.csv");
		CSVExporter exporter = new CSVExporter();
		exporter.setCharset("UTF-8");
		exporter.exportCSV(bixpp, csv, new long[] { 4, 5, 1 });
		assertTrue(FileUtils.readFileToString(csv, "UTF-8").contains("\n0,,,3.5\n"));
	}
}
