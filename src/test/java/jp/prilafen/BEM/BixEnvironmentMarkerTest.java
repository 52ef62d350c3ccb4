/*
 * Drives the window that main builds purely through its public fields. A two-day file with an
 * hourly temperature vector and daily rain is loaded through the File menu, whose chooser is
 * answered from a helper thread; the tests then check chart series, condition controls, the
 * interval markers a condition yields, logging of bad entries, and fixing, recalling, saving and
 * reloading condition sets. Each test gets a fresh window, disposed afterwards.
 */
package jp.prilafen.BEM;

import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.data.time.Hour;
import org.jfree.ui.Layer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * main が組み立てたウィンドウを、メニュー・ボタン・チェックボックスから操作する.
 */
public class BixEnvironmentMarkerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private BixEnvironmentMarker w;

	@Before
	public void start() {
		BixEnvironmentMarker.main(new String[0]);
		// Frames disposed by earlier tests are still listed by getFrames, so only the displayable
		// one is taken.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof BixEnvironmentMarker && f.isDisplayable()) {
				w = (BixEnvironmentMarker) f;
			}
		}
	}

	@After
	public void close() {
		w.dispose();
	}

	/** 2日分: 気温は0～5時のベクトル、降水量は日ごとの値. */
	private File load() throws Exception {
		File file = tmp.newFile("env.xml");
		// Temperature has six hourly values per day and rain one value per day at hour 0; the
		// marker tests below rely on these numbers.
		FileUtils.writeStringToFile(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<BIXpp version=\"3.0\" start=\"2024-05-01T00:00:00\"><RecordingDefinition>"
				+ "<VectorItem index=\"0\" name=\"気温\" numberOfDimension=\"2\"/>"
				+ "<DataItem index=\"1\" name=\"降水量\" unit=\"mm\"/></RecordingDefinition><RecordSet>"
				+ "<Record days=\"0\"><Item index=\"0\"><Vector numberOfItem=\"6\"><Set>0 1 2 3 4 5</Set>"
				+ "<Set>10 21 22 10 23 10</Set></Vector></Item><Item index=\"1\" value=\"0.5\"/></Record>"
				+ "<Record days=\"1\"><Item index=\"0\"><Vector numberOfItem=\"6\"><Set>0 1 2 3 4 5</Set>"
				+ "<Set>25 26 27 10 10 10</Set></Vector></Item><Item index=\"1\" value=\"1.5\"/></Record>"
				+ "</RecordSet></BIXpp>", "UTF-8");
		choose(w.mit1[0], file);
		return file;
	}

	/** メニューを押し、開いたファイル選択ダイアログに file を答える. */
	private void choose(JMenuItem item, final File file) throws Exception {
		// Polls every 50 ms for a showing window holding a JFileChooser, then selects the file and
		// approves on the event thread, where Swing components must be changed.
		Thread answer = new Thread() {
			public void run() {
				while (true) {
					for (Window win : Window.getWindows()) {
						final JFileChooser fc = win.isShowing() ? find(win) : null;
						if (fc != null) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									fc.setSelectedFile(file);
									fc.approveSelection();
								}
							});
							return;
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// The answer thread starts first because onEdt waits until the menu action returns, which
		// a modal chooser only does once answered.
		answer.start();
		onEdt(item::doClick);
		answer.join(10000);
	}

	/**
	 * Depth-first search of the component tree, returning the first JFileChooser found or null.
	 */
	private static JFileChooser find(Container c) {
		for (Component x : c.getComponents()) {
			if (x instanceof JFileChooser) {
				return (JFileChooser) x;
			}
			if (x instanceof Container && find((Container) x) != null) {
				return find((Container) x);
			}
		}
		return null;
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** チェックボックスをユーザーが押したときと同じく、状態を変えてリスナーに知らせる. */
	private static void check(final Checkbox c, final boolean state) throws Exception {
		onEdt(() -> {
			// AWT setState does not fire an ItemEvent itself, so each listener is called by hand.
			c.setState(state);
			for (ItemListener l : c.getItemListeners()) {
				l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c,
						state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
			}
		});
	}

	private void press(JButton b) throws Exception {
		onEdt(b::doClick);
	}

	private List<long[]> marks() {
		List<long[]> list = new ArrayList<long[]>();
		Collection<?> markers = w.xyplot.getDomainMarkers(Layer.FOREGROUND);
		// The plot may give null when the foreground layer has no markers; that case yields an
		// empty list.
		if (markers != null) {
			for (Object m : markers) {
				IntervalMarker im = (IntervalMarker) m;
				list.add(new long[] { (long) im.getStartValue(), (long) im.getEndValue() });
			}
		}
		return list;
	}

	/**
	 * Spans whole hours of one day in the fifth month: hours(1, 2, 1) runs from the first
	 * millisecond of hour 1 to the last of hour 2 on day 1, in the default time zone.
	 */
	private static long[] hours(int firstHour, int lastHour, int day) {
		return new long[] { new Hour(firstHour, day, 5, 2024).getFirstMillisecond(),
				new Hour(lastHour, day, 5, 2024).getLastMillisecond() };
	}

	/** 気温 20 以上を条件にする. */
	private void warmCondition() throws Exception {
		w.choi1.select("気温");
		// cbset1[0] pairs with tField[0], as the editability test shows.
		check(w.cbset1[0], true);
		w.tField[0].setText("20");
	}

	@Test
	public void startOpensMenusAndTabs() {
		assertTrue(w.isShowing());
		assertEquals("ファイル", w.mb.getMenu(0).getText());
		assertEquals("ユーザー条件", w.mb.getMenu(1).getText());
		assertEquals("グラフ", w.jtb.getTitleAt(0));
		assertEquals("設定", w.jtb.getTitleAt(1));
	}

	@Test
	public void loadBuildsCheckboxesSeriesAndChoices() throws Exception {
		File file = load();
		assertEquals(2, w.jp.getComponentCount());
		assertEquals("気温", w.cb[0].getLabel());
		assertEquals("降水量", w.cb[1].getLabel());
		assertEquals(2, w.dataset.getSeriesCount());
		// 最後の記録日(2日目)まで描く
		assertEquals(12, w.tseries[0].getItemCount());
		// 12 entries are six hours on each of two days; hour 2 of the second day holds 27, the
		// third value of that day's second Set.
		assertEquals(27.0, w.tseries[0].getValue(new Hour(2, 2, 5, 2024)).doubleValue(), 0);
		assertEquals(2, w.tseries[1].getItemCount());
		assertEquals(1.5, w.tseries[1].getValue(new Hour(0, 2, 5, 2024)).doubleValue(), 0);
		assertFalse(w.renderer.getSeriesVisible(0));
		assertEquals(3, w.choi1.getItemCount());
		assertEquals("なし", w.choi1.getItem(0));
		assertEquals("降水量", w.choi3.getItem(2));
		assertNotNull(w.cbr[9]);
		assertTrue(w.textlog.getText().contains(file.toString()));
	}

	@Test
	public void failedFirstLoadDoesNotKeepTheConditionControlsFromBeingBuilt() throws Exception {
		File bad = tmp.newFile("bad.xml");
		FileUtils.writeStringToFile(bad, "<BIXpp version=", "UTF-8");
		choose(w.mit1[0], bad);
		// A file that fails to parse leaves the condition controls unbuilt, and a later good load
		// must still place them.
		assertNull(w.jbm.getParent());
		load();
		assertSame(w.jpset, w.jbm.getParent());
		assertSame(w.jroot1, w.choi1.getParent());
		assertEquals(3, w.choi1.getItemCount());
		assertSame(w.jp7, w.cbr[0].getParent());
	}

	@Test
	public void checkboxShowsAndHidesItsSeries() throws Exception {
		load();
		check(w.cb[1], true);
		assertTrue(w.renderer.getSeriesVisible(1));
		assertFalse(w.renderer.getSeriesVisible(0));
		check(w.cb[1], false);
		assertFalse(w.renderer.getSeriesVisible(1));
	}

	@Test
	public void conditionCheckboxesMakeTheirFieldsEditable() throws Exception {
		load();
		// Each box sits at the position of the text field it controls, so boxes[i] toggles
		// tField[i]; cbset1[3] pairs with tField[7].
		Checkbox[] boxes = { w.cbset1[0], w.cbset1[1], w.cbset1[2], w.cbset2[0], w.cbset2[1], w.cbset3[0], w.cbset3[1], w.cbset1[3] };
		for (int i = 0; i < boxes.length; i++) {
			assertFalse(w.tField[i].isEditable());
			check(boxes[i], true);
			assertTrue(w.tField[i].isEditable());
			check(boxes[i], false);
			assertFalse(w.tField[i].isEditable());
		}
	}

	@Test
	public void markerMarksEachRunThatMeetsTheCondition() throws Exception {
		load();
		warmCondition();
		press(w.jbm);
		List<long[]> marks = marks();
		// Temperatures of at least 20 run in hours 1 to 2 and hour 4 of the first day and hours 0
		// to 2 of the second, one mark per run.
		assertEquals(3, marks.size());
		assertArrayEquals(hours(1, 2, 1), marks.get(0));
		assertArrayEquals(hours(4, 4, 1), marks.get(1));
		assertArrayEquals(hours(0, 2, 2), marks.get(2));
		assertTrue(w.textlog.getText(), w.textlog.getText().contains("2024/05/02 00時～2024/05/02 02時"));
	}

	@Test
	public void durationAndSecondElementNarrowTheMarks() throws Exception {
		load();
		warmCondition();
		check(w.cbset1[2], true);
		// A minimum run of 3 hours keeps only the second-day run, which lasts exactly 3 hours; the
		// first-day runs last 2 and 1.
		w.tField[2].setText("3");
		press(w.jbm);
		assertEquals(1, marks().size());
		assertArrayEquals(hours(0, 2, 2), marks().get(0));

		// 要素②の降水量は0時にしか値がない: 0.5以下なら1日目0時(気温10)、2日目0時(1.5)はどちらも外れる
		onEdt(w.xyplot::clearDomainMarkers);
		check(w.cbset1[2], false);
		w.choi2.select("降水量");
		check(w.cbset2[1], true);
		w.tField[4].setText("0.5");
		press(w.jbm);
		assertEquals(0, marks().size());
		// With a limit of 2, second-day hour 0 (temperature 25, rain 1.5) qualifies; hours 1 and 2
		// have no rain value, so the mark covers hour 0 alone.
		w.tField[4].setText("2");
		press(w.jbm);
		assertEquals(1, marks().size());
		assertArrayEquals(hours(0, 0, 2), marks().get(0));
	}

	@Test
	public void badEntryMarksNothingAndIsLogged() throws Exception {
		load();
		// No element is chosen yet, so marking only logs a message.
		press(w.jbm);
		assertTrue(w.textlog.getText().contains("要素が選択されていません。"));
		warmCondition();
		w.tField[0].setText("abc");
		press(w.jbm);
		assertEquals(0, marks().size());
		assertTrue(w.textlog.getText().contains("条件の値が数値ではありません。"));
	}

	@Test
	public void resetRemovesTheMarks() throws Exception {
		load();
		warmCondition();
		press(w.jbm);
		assertEquals(3, marks().size());
		press(w.jbr);
		assertEquals(0, marks().size());
		assertTrue(w.textlog.getText().contains("マーカーをリセットしました。"));
	}

	/** 3番目の条件セットに 気温20以上・降水量2以下・継続2時間・名前「暑い日」を固定する. */
	private void fixThirdSet() throws Exception {
		warmCondition();
		w.choi2.select("降水量");
		check(w.cbset2[1], true);
		w.tField[4].setText("2");
		check(w.cbset1[2], true);
		w.tField[2].setText("2");
		check(w.cbset1[3], true);
		w.tField[7].setText("暑い日");
		check(w.cbr[2], true);
		press(w.jbj);
	}

	@Test
	public void fixedSetIsShownAgainWhenItsRadioIsSelected() throws Exception {
		load();
		// With no set radio selected, fixing only logs and leaves the set fields null.
		press(w.jbj);
		assertTrue(w.textlog.getText().contains("条件セットが選択されていません。"));
		assertNull(w.jouken11);

		fixThirdSet();
		// Fixing copies the on-screen condition into the third set's fields and renames its radio
		// box to the set name.
		assertEquals("暑い日", w.userset3);
		assertEquals("暑い日", w.cbr[2].getLabel());
		assertEquals("気温", w.jouken31);
		assertEquals("降水量", w.jouken32);
		assertEquals("なし", w.jouken33);
		assertEquals(1, w.ijo31);
		assertEquals("20", w.ijoti31);
		assertEquals(0, w.ika31);
		assertEquals(1, w.ika32);
		assertEquals("2", w.ikati32);
		assertEquals(1, w.keizoku03);
		assertEquals("2", w.keizokuti03);

		// 空の条件セットを選んでも表示は変わらない
		check(w.cbr[0], true);
		assertEquals("気温", w.choi1.getSelectedItem());
		w.choi1.select("なし");
		w.choi2.select("なし");
		check(w.cbset1[0], false);
		check(w.cbset2[1], false);
		check(w.cbset1[2], false);
		w.tField[0].setText("0");
		w.tField[7].setText("");

		// Selecting the fixed set restores every control, including the editability of the checked
		// fields.
		check(w.cbr[2], true);
		assertEquals("気温", w.choi1.getSelectedItem());
		assertEquals("降水量", w.choi2.getSelectedItem());
		assertTrue(w.cbset1[0].getState());
		assertTrue(w.tField[0].isEditable());
		assertEquals("20", w.tField[0].getText());
		assertFalse(w.cbset1[1].getState());
		assertFalse(w.tField[1].isEditable());
		assertTrue(w.cbset2[1].getState());
		assertEquals("2", w.tField[4].getText());
		assertTrue(w.cbset1[2].getState());
		assertEquals("2", w.tField[2].getText());
		assertEquals("暑い日", w.tField[7].getText());
	}

	@Test
	public void savedSetsLoadBack() throws Exception {
		load();
		fixThirdSet();
		choose(w.mit2[1], new File(tmp.getRoot(), "sets"));
		File csv = new File(tmp.getRoot(), "sets.csv");
		assertTrue(FileUtils.readLines(csv, Charset.defaultCharset()).get(10).startsWith("\"暑い日\",\"1\",\"2\""));

		// Changing these fields first lets the assertions below tell that loading restored them.
		w.userset3 = "別";
		w.ijoti31 = "99";
		w.cbr[2].setLabel("別");
		choose(w.mit2[0], csv);
		assertEquals("暑い日", w.userset3);
		assertEquals("暑い日", w.cbr[2].getLabel());
		assertEquals("20", w.ijoti31);
		assertEquals("降水量", w.jouken32);
		assertEquals(1, w.keizoku03);
		// The first radio box shows the first set's name after loading.
		assertEquals(w.userset1, w.cbr[0].getLabel());

		// 既存の.csvファイルを選ぶと、そのファイルに上書きする
		w.userset3 = "涼しい日";
		choose(w.mit2[1], csv);
		assertFalse(new File(tmp.getRoot(), "sets.csv.csv").exists());
		assertTrue(FileUtils.readLines(csv, Charset.defaultCharset()).get(10).startsWith("\"涼しい日\""));
	}
}
