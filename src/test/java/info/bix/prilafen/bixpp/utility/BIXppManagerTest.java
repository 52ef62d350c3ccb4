/*
 * Drives BIXppManager over two data definitions and records addressed by Date or by day offset
 * from the start, checking that records stay sorted, appear on demand, vanish when empty, shift
 * with the start, count calendar days across daylight saving, and that indices stay unique.
 */
package info.bix.prilafen.bixpp.utility;

import static org.junit.Assert.*;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.binding.DataItem;
import info.bix.prilafen.bixpp.binding.Item;
import info.bix.prilafen.bixpp.binding.Record;
import info.bix.prilafen.bixpp.binding.RecordSet;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

public class BIXppManagerTest {

	private BIXpp bixpp;
	private BIXppManager manager;

	private static Date may(int day) {
		// Every date shares the 15:30 time of day, so offsets between them come out as whole days.
		return new GregorianCalendar(2024, Calendar.MAY, day, 15, 30).getTime();
	}

	@Before
	public void setUp() {
		bixpp = new BIXpp();
		bixpp.setStart(may(1));
		bixpp.getRecordingDefinition().addDefinitionItem(new DataItem(0, "気温", "℃"));
		bixpp.getRecordingDefinition().addDefinitionItem(new DataItem(1, "降水量", "mm"));
		manager = new BIXppManager(bixpp);
		manager.setItem(may(3), 0, new Item(0, 20.0));
		manager.setItem(may(1), 0, new Item(0, 18.0));
		manager.setItem(may(1), 1, new Item(1, 2.0));
	}

	private double[] days() {
		RecordSet rs = bixpp.getRecordSet();
		double[] days = new double[rs.getRecordCount()];
		for (int i = 0; i < days.length; i++) {
			days[i] = rs.getRecord(i).getDays();
		}
		return days;
	}

	@Test
	public void setItemKeepsDayOrderReplacesAndRemoves() {
		assertArrayEquals(new double[] { 0, 2 }, days(), 0);
		// Day offset 1 creates a record between the other two; the Item's own index 7 gives way to
		// 0, as the last assertion of this block shows.
		manager.setItem(1, 0, new Item(7, 19.0));
		assertArrayEquals(new double[] { 0, 1, 2 }, days(), 0);
		// 同じindexの項目は置き換え、indexは指定したものになる
		manager.setItem(may(1), 0, new Item(0, 17.0));
		Record first = bixpp.getRecordSet().getRecord(0);
		assertEquals(2, first.getItemCount());
		assertEquals(17.0, manager.getItem(may(1), 0).getValue(), 0);
		assertEquals(0, manager.getItem(may(2), 0).getIndex());

		// nullは削除、空になったRecordごと消える
		manager.setItem(may(2), 0, null);
		assertArrayEquals(new double[] { 0, 2 }, days(), 0);
		manager.deleteItem(0, 1);
		assertEquals(1, first.getItemCount());
		// Removing the last item of day 0 drops that record as well, leaving only day 2.
		manager.deleteItem(0, 0);
		assertArrayEquals(new double[] { 2 }, days(), 0);
		assertEquals(20.0, manager.removeItem(may(3), 0).getValue(), 0);
		assertNull(manager.getItem(may(3), 0));
	}

	@Test
	public void setStartShiftsEveryRecord() {
		manager.setStart(may(2));
		// 各Recordの日付は変わらず、新しい開始日からの日数になる
		assertArrayEquals(new double[] { -1, 1 }, days(), 0);
		assertEquals(20.0, manager.getItem(may(3), 0).getValue(), 0);
		assertEquals(18.0, manager.getItem(may(1), 0).getValue(), 0);
		// The index-0 array holds null and then the may(3) item, so the record now at day -1 is
		// not part of it.
		assertArrayEquals(new Item[] { null, manager.getItem(may(3), 0) }, manager.getItem(0));
	}

	@Test
	public void daysCountWholeDaysAcrossDaylightSaving() {
		TimeZone zone = TimeZone.getDefault();
		// The default time zone is JVM-wide, so it is restored in finally for the other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			// 3月10日に夏時間が始まる
			bixpp.setStart(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime());
			// Elapsed time is 19 days 11 hours, since one day in between has 23 hours, yet the
			// result is the calendar-day count 19.
			assertEquals(19, manager.getDays(new GregorianCalendar(2024, Calendar.MARCH, 20, 12, 0).getTime()), 0);
			bixpp.setStart(new GregorianCalendar(2024, Calendar.MARCH, 20).getTime());
			// Here only 18 days 23 hours elapse backwards, but the result is still -19.
			assertEquals(-19, manager.getDays(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime()), 0);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void indicesInUseAreNotReused() {
		bixpp.getRecordSet().getRecord(0).addItem(new Item(2, 1.0));
		// Indices 0 and 1 are defined and 2 is used by a record item alone, so the first free one
		// is 3.
		assertEquals(3, manager.getEmptyIndex(0));
		assertFalse(manager.changeIndex(0, 2));
		// Renumbering to a used index fails; renumbering to 5 succeeds, moves the record items
		// along and frees 0.
		assertTrue(manager.changeIndex(0, 5));
		assertEquals(5, bixpp.getRecordingDefinition().getDefinitionItem(0).getIndex());
		assertEquals(20.0, manager.getItem(may(3), 5).getValue(), 0);
		assertNull(manager.getItem(may(3), 0));
		assertEquals(0, manager.getEmptyIndex(0));

		DataItem wind = new DataItem(9, "風速", "m/s");
		// Replacing definition 1 keeps the count at 2 and gives the new item the old index 1
		// instead of its own 9.
		manager.setDefinitionItem(1, wind);
		assertEquals(2, bixpp.getRecordingDefinition().getDefinitionItemCount());
		assertSame(wind, manager.getDefinitionItem(1));
		assertEquals(1, wind.getIndex());
	}
}
