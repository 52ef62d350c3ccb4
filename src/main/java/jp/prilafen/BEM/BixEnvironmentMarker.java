/*
 * Loads a BIXpp recording chosen from an .xml file, turns each definition item into an hourly
 * JFreeChart time series, and lets the user shade the chart's hour ranges where up to three chosen
 * items stay within set bounds for a minimum number of hours. The read listener fills cb, tseries
 * and the three Choice lists; on the first successful load only, it builds the condition widgets
 * and wires the marker, reset and fix buttons, so those buttons can only be pressed after a file
 * has loaded. Ten named condition sets live in parallel fields such as usersetN, joukenNk, ijoNk
 * and keizokuNN. The CSV listener loads and saves them by fixed row positions, and the radio and
 * fix listeners read and write them by building field names for getJouken and setJouken. The
 * marker listener walks the first chosen item's hours, joins consecutive passing hours into runs
 * and adds one IntervalMarker per run that is long enough; the reset listener removes all markers.
 */
package jp.prilafen.BEM;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;
import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.io.BIXppIO;
import info.bix.prilafen.bixpp.xml.XMLException;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.IOUtils;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Hour;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Main window: loads a BIXpp file, plots each recorded item as an hourly time series, and builds
 * marker-condition controls on the first successful load.
 * It also keeps ten user condition sets in parallel fields and loads or saves them as one
 * CSV file through the two menu items in mit2.
 */
public class BixEnvironmentMarker extends JFrame {

	// データ変数
	BIXpp bixpp;
	/**
	 * Number of definition items in the loaded BIXpp; it bounds every per-item loop, including the
	 * visibility listener, and is replaced on each load.
	 */
	int ch = 0;		// Bix-ppのチャンネル数
	int item = 0;	// Bix-ppのライン数
	/**
	 * Maps a Choice position minus one to an item index; each load sets select[i] = i, so Choice
	 * index 3 means item 2. Like cb and tseries it has 100 slots, one per item index.
	 */
	int[] select = new int[100];		// チェックボックスを選択するための配列
	/**
	 * Last file picked for BIXpp reading; it is assigned before the read, so a failed read logs
	 * the newly chosen file.
	 */
	File fil;
	File fils;
	/**
	 * Counts files that loaded successfully. The condition controls are built only when it equals 1,
	 * so later loads reuse the same widgets.
	 */
	int erstop=0;	//エラー用

	// ファイル追加用
	JMenuBar mb;
	JMenu mn[] = new JMenu[3];
	/**
	 * Both menu listeners tell their items apart by comparing the event source with these array
	 * entries.
	 */
	JMenuItem[] mit1 = new JMenuItem[1];
	JMenuItem[] mit2 = new JMenuItem[2];

	//項目追加用
	JPanel jp = new JPanel( );
	JScrollPane jsp;
	/**
	 * One checkbox per definition item; cb[c] controls series c of the renderer because series are
	 * added to the dataset in item order.
	 */
	Checkbox[] cb = new Checkbox[100];

	//タブ1
	JSplitPane spp1=new JSplitPane();
	JSplitPane spp2=new JSplitPane();
	ChartPanel cp;
	JFreeChart chart;
	TimeSeriesCollection dataset;
	/**
	 * Series i holds item i as (hour, value) points; missing days are stored as null values, so
	 * both the chart and the marker scan treat them as gaps.
	 */
	TimeSeries[] tseries = new TimeSeries[100];
	/**
	 * Start and end, in epoch milliseconds, of the interval most recently marked on the chart.
	 */
	long longs,longe;
	/**
	 * Both are taken from the chart on each successful load and are null before it; the marker and
	 * reset buttons get their listeners later in that same load, so they always find them set.
	 */
	XYPlot xyplot;
	XYLineAndShapeRenderer renderer;

	//タブ2
	JTabbedPane jtb = new JTabbedPane( );
	JPanel jpset = new JPanel( );
	/**
	 * These buttons get their listeners only in the first-load block, so each keeps exactly one
	 * listener however many files are loaded.
	 */
	JButton jbm = new JButton ("マーカー");
	JButton jbr = new JButton ("リセット");
	JButton jbj = new JButton ("条件固定");

	/**
	 * Groups the ten cbr boxes as radio buttons, so only one condition set is selected at a time.
	 */
	CheckboxGroup cbg = new CheckboxGroup();
	/**
	 * cbr holds 11 entries while tField and textF hold 10, so code that indexes them together must
	 * keep each index inside its own array.
	 *
	 * Only indexes 0 to 9 receive set names on load, one per condition set; index 10 is not
	 * touched here.
	 */
	Checkbox[] cbr = new Checkbox[11];
	/**
	 * cbset1 holds element 1's at-or-above and at-or-below boxes at 0 and 1, the duration box at 2
	 * and the rename box at 3; cbset2 and cbset3 use only 0 and 1, for elements 2 and 3.
	 */
	Checkbox[] cbset1 = new Checkbox[5];
	Checkbox[] cbset2 = new Checkbox[5];
	Checkbox[] cbset3 = new Checkbox[5];
	/**
	 * Index map: 0 and 1 are element 1's lower and upper bounds, 2 the duration in hours, 3 and 4
	 * element 2's bounds, 5 and 6 element 3's, 7 the set name; ijoField and ikaField compute the
	 * bound indexes.
	 */
	TextField[] tField = new TextField[10];	//Textfieldの配列
	/**
	 * Parsed numbers at the same indexes as tField; the marker listener fills only the entries
	 * whose box is checked, and only indexes 0 to 6 are ever written.
	 */
	Double[] textF =new Double[10];
	Label l1 = new Label ();
	Label l2 = new Label ();
	Label l3 = new Label ();
	Label l4 = new Label ();
	Label l5 = new Label ();
	Label l6 = new Label ();
	Label l7 = new Label ();
	JPanel jroot1 = new JPanel( );
	JPanel jroot2 = new JPanel( );
	JPanel jroot3 = new JPanel( );
	JPanel jp2 = new JPanel();
	JPanel jp3 = new JPanel();
	JPanel jp4 = new JPanel();
	JPanel jp5 = new JPanel();

	JPanel jp6 = new JPanel();
	JPanel jp7 = new JPanel();
	JSplitPane spp3=new JSplitPane();
	JSplitPane spp4=new JSplitPane();
	JSplitPane spp5=new JSplitPane();
	JSplitPane spp6=new JSplitPane();
	JSplitPane spp7=new JSplitPane();
	JSplitPane spp8=new JSplitPane();
	/**
	 * Append-only log: every message is added by setting the whole text to the old text plus the
	 * new lines.
	 */
	TextArea textlog=new TextArea();
	TextArea textmemo=new TextArea();
	/**
	 * After a load each list holds a none entry at index 0 followed by every item name, so a
	 * selected index i above 0 refers to item select[i-1].
	 */
	Choice choi1 = new Choice();
	Choice choi2 = new Choice();
	Choice choi3 = new Choice();
	int pullcheck=0;	//タブ押されたかチェック
	int pullcheck2=0;
	int pullcheck3=0;	//一回だけ押すチェック
	// グラフマーカー用変数
	Marker mark;
	/**
	 * Selected Choice indexes, copied at each marker press; 0 means the element takes no part.
	 */
	int rootc1;		// 判定条件に設定されているcb1を格納
	int rootc2;		// 判定条件に設定されているcb2を格納
	int rootc3;		// 判定条件に設定されているcb3を格納
	int rtc1;		// マーカーの描画設定のcheckboxを格納
	int rtc2;
	int rtc3;

	// 判定条件格納用
	int road;	//判定条件の項目判定用
	//ユーザー設定名と条件種ラベル
	/**
	 * Radio labels made of seven ideographic spaces, so the buttons get a visible width before a
	 * name is set.
	 *
	 * Every userset string starts as a run of full-width spaces, not as null, so it can be shown
	 * or joined before any condition is chosen.
	 */
	String userset1="　　　　　　　";	//判定一番条件文
	/**
	 * For set N, joukenNk holds the item name chosen in list k, stored at columns 0, 2 and 4 of
	 * the set's second CSV row. It stays null until loaded or fixed, and the radio listener uses
	 * that to detect an empty set.
	 */
	String jouken11;
	String jouken12;
	String jouken13;
	String userset2="　　　　　　　";	//判定二番条件文
	String jouken21;
	String jouken22;
	String jouken23;
	String userset3="　　　　　　　";	//判定三番条件文
	String jouken31;
	String jouken32;
	String jouken33;
	String userset4="　　　　　　　";	//判定四番条件文
	String jouken41;
	String jouken42;
	String jouken43;
	String userset5="　　　　　　　";	//判定五番条件文
	String jouken51;
	String jouken52;
	String jouken53;
	String userset6="　　　　　　　";	//判定六番条件文
	String jouken61;
	String jouken62;
	String jouken63;
	String userset7="　　　　　　　";	//判定七番条件文
	String jouken71;
	String jouken72;
	String jouken73;
	String userset8="　　　　　　　";	//判定八番条件文
	String jouken81;
	String jouken82;
	String jouken83;
	String userset9="　　　　　　　";	//判定九番条件文
	String jouken91;
	String jouken92;
	String jouken93;
	String userset10="　　　　　　　";	//判定１０番条件文
	String jouken101;
	String jouken102;
	String jouken103;

	/**
	 * These strings stay null until they are assigned, so parsing one before that fails.
	 *
	 * keizokutiNN is column 2 of a set's first row, next to the integer keizokuNN in column 1.
	 */
	String keizokuti01;	//地絡と短絡の継続時間１
	String keizokuti02;	//地絡と短絡の継続時間２
	String keizokuti03;	//地絡と短絡の継続時間３
	String keizokuti04;	//地絡と短絡の継続時間４
	String keizokuti05;	//地絡と短絡の継続時間５
	String keizokuti06;	//地絡と短絡の継続時間６
	String keizokuti07;	//地絡と短絡の継続時間７
	String keizokuti08;	//地絡と短絡の継続時間８
	String keizokuti09;	//地絡と短絡の継続時間９
	String keizokuti10;	//地絡と短絡の継続時間１０
	/**
	 * ijotiNk and ikatiNk keep the bound texts exactly as typed, unparsed, so the CSV keeps what
	 * the field showed; only the marker listener parses numbers, and it reads them from the
	 * fields.
	 */
	String ijoti11;		//地絡と短絡の異常値１
	String ijoti12;		//地絡と短絡の異常値１
	String ijoti13;		//地絡と短絡の異常値１
	String ikati11;		//地絡と短絡の異常時の値１
	String ikati12;		//地絡と短絡の異常時の値１
	String ikati13;		//地絡と短絡の異常時の値１
	String ijoti21;		//地絡と短絡の異常値２
	String ijoti22;		//地絡と短絡の異常値２
	String ijoti23;		//地絡と短絡の異常値２
	String ikati21;		//地絡と短絡の異常時の値２
	String ikati22;		//地絡と短絡の異常時の値２
	String ikati23;		//地絡と短絡の異常時の値２
	String ijoti31;		//地絡と短絡の異常値３
	String ijoti32;		//地絡と短絡の異常値３
	String ijoti33;		//地絡と短絡の異常値３
	String ikati31;		//地絡と短絡の異常時の値３
	String ikati32;		//地絡と短絡の異常時の値３
	String ikati33;		//地絡と短絡の異常時の値３
	String ijoti41;		//地絡と短絡の異常値４
	String ijoti42;		//地絡と短絡の異常値４
	String ijoti43;		//地絡と短絡の異常値４
	String ikati41;		//地絡と短絡の異常時の値４
	String ikati42;		//地絡と短絡の異常時の値４
	String ikati43;		//地絡と短絡の異常時の値４
	String ijoti51;		//地絡と短絡の異常値５
	String ijoti52;		//地絡と短絡の異常値５
	String ijoti53;		//地絡と短絡の異常値５
	String ikati51;		//地絡と短絡の異常時の値５
	String ikati52;		//地絡と短絡の異常時の値５
	String ikati53;		//地絡と短絡の異常時の値５
	String ijoti61;		//地絡と短絡の異常値６
	String ijoti62;		//地絡と短絡の異常値６
	String ijoti63;		//地絡と短絡の異常値６
	String ikati61;		//地絡と短絡の異常時の値６
	String ikati62;		//地絡と短絡の異常時の値６
	String ikati63;		//地絡と短絡の異常時の値６
	String ijoti71;		//地絡と短絡の異常値７
	String ijoti72;		//地絡と短絡の異常値７
	String ijoti73;		//地絡と短絡の異常値７
	String ikati71;		//地絡と短絡の異常時の値７
	String ikati72;		//地絡と短絡の異常時の値７
	String ikati73;		//地絡と短絡の異常時の値７
	String ijoti81;		//地絡と短絡の異常値８
	String ijoti82;		//地絡と短絡の異常値８
	String ijoti83;		//地絡と短絡の異常値８
	String ikati81;		//地絡と短絡の異常時の値８
	String ikati82;		//地絡と短絡の異常時の値８
	String ikati83;		//地絡と短絡の異常時の値８
	String ijoti91;		//地絡と短絡の異常値９
	String ijoti92;		//地絡と短絡の異常値９
	String ijoti93;		//地絡と短絡の異常値９
	String ikati91;		//地絡と短絡の異常時の値９
	String ikati92;		//地絡と短絡の異常時の値９
	String ikati93;		//地絡と短絡の異常時の値９
	String ijoti101;	//地絡と短絡の異常値１０
	String ijoti102;	//地絡と短絡の異常値１０
	String ijoti103;	//地絡と短絡の異常値１０
	String ikati101;	//地絡と短絡の異常時の値１０
	String ikati102;	//地絡と短絡の異常時の値１０
	String ikati103;	//地絡と短絡の異常時の値１０

	/**
	 * Int fields default to 0, so a condition that was never parsed reads as zero.
	 *
	 * Until a file is loaded these ints are 0 and the matching Strings are null, so a save before
	 * any load writes "0" and empty cells.
	 */
	int keizoku01;
	/**
	 * ijoNk and ikaNk are 1 when the at-or-above or at-or-below box of element k was checked in
	 * set N, and 0 otherwise; the radio listener tests them with == 1.
	 */
	int ijo11;
	int ijo12;
	int ijo13;
	int ika11;
	int ika12;
	int ika13;
	int keizoku02;
	int ijo21;
	int ijo22;
	int ijo23;
	int ika21;
	int ika22;
	int ika23;
	int keizoku03;
	int ijo31;
	int ijo32;
	int ijo33;
	int ika31;
	int ika32;
	int ika33;
	int keizoku04;
	int ijo41;
	int ijo42;
	int ijo43;
	int ika41;
	int ika42;
	int ika43;
	int keizoku05;
	int ijo51;
	int ijo52;
	int ijo53;
	int ika51;
	int ika52;
	int ika53;
	int keizoku06;
	int ijo61;
	int ijo62;
	int ijo63;
	int ika61;
	int ika62;
	int ika63;
	int keizoku07;
	int ijo71;
	int ijo72;
	int ijo73;
	int ika71;
	int ika72;
	int ika73;
	int keizoku08;
	int ijo81;
	int ijo82;
	int ijo83;
	int ika81;
	int ika82;
	int ika83;
	int keizoku09;
	int ijo91;
	int ijo92;
	int ijo93;
	int ika91;
	int ika92;
	int ika93;
	int keizoku10;
	int ijo101;
	int ijo102;
	int ijo103;
	int ika101;
	int ika102;
	int ika103;
	/**
	 * Builds and shows the window; all later work runs in the AWT and Swing listeners.
	 */
	public static void main(String[] args) {
		new BixEnvironmentMarker();
	}

	/**
	 * Builds the menu bar, an empty chart bound to dataset, and the split-pane layout of both
	 * tabs. The condition widgets inside jroot1 to jroot3, jpset, jp2 and jp7 are added later, by
	 * the first successful BIXpp load.
	 */
	public BixEnvironmentMarker() {
		super("BixEnvironmentMarker");

		// ファイル読込のメニュー追加
		mb =new JMenuBar( );
		mn[0] = new JMenu ("ファイル");
		mn[1] = new JMenu ("ユーザー条件");
		mit1[0] = new JMenuItem ("Bix-pp読込");
		mit2[0] = new JMenuItem ("csvファイル読込");
		mit2[1] = new JMenuItem ("csvファイル保存");
		mn[0].add(mit1[0]);
		mn[1].add(mit2[0]);
		mn[1].add(mit2[1]);
		mb.add(mn[0]);
		mb.add(mn[1]);
		add(mb,"North");
		spp1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);	//タブ１の左右分け
		spp3.setOrientation(JSplitPane.HORIZONTAL_SPLIT);	//タブ２の左右分け
		spp4.setOrientation(JSplitPane.VERTICAL_SPLIT);		//タブ２の上下分け
		spp5.setOrientation(JSplitPane.VERTICAL_SPLIT);		//タブ２の上下分け
		spp6.setOrientation(JSplitPane.HORIZONTAL_SPLIT);	//タブ２の左右分け
		spp7.setOrientation(JSplitPane.VERTICAL_SPLIT);		//タブ２の上下分け
		spp8.setOrientation(JSplitPane.HORIZONTAL_SPLIT);	//タブ２の左右分け

		//タブ１のグラフ描画設定
		ChartFactory.setChartTheme(StandardChartTheme.createLegacyTheme());
		// The chart keeps this collection, so later removeAllSeries and addSeries calls redraw it
		// without a new chart; the flags turn the legend on and tooltips and URLs off.
		dataset = new TimeSeriesCollection();
		chart = ChartFactory.createTimeSeriesChart("","日付","値",dataset,true,false,false);
		cp = new ChartPanel(chart);
		jtb.add("グラフ", spp1);
		jtb.add("設定", spp3);
		getContentPane().add(jtb);

		// The item checkboxes in jp scroll only vertically, so a long item list extends downward
		// inside the left pane.
		jsp =new JScrollPane(jp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jsp.getViewport( ).add( jp );
		spp1.setDividerSize(3);
		spp1.setLeftComponent(jsp);	//チェックボックスリストの表示
		jsp.setMinimumSize(new Dimension(140,0));
		spp1.setRightComponent(cp);	//グラフの表示

		spp3.setDividerSize(3);
		spp4.setDividerSize(3);
		spp5.setDividerSize(3);
		spp6.setDividerSize(3);
		spp7.setDividerSize(3);
		spp8.setDividerSize(3);
		// Settings tab layout: the top left holds jroot1 and jroot2 side by side and the bottom
		// left the log; the top right holds jroot3 and jpset, and the bottom right jp2 and the set
		// radios in jp7. In a vertical split the left component is the top one.
		spp3.setLeftComponent(spp4);
		spp4.setMinimumSize(new Dimension(250, 0));
		spp3.setRightComponent(spp5);
		spp5.setMinimumSize(new Dimension(240, 0));
		spp4.setLeftComponent(spp6);
		spp6.setMinimumSize(new Dimension(0, 175));
		spp4.setRightComponent(textlog);
		textlog.setMinimumSize(new Dimension(0, 100));
		spp5.setLeftComponent(spp8);
		spp8.setMinimumSize(new Dimension(0, 175));
		spp5.setRightComponent(spp7);
		spp6.setLeftComponent(jroot1);
		jroot1.setMinimumSize(new Dimension(123, 200));
		spp6.setRightComponent(jroot2);
		jroot2.setMinimumSize(new Dimension(0, 200));
		spp8.setLeftComponent(jroot3);
		jroot3.setMinimumSize(new Dimension(123, 200));
		spp8.setRightComponent(jpset);
		jp2.setMinimumSize(new Dimension(250, 100));
		spp7.setLeftComponent(jp2);
		jpset.setMinimumSize(new Dimension(0, 200));
		spp7.setRightComponent(jp7);

		// メニューアイテムにアクションけいはつ
		for(int i=0; i<mit1.length; i++) {
			mit1[i].addActionListener(new BEMReadActionListener());
		}
		for(int i=0; i<mit2.length; i++) {
			mit2[i].addActionListener(new BEMMemoActionListener());
		}

		addWindowListener(new BEMWindowListener());
		setSize(525,525);
		setVisible(true);
	}
	// ウィンドウを閉じたら終了
	class BEMWindowListener extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent e0) {
			System.exit(0);
		}
	}

	/**
	 * Syncs series visibility with the item checkboxes: a check shows every checked item and an
	 * uncheck hides every unchecked one. Since a load starts with all series hidden and all boxes
	 * clear, the visible series then follow the boxes.
	 */
	class BEMRendererItemListener implements ItemListener{
		public void itemStateChanged(ItemEvent er){
			if(er.getStateChange() == ItemEvent.SELECTED){
				for(int c=0;c<ch;c++){
					if(cb[c].getState()){
						renderer.setSeriesVisible(c, true);
					}
				}
			}else if(er.getStateChange() == ItemEvent.DESELECTED){
				for(int c=0;c<ch;c++){
					if(!cb[c].getState()){
						renderer.setSeriesVisible(c, false);
					}
				}
			}
		}
	}

	class BEMReadActionListener implements ActionListener{
		/**
		 * Shows folders and files ending in .xml, in any letter case, in the open dialog.
		 */
		class BixFileFilter extends FileFilter{
			public boolean accept(File f){
				if (f.isDirectory()) {
					return true;
				}
				String fn = f.getName();
				if (fn.toLowerCase().endsWith(".xml")) {
					return true;
				}
				return false;
			}

			public String getDescription(){
				return "Bixppファイル";
			}
		}
		/**
		 * Reads the chosen BIXpp and rebuilds everything derived from it: item checkboxes, one
		 * time series per item, the plot settings and the three Choice lists. The condition
		 * widgets are built only on the first success, so later loads keep whatever the user typed
		 * into them.
		 */
		public void actionPerformed(ActionEvent e) {
			Container cnt = getContentPane();
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new BixFileFilter());
			try{
				if(e.getSource()==mit1[0]){
					int res=fc.showOpenDialog(cnt);
					if(res==JFileChooser.APPROVE_OPTION){
						fil=fc.getSelectedFile();
						bixpp= BIXppIO.read(new FileInputStream(fil));
						// Counted only after the read has returned, so if the first file fails to
						// parse, the widgets are still built by the first file that does load.
						erstop++;
						// Clears the previous file's series, choices and checkboxes before
						// rebuilding, so a second load replaces the old data instead of appending
						// to it.
						dataset.removeAllSeries();
						choi1.removeAll();
						choi2.removeAll();
						choi3.removeAll();
						jp.removeAll();
						// Date getYear and getMonth are offsets (years since 1900, months from 0),
						// so these give the calendar start: a start of 2024-03-05 yields 2024, 3
						// and 5.
						int sYear =bixpp.getStart().getYear()+1900;
						int sMonth =bixpp.getStart().getMonth()+1;
						int sDays =bixpp.getStart().getDate();
						ch = bixpp.getRecordingDefinition().getDefinitionItemCount();
						jp.setLayout(new GridLayout(ch,1));
						// The series and checkbox for item pcb share index pcb, the same index
						// that the renderer and select use.
						for(int pcb=0;pcb<ch;pcb++){
							cb[pcb]=new Checkbox(bixpp.getRecordingDefinition().getDefinitionItem(pcb).getName());
							jp.add(cb[pcb]);
							cb[pcb].addItemListener(new BEMRendererItemListener());
							cb[pcb].setState(false);
							select[pcb]=pcb;
							tseries[pcb]= new TimeSeries(bixpp.getRecordingDefinition().getDefinitionItem(pcb).getName()); 
						}
						// For each item r and each day offset d up to the last record's day, adds
						// points to tseries[r]; day d is dated as day sDays plus d of the start
						// month.
						for(int r =0; r <ch; r++){
							for(int d =0; d <=bixpp.getRecordSet().getLastRecord().getDays(); d++){
								try{
									// Items without a single value hold a vector: set 0 gives the hour, set 1 the reading
									if(!bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
										// A vector item gives one point per entry i, at the hour
										// read from set 0 and with the value from set 1.
										for(int i =0; i <bixpp.getRecordSet().getRecord(d).getItem(r).getVector().getNumberOfItem(); i++){
											// Builds yyyy/MM/dd/HH text: a set 0 value of 13.0 on
											// day offset 2 from a 2024/3/5 start gives
											// 2024/3/7/13.
											String str=sYear+"/"+sMonth+"/"+(sDays+d)+"/"+(int)bixpp.getRecordSet().getRecord(d).getItem(r).getVector().getSet(0).getValue(i);
											// SimpleDateFormat is lenient by default, so a day
											// past the month end rolls over: a 2024/1/30 start
											// with d = 3 gives 2024/1/33/0, which parses as
											// 2024-02-02 00:00.
											DateFormat format=new SimpleDateFormat("yyyy/MM/dd/HH");
											try{
												Date date =format.parse(str);
												if(r<ch)tseries[r].add(new Hour(date),bixpp.getRecordSet().getRecord(d).getItem(r).getVector().getSet(1).getValue(i)); 
											}catch(ParseException e1){
												e1.printStackTrace();
											}
										}
									}else if(bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
										// The t loop advances r itself. On each pass, if item r
										// has a value on day d, every day dd of item r is filled
										// at hour 0, and then r++ moves to the next item; one
										// visit can therefore fill several consecutive
										// single-value items.
										for(int t=0;t<ch;t++){
											if(bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
												// Day dd gets its value at hour 0, or a null point
												// when that record holds no single value.
												for(int dd=0;dd<=bixpp.getRecordSet().getLastRecord().getDays();dd++){
													try{
														if(bixpp.getRecordSet().getRecord(dd).getItem(r).hasValue()){
															String str2=sYear+"/"+sMonth+"/"+(sDays+dd)+"/"+0;
															DateFormat format2=new SimpleDateFormat("yyyy/MM/dd/HH");
															try{
																Date date2	=format2.parse(str2);
																tseries[r].add(new Hour(date2),bixpp.getRecordSet().getRecord(dd).getItem(r).getValue()); 
															}catch(ParseException e2){
																e2.printStackTrace();
															}
														}else if(!bixpp.getRecordSet().getRecord(dd).getItem(r).hasValue()){
															String str2=sYear+"/"+sMonth+"/"+(sDays+dd)+"/"+0;
															DateFormat format2=new SimpleDateFormat("yyyy/MM/dd/HH");
															try{
																Date date2	=format2.parse(str2);
																tseries[r].add(new Hour(date2),null); 
															}catch(ParseException e2){
																e2.printStackTrace();
															}
														}
													}catch(Exception ev){
														String str2=sYear+"/"+sMonth+"/"+(sDays+dd)+"/"+0;
														DateFormat format2=new SimpleDateFormat("yyyy/MM/dd/HH");
														try{
															Date date2	=format2.parse(str2);
															if(r<ch)tseries[r].add(new Hour(date2),null); 
														}catch(ParseException e2){
															e2.printStackTrace();
														}
													}
												}
											}else if(!bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
												t=bixpp.getRecordingDefinition().getDefinitionItemCount();
												r--;
												d--;
											}
											r++;
										}
									}
								}catch(IndexOutOfBoundsException e3){
									if(r<ch){
										// hour < 23 covers hours 0 to 22 of the day.
										for(int hour=0;hour<23;hour++){
											String str=sYear+"/"+sMonth+"/"+(sDays+d)+"/"+hour;
											DateFormat format=new SimpleDateFormat("yyyy/MM/dd/HH");
											try{
												Date date =format.parse(str);
												tseries[r].add(new Hour(date),null); 
											}catch(ParseException e4){
												e4.printStackTrace();
											}
										}
									}
								}
							}
						}
						// Series are added in item order, so series index c in the dataset and in
						// the renderer is item c.
						for(int ds=0;ds<ch;ds++){
							dataset.addSeries(tseries[ds]);
						}
						// Plot settings are reapplied on every load: crosshairs on, day and hour
						// labels on the date axis, and a shape drawn at each point.
						xyplot=chart.getXYPlot();
						xyplot.setDomainCrosshairVisible(true);
						xyplot.setRangeCrosshairVisible(true);
						((DateAxis)xyplot.getDomainAxis()).setDateFormatOverride(new SimpleDateFormat("M/d-H時"));
						// The renderer is kept so that the item checkboxes can toggle series
						// visibility through it.
						renderer = (XYLineAndShapeRenderer)xyplot.getRenderer();
						renderer.setBaseShapesVisible(true);
						// Markers from the previous file are removed, since their time ranges
						// belong to that file.
						xyplot.clearDomainMarkers();
						// All series start hidden, to match the unchecked item boxes.
						for(int c=0;c<ch;c++){
							renderer.setSeriesVisible(c, false);
						}
						jroot1.setLayout(new FlowLayout(FlowLayout.LEFT,2,5));
						jroot2.setLayout(new FlowLayout(FlowLayout.LEFT,2,5));
						jroot3.setLayout(new FlowLayout(FlowLayout.LEFT,2,5));
						l1.setText("　　要素選択①　　");
						l2.setText("　　要素選択②　　");
						l3.setText("　　要素選択③　　");
						// In each of the three lists, position 0 is the none entry and position i
						// the name of item select[i-1]; with items A and B the lists read none, A,
						// B.
						for(int choi=0;choi<ch+1;choi++){
							if(choi==0){
								choi1.insert("なし",choi);
								choi2.insert("なし",choi);
								choi3.insert("なし",choi);
							}
							if(choi!=0){
								choi1.insert(bixpp.getRecordingDefinition().getDefinitionItem((select[choi-1])).getName(),choi);
								choi2.insert(bixpp.getRecordingDefinition().getDefinitionItem((select[choi-1])).getName(),choi);
								choi3.insert(bixpp.getRecordingDefinition().getDefinitionItem((select[choi-1])).getName(),choi);
							}
						}
						// Widgets and listeners are created only on the first successful load;
						// repeating this would duplicate them in the panels and stack extra
						// listeners on the buttons.
						if(erstop==1){
							jroot1.add(l1);
							jroot2.add(l2);
							jroot3.add(l3);
							jroot1.add(choi1);
							jroot2.add(choi2);
							jroot3.add(choi3);
							l5.setText("　　　");
							l6.setText("　　　");
							jpset.add(l5);
							jpset.add(jbm,BorderLayout.SOUTH);
							jbm.addActionListener(new BEMMMarkerActionListener());
							jpset.add(l6);
							jpset.add(jbr,BorderLayout.SOUTH);
							jbr.addActionListener(new BEMMResetActionListener());
							cbset1[2]=new Checkbox("継続時間 ");
							// These fields start read-only; BEMMCheckItemListener makes each one
							// editable only while its box is checked.
							tField[2]=new TextField("0",3);
							tField[7]=new TextField("",15);
							l4.setText(" 時間  ");
							jp2.add(cbset1[2]);
							jp2.add(tField[2]);
							jp2.add(l4);
							tField[2].setEditable(false);
							cbset1[3]=new Checkbox("条件変更　　");
							l7.setText("　条件名　");
							jp2.add(cbset1[3]);
							jp2.add(jbj,BorderLayout.SOUTH);
							jbj.addActionListener(new BEMMjoukenkoteiActionListener());
							jp2.add(l7);
							jp2.add(tField[7]);
							tField[7].setEditable(false);
							cbset1[0]=new Checkbox("以上");
							cbset1[1]=new Checkbox("以下");
							tField[0]=new TextField("0",3);
							tField[1]=new TextField("0",3);
							jroot1.add(cbset1[0]);
							jroot1.add(tField[0]);
							jroot1.add(cbset1[1]);
							jroot1.add(tField[1]);
							tField[0].setEditable(false);
							tField[1].setEditable(false);
							cbset2[0]=new Checkbox("以上");
							cbset2[1]=new Checkbox("以下");
							tField[3]=new TextField("0",3);
							tField[4]=new TextField("0",3);
							jroot2.add(cbset2[0]);
							jroot2.add(tField[3]);
							jroot2.add(cbset2[1]);
							jroot2.add(tField[4]);
							tField[3].setEditable(false);
							tField[4].setEditable(false);
							cbset3[0]=new Checkbox("以上");
							cbset3[1]=new Checkbox("以下");
							tField[5]=new TextField("0",3);
							tField[6]=new TextField("0",3);
							jroot3.add(cbset3[0]);
							jroot3.add(tField[5]);
							jroot3.add(cbset3[1]);
							jroot3.add(tField[6]);
							tField[5].setEditable(false);
							tField[6].setEditable(false);
							// The radio labels come from the current userset strings, so the blank
							// defaults give each button its width.
							cbr[0]=new Checkbox(userset1,cbg,false);
							cbr[1]=new Checkbox(userset2,cbg,false);
							cbr[2]=new Checkbox(userset3,cbg,false);
							cbr[3]=new Checkbox(userset4,cbg,false);
							cbr[4]=new Checkbox(userset5,cbg,false);
							cbr[5]=new Checkbox(userset6,cbg,false);
							cbr[6]=new Checkbox(userset7,cbg,false);
							cbr[7]=new Checkbox(userset8,cbg,false);
							cbr[8]=new Checkbox(userset9,cbg,false);
							cbr[9]=new Checkbox(userset10,cbg,false);
							jp7.add(cbr[0]);
							jp7.add(cbr[1]);
							jp7.add(cbr[2]);
							jp7.add(cbr[3]);
							jp7.add(cbr[4]);
							jp7.add(cbr[5]);
							jp7.add(cbr[6]);
							jp7.add(cbr[7]);
							jp7.add(cbr[8]);
							jp7.add(cbr[9]);
							// Every bound box, radio, and the duration and rename boxes share one
							// listener type, which refreshes the editability of all eight fields
							// on any change.
							cbset1[0].addItemListener(new BEMMCheckItemListener());
							cbset1[1].addItemListener(new BEMMCheckItemListener());
							cbset2[0].addItemListener(new BEMMCheckItemListener());
							cbset2[1].addItemListener(new BEMMCheckItemListener());
							cbset3[0].addItemListener(new BEMMCheckItemListener());
							cbset3[1].addItemListener(new BEMMCheckItemListener());
							cbr[0].addItemListener(new BEMMCheckItemListener());
							cbr[1].addItemListener(new BEMMCheckItemListener());
							cbr[2].addItemListener(new BEMMCheckItemListener());
							cbr[3].addItemListener(new BEMMCheckItemListener());
							cbr[4].addItemListener(new BEMMCheckItemListener());
							cbr[5].addItemListener(new BEMMCheckItemListener());
							cbr[6].addItemListener(new BEMMCheckItemListener());
							cbr[7].addItemListener(new BEMMCheckItemListener());
							cbr[8].addItemListener(new BEMMCheckItemListener());
							cbr[9].addItemListener(new BEMMCheckItemListener());
							cbset1[2].addItemListener(new BEMMCheckItemListener());
							cbset1[3].addItemListener(new BEMMCheckItemListener());
						}
						setVisible(true);
						// Logs the success together with the file path.
						textlog.setText(textlog.getText()+"BIX-ppファイルを読み込みました。"+"\n"+fil+"\n");
					}
				}
			}catch(XMLException | IOException ev){
				ev.printStackTrace();
				textlog.setText(textlog.getText()+"BIX-ppファイルを読み込めませんでした。"+"\n"+fil+"\n");
			}
		}
	}

	/**
	 * Loads and saves the ten condition sets as one 49-row CSV. Each set takes five rows, the
	 * fifth a blank separator, and loading and saving use the same positions.
	 */
	class BEMMemoActionListener implements ActionListener {

		//イベントを取得します
		public void actionPerformed(ActionEvent em) {
			//ContentPaneを取得
			Container cnta = getContentPane();
			//JFileChooserのインスタンスを生成
			JFileChooser jfc = new JFileChooser();
			//アプリケーションのファイルフィルターを設定
			jfc.setFileFilter(new TextFileFilter());

			// Any exception while loading, including a bad number or a short row, ends up here and
			// is reported in the log. Fields assigned before the failing row keep their new values,
			// but the checkbox labels are not updated. The reader is closed either way.
			CSVReader reader = null;
			try {
				////////////////////////////////////////////////////////////////////////////////////////////////////
				// ユーザー群設定読み込み						//////////////////////////////
				////////////////////////////////////////////////////////////////////////////////////////////////////
				if (em.getSource() == mit2[0]) {
					DataInputStream dis = null;
					//ダイアログを表示
					int sel = jfc.showOpenDialog(cnta);
					if (sel == JFileChooser.APPROVE_OPTION) {

						//選択されたファイルを取得
						File tfl = jfc.getSelectedFile();

						//////////////////////////////////////////////
						//取り込むCSVファイルの指定
						reader = new CSVReader(new FileReader(tfl));

						String[] nextLine; //1行単位の文字読み込み先を宣言
						// CSVファイルの最後の行まで配列に一行ごとに格納する
						int gyosu = 0;
						// gyosu is the 1-based row number, and set N starts at row 5(N-1)+1. Its
						// first row holds the name, duration flag and hours; the second, the three
						// item names at columns 0, 2 and 4; the third, flag and text pairs for the
						// at-or-above bounds; the fourth, the same for at-or-below. Set 3 thus
						// uses rows 11 to 14. Separator rows and rows past 49 are ignored, and a
						// shorter file leaves the later sets unchanged.
						while ((nextLine = reader.readNext()) != null) {
							gyosu++;
							// 行数のカウント
							//Part1の読み込み
							if (gyosu == 1) {
								//ユーザー設定1
								userset1 = nextLine[0];
								// parseInt throws on an empty or non-numeric cell, which aborts
								// reading the rest of the file.
								keizoku01 = Integer.parseInt(nextLine[1]);
								keizokuti01 = nextLine[2];
							}
							if (gyosu == 2) {
								//条件種ラベル
								jouken11 = nextLine[0];
								// Columns 1 and 3 are skipped because the save writes empty cells
								// there.
								jouken12 = nextLine[2];
								jouken13 = nextLine[4];
							}
							if (gyosu == 3) {
								//上位下位値
								ijo11 = Integer.parseInt(nextLine[0]);
								ijoti11 = nextLine[1];
								ijo12 = Integer.parseInt(nextLine[2]);
								ijoti12 = nextLine[3];
								ijo13 = Integer.parseInt(nextLine[4]);
								ijoti13 = nextLine[5];
							}
							if (gyosu == 4) {
								//以下以上値
								ika11 = Integer.parseInt(nextLine[0]);
								ikati11 = nextLine[1];
								ika12 = Integer.parseInt(nextLine[2]);
								ikati12 = nextLine[3];
								ika13 = Integer.parseInt(nextLine[4]);
								ikati13 = nextLine[5];
							}
							//Part2の読み込み
							if (gyosu == 6) {
								//ユーザー設定2
								userset2 = nextLine[0];
								// Set 2 uses rows 6 to 9, five rows after set 1; each later set
								// repeats this layout.
								keizoku02 = Integer.parseInt(nextLine[1]);
								keizokuti02 = nextLine[2];
							}
							if (gyosu == 7) {
								//条件種ラベル
								jouken21 = nextLine[0];
								jouken22 = nextLine[2];
								jouken23 = nextLine[4];
							}
							if (gyosu == 8) {
								//上位下位値
								ijo21 = Integer.parseInt(nextLine[0]);
								ijoti21 = nextLine[1];
								ijo22 = Integer.parseInt(nextLine[2]);
								ijoti22 = nextLine[3];
								ijo23 = Integer.parseInt(nextLine[4]);
								ijoti23 = nextLine[5];
							}
							if (gyosu == 9) {
								//以下以上値
								ika21 = Integer.parseInt(nextLine[0]);
								ikati21 = nextLine[1];
								ika22 = Integer.parseInt(nextLine[2]);
								ikati22 = nextLine[3];
								ika23 = Integer.parseInt(nextLine[4]);
								ikati23 = nextLine[5];
							}
							//Part3の読み込み
							if (gyosu == 11) {
								//ユーザー設定3
								userset3 = nextLine[0];
								keizoku03 = Integer.parseInt(nextLine[1]);
								keizokuti03 = nextLine[2];
							}
							if (gyosu == 12) {
								//条件種ラベル
								jouken31 = nextLine[0];
								jouken32 = nextLine[2];
								jouken33 = nextLine[4];
							}
							if (gyosu == 13) {
								//上位下位値
								ijo31 = Integer.parseInt(nextLine[0]);
								ijoti31 = nextLine[1];
								ijo32 = Integer.parseInt(nextLine[2]);
								ijoti32 = nextLine[3];
								ijo33 = Integer.parseInt(nextLine[4]);
								ijoti33 = nextLine[5];
							}
							if (gyosu == 14) {
								//以下以上値
								ika31 = Integer.parseInt(nextLine[0]);
								ikati31 = nextLine[1];
								ika32 = Integer.parseInt(nextLine[2]);
								ikati32 = nextLine[3];
								ika33 = Integer.parseInt(nextLine[4]);
								ikati33 = nextLine[5];
							}

							//Part4の読み込み
							if (gyosu == 16) {
								//ユーザー設定4
								userset4 = nextLine[0];
								keizoku04 = Integer.parseInt(nextLine[1]);
								keizokuti04 = nextLine[2];
							}
							if (gyosu == 17) {
								//条件種ラベル
								jouken41 = nextLine[0];
								jouken42 = nextLine[2];
								jouken43 = nextLine[4];
							}
							if (gyosu == 18) {
								//上位下位値
								ijo41 = Integer.parseInt(nextLine[0]);
								ijoti41 = nextLine[1];
								ijo42 = Integer.parseInt(nextLine[2]);
								ijoti42 = nextLine[3];
								ijo43 = Integer.parseInt(nextLine[4]);
								ijoti43 = nextLine[5];
							}
							if (gyosu == 19) {
								//以下以上値
								ika41 = Integer.parseInt(nextLine[0]);
								ikati41 = nextLine[1];
								ika42 = Integer.parseInt(nextLine[2]);
								ikati42 = nextLine[3];
								ika43 = Integer.parseInt(nextLine[4]);
								ikati43 = nextLine[5];
							}

							//Part5の読み込み
							if (gyosu == 21) {
								//ユーザー設定5
								userset5 = nextLine[0];
								keizoku05 = Integer.parseInt(nextLine[1]);
								keizokuti05 = nextLine[2];
							}
							if (gyosu == 22) {
								//条件種ラベル
								jouken51 = nextLine[0];
								jouken52 = nextLine[2];
								jouken53 = nextLine[4];
							}
							if (gyosu == 23) {
								//上位下位値
								ijo51 = Integer.parseInt(nextLine[0]);
								ijoti51 = nextLine[1];
								ijo52 = Integer.parseInt(nextLine[2]);
								ijoti52 = nextLine[3];
								ijo53 = Integer.parseInt(nextLine[4]);
								ijoti53 = nextLine[5];
							}
							if (gyosu == 24) {
								//以下以上値
								ika51 = Integer.parseInt(nextLine[0]);
								ikati51 = nextLine[1];
								ika52 = Integer.parseInt(nextLine[2]);
								ikati52 = nextLine[3];
								ika53 = Integer.parseInt(nextLine[4]);
								ikati53 = nextLine[5];
							}

							//Part6の読み込み
							if (gyosu == 26) {
								//ユーザー設定6
								userset6 = nextLine[0];
								keizoku06 = Integer.parseInt(nextLine[1]);
								keizokuti06 = nextLine[2];
							}
							if (gyosu == 27) {
								//条件種ラベル
								jouken61 = nextLine[0];
								jouken62 = nextLine[2];
								jouken63 = nextLine[4];
							}
							if (gyosu == 28) {
								//上位下位値
								ijo61 = Integer.parseInt(nextLine[0]);
								ijoti61 = nextLine[1];
								ijo62 = Integer.parseInt(nextLine[2]);
								ijoti62 = nextLine[3];
								ijo63 = Integer.parseInt(nextLine[4]);
								ijoti63 = nextLine[5];
							}
							if (gyosu == 29) {
								//以下以上値
								ika61 = Integer.parseInt(nextLine[0]);
								ikati61 = nextLine[1];
								ika62 = Integer.parseInt(nextLine[2]);
								ikati62 = nextLine[3];
								ika63 = Integer.parseInt(nextLine[4]);
								ikati63 = nextLine[5];
							}

							//Part7の読み込み
							if (gyosu == 31) {
								//ユーザー設定7
								userset7 = nextLine[0];
								keizoku07 = Integer.parseInt(nextLine[1]);
								keizokuti07 = nextLine[2];
							}
							if (gyosu == 32) {
								//条件種ラベル
								jouken71 = nextLine[0];
								jouken72 = nextLine[2];
								jouken73 = nextLine[4];
							}
							if (gyosu == 33) {
								//上位下位値
								ijo71 = Integer.parseInt(nextLine[0]);
								ijoti71 = nextLine[1];
								ijo72 = Integer.parseInt(nextLine[2]);
								ijoti72 = nextLine[3];
								ijo73 = Integer.parseInt(nextLine[4]);
								ijoti73 = nextLine[5];
							}
							if (gyosu == 34) {
								//以下以上値
								ika71 = Integer.parseInt(nextLine[0]);
								ikati71 = nextLine[1];
								ika72 = Integer.parseInt(nextLine[2]);
								ikati72 = nextLine[3];
								ika73 = Integer.parseInt(nextLine[4]);
								ikati73 = nextLine[5];
							}

							//Part8の読み込み
							if (gyosu == 36) {
								//ユーザー設定8
								userset8 = nextLine[0];
								keizoku08 = Integer.parseInt(nextLine[1]);
								keizokuti08 = nextLine[2];
							}
							if (gyosu == 37) {
								//条件種ラベル
								jouken81 = nextLine[0];
								jouken82 = nextLine[2];
								jouken83 = nextLine[4];
							}
							if (gyosu == 38) {
								//上位下位値
								ijo81 = Integer.parseInt(nextLine[0]);
								ijoti81 = nextLine[1];
								ijo82 = Integer.parseInt(nextLine[2]);
								ijoti82 = nextLine[3];
								ijo83 = Integer.parseInt(nextLine[4]);
								ijoti83 = nextLine[5];
							}
							if (gyosu == 39) {
								//以下以上値
								ika81 = Integer.parseInt(nextLine[0]);
								ikati81 = nextLine[1];
								ika82 = Integer.parseInt(nextLine[2]);
								ikati82 = nextLine[3];
								ika83 = Integer.parseInt(nextLine[4]);
								ikati83 = nextLine[5];
							}

							//Part9の読み込み
							if (gyosu == 41) {
								//ユーザー設定9
								userset9 = nextLine[0];
								keizoku09 = Integer.parseInt(nextLine[1]);
								keizokuti09 = nextLine[2];
							}
							if (gyosu == 42) {
								//条件種ラベル
								jouken91 = nextLine[0];
								jouken92 = nextLine[2];
								jouken93 = nextLine[4];
							}
							if (gyosu == 43) {
								//上位下位値
								ijo91 = Integer.parseInt(nextLine[0]);
								ijoti91 = nextLine[1];
								ijo92 = Integer.parseInt(nextLine[2]);
								ijoti92 = nextLine[3];
								ijo93 = Integer.parseInt(nextLine[4]);
								ijoti93 = nextLine[5];
							}
							if (gyosu == 44) {
								//以下以上値
								ika91 = Integer.parseInt(nextLine[0]);
								ikati91 = nextLine[1];
								ika92 = Integer.parseInt(nextLine[2]);
								ikati92 = nextLine[3];
								ika93 = Integer.parseInt(nextLine[4]);
								ikati93 = nextLine[5];
							}
							//Part10の読み込み
							if (gyosu == 46) {
								//ユーザー設定10
								userset10 = nextLine[0];
								keizoku10 = Integer.parseInt(nextLine[1]);
								keizokuti10 = nextLine[2];
							}
							if (gyosu == 47) {
								//条件種ラベル
								jouken101 = nextLine[0];
								jouken102 = nextLine[2];
								jouken103 = nextLine[4];
							}
							if (gyosu == 48) {
								//上位下位値
								ijo101 = Integer.parseInt(nextLine[0]);
								ijoti101 = nextLine[1];
								ijo102 = Integer.parseInt(nextLine[2]);
								ijoti102 = nextLine[3];
								ijo103 = Integer.parseInt(nextLine[4]);
								ijoti103 = nextLine[5];
							}
							if (gyosu == 49) {
								//以下以上値
								ika101 = Integer.parseInt(nextLine[0]);
								ikati101 = nextLine[1];
								ika102 = Integer.parseInt(nextLine[2]);
								ikati102 = nextLine[3];
								ika103 = Integer.parseInt(nextLine[4]);
								ikati103 = nextLine[5];
							}

						}
						//////////////////////////////////////////////

						////////////////////////////////////////////
						//ユーザー設定をチェックボックスに表示
						cbr[0].setLabel(userset1);
						cbr[1].setLabel(userset2);
						cbr[2].setLabel(userset3);
						cbr[3].setLabel(userset4);
						cbr[4].setLabel(userset5);
						cbr[5].setLabel(userset6);
						cbr[6].setLabel(userset7);
						cbr[7].setLabel(userset8);
						cbr[8].setLabel(userset9);
						cbr[9].setLabel(userset10);
						//////////////////////////////////////////
						//テキストエリアにログ表示
						textlog.setText(textlog.getText() + "CSV\u30d5\u30a1\u30a4\u30eb\u3092\u8aad\u307f\u8fbc\u307f\u307e\u3057\u305f\u3002" + "\n" + tfl + "\n");

					}

					try {
						if (dis != null) {
							dis.close();
						}
					} catch (Exception exe2) {
						exe2.printStackTrace();
						textlog.setText(textlog.getText() + "\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" + "\n");
					}
				}
			} catch (Exception exe) {
				exe.printStackTrace();
				textlog.setText(textlog.getText() + "\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" + "\n");
			} finally {
				// closeQuietly accepts a null reader and ignores close errors, so a cancelled
				// dialog or a failed open needs no extra check.
				IOUtils.closeQuietly(reader);
			}
			////////////////////////////////////////////////////////////////////////////////////////////////////////
			//ユーザー群設定保存							//////////////////////////////
			////////////////////////////////////////////////////////////////////////////////////////////////////
			try {
				// A separate try that runs after the load block; only one of the two branches
				// acts, because each checks the event source.
				if (em.getSource() == mit2[1]) {
					DataOutputStream dos = null;
					//ダイアログを表示
					int sel = jfc.showSaveDialog(cnta);
					// Read before the dialog result is checked, but used only when the user
					// approved.
					File tfl = jfc.getSelectedFile();

					CSVWriter writer = null;

					//保存ボタンが押された場合の実行部分
					if (sel == JFileChooser.APPROVE_OPTION) {

						//CSVFileWriters
						// .csv is added only when the chosen name does not already end with it, so
						// picking an existing .csv file overwrites that file.
						writer = new CSVWriter(new FileWriter(tfl.getName().toLowerCase().endsWith(".csv") ? tfl.getPath() : tfl + ".csv"));

						////////////////////////////////////////////////
						//CSVファイルに入れる文字の投入エリア///////////
						///////////////////////////////////////////////

						String[] line1 = new String[] {
								userset1, Integer.toString(keizoku01), keizokuti01 };
						// The empty cells at columns 1 and 3 keep the item names at columns 0, 2
						// and 4, where loading reads them.
						String[] line2 = new String[] {
								jouken11, "", jouken12, "", jouken13 };
						String[] line3 = new String[] {
								Integer.toString(ijo11), ijoti11, Integer.toString(ijo12), ijoti12, Integer.toString(ijo13), ijoti13 };
						String[] line4 = new String[] {
								Integer.toString(ika11), ikati11, Integer.toString(ika12), ikati12, Integer.toString(ika13), ikati13 };

						// Separator rows fill each set's fifth row; loading skips them, so their
						// cell count does not matter.
						String[] line5 = new String[] { "" };
						//ユーザー設定2
						String[] line6 = new String[] {
								userset2, Integer.toString(keizoku02), keizokuti02 };
						String[] line7 = new String[] {
								jouken21, "", jouken22, "", jouken23 };
						String[] line8 = new String[] {
								Integer.toString(ijo21), ijoti21, Integer.toString(ijo22), ijoti22, Integer.toString(ijo23), ijoti23 };
						String[] line9 = new String[] {
								Integer.toString(ika21), ikati21, Integer.toString(ika22), ikati22, Integer.toString(ika23), ikati23 };

						// 一行追加
						String[] line10 = new String[] { "" };

						//ユーザー設定3
						String[] line11 = new String[] {
								userset3, Integer.toString(keizoku03), keizokuti03 };
						String[] line12 = new String[] {
								jouken31, "", jouken32, "", jouken33 };
						String[] line13 = new String[] {
								Integer.toString(ijo31), ijoti31, Integer.toString(ijo32), ijoti32, Integer.toString(ijo33), ijoti33 };
						String[] line14 = new String[] {
								Integer.toString(ika31), ikati31, Integer.toString(ika32), ikati32, Integer.toString(ika33), ikati33 };

						// 一行追加
						String[] line15 = new String[] { "", "" };

						//ユーザー設定4
						String[] line16 = new String[] {
								userset4, Integer.toString(keizoku04), keizokuti04 };
						String[] line17 = new String[] {
								jouken41, "", jouken42, "", jouken43 };
						String[] line18 = new String[] {
								Integer.toString(ijo41), ijoti41, Integer.toString(ijo42), ijoti42, Integer.toString(ijo43), ijoti43 };
						String[] line19 = new String[] {
								Integer.toString(ika41), ikati41, Integer.toString(ika42), ikati42, Integer.toString(ika43), ikati43 };

						// 一行追加
						String[] line20 = new String[] { "", "" };

						//ユーザー設定5
						String[] line21 = new String[] {
								userset5, Integer.toString(keizoku05), keizokuti05 };
						String[] line22 = new String[] {
								jouken51, "", jouken52, "", jouken53 };
						String[] line23 = new String[] {
								Integer.toString(ijo51), ijoti51, Integer.toString(ijo52), ijoti52, Integer.toString(ijo53), ijoti53 };
						String[] line24 = new String[] {
								Integer.toString(ika51), ikati51, Integer.toString(ika52), ikati52, Integer.toString(ika53), ikati53 };

						// 一行追加
						String[] line25 = new String[] { "", "" };

						//ユーザー設定6
						String[] line26 = new String[] {
								userset6, Integer.toString(keizoku06), keizokuti06 };
						String[] line27 = new String[] {
								jouken61, "", jouken62, "", jouken63 };
						String[] line28 = new String[] {
								Integer.toString(ijo61), ijoti61, Integer.toString(ijo62), ijoti62, Integer.toString(ijo63), ijoti63 };
						String[] line29 = new String[] {
								Integer.toString(ika61), ikati61, Integer.toString(ika62), ikati62, Integer.toString(ika63), ikati63 };

						// 一行追加
						String[] line30 = new String[] { "", "" };

						//ユーザー設定7
						String[] line31 = new String[] {
								userset7, Integer.toString(keizoku07), keizokuti07 };
						String[] line32 = new String[] {
								jouken71, "", jouken72, "", jouken73 };
						String[] line33 = new String[] {
								Integer.toString(ijo71), ijoti71, Integer.toString(ijo72), ijoti72, Integer.toString(ijo73), ijoti73 };
						String[] line34 = new String[] {
								Integer.toString(ika71), ikati71, Integer.toString(ika72), ikati72, Integer.toString(ika73), ikati73 };

						// 一行追加
						String[] line35 = new String[] { "", "" };

						//ユーザー設定8
						String[] line36 = new String[] {
								userset8, Integer.toString(keizoku08), keizokuti08 };
						String[] line37 = new String[] {
								jouken81, "", jouken82, "", jouken83 };
						String[] line38 = new String[] {
								Integer.toString(ijo81), ijoti81, Integer.toString(ijo82), ijoti82, Integer.toString(ijo83), ijoti83 };
						String[] line39 = new String[] {
								Integer.toString(ika81), ikati81, Integer.toString(ika82), ikati82, Integer.toString(ika83), ikati83 };

						// 一行追加
						String[] line40 = new String[] { "", "" };

						//ユーザー設定9
						String[] line41 = new String[] {
								userset9, Integer.toString(keizoku09), keizokuti09 };
						String[] line42 = new String[] {
								jouken91, "", jouken92, "", jouken93 };
						String[] line43 = new String[] {
								Integer.toString(ijo91), ijoti91, Integer.toString(ijo92), ijoti92, Integer.toString(ijo93), ijoti93 };
						String[] line44 = new String[] {
								Integer.toString(ika91), ikati91, Integer.toString(ika92), ikati92, Integer.toString(ika93), ikati93 };

						// 一行追加
						String[] line45 = new String[] { "", "" };

						//ユーザー設定10
						String[] line46 = new String[] {
								userset10, Integer.toString(keizoku10), keizokuti10 };
						String[] line47 = new String[] {
								jouken101, "", jouken102, "", jouken103 };
						String[] line48 = new String[] {
								Integer.toString(ijo101), ijoti101, Integer.toString(ijo102), ijoti102, Integer.toString(ijo103), ijoti103 };
						String[] line49 = new String[] {
								Integer.toString(ika101), ikati101, Integer.toString(ika102), ikati102, Integer.toString(ika103), ikati103 };

						///////////////////////////////////
						//変数を行ごとに
						writer.writeNext(line1);
						// Rows are written in order, so set N lands at rows 5(N-1)+1 to 5(N-1)+4,
						// matching the load positions; that makes 49 rows, with no separator after
						// set 10.
						writer.writeNext(line2);
						writer.writeNext(line3);
						writer.writeNext(line4);
						writer.writeNext(line5);
						writer.writeNext(line6);
						writer.writeNext(line7);
						writer.writeNext(line8);
						writer.writeNext(line9);
						writer.writeNext(line10);
						//
						writer.writeNext(line11);
						writer.writeNext(line12);
						writer.writeNext(line13);
						writer.writeNext(line14);
						writer.writeNext(line15);
						//
						writer.writeNext(line16);
						writer.writeNext(line17);
						writer.writeNext(line18);
						writer.writeNext(line19);
						writer.writeNext(line20);
						//
						writer.writeNext(line21);
						writer.writeNext(line22);
						writer.writeNext(line23);
						writer.writeNext(line24);
						writer.writeNext(line25);
						//
						writer.writeNext(line26);
						writer.writeNext(line27);
						writer.writeNext(line28);
						writer.writeNext(line29);
						writer.writeNext(line30);
						//
						writer.writeNext(line31);
						writer.writeNext(line32);
						writer.writeNext(line33);
						writer.writeNext(line34);
						writer.writeNext(line35);
						//
						writer.writeNext(line36);
						writer.writeNext(line37);
						writer.writeNext(line38);
						writer.writeNext(line39);
						writer.writeNext(line40);
						//
						writer.writeNext(line41);
						writer.writeNext(line42);
						writer.writeNext(line43);
						writer.writeNext(line44);
						writer.writeNext(line45);
						//
						writer.writeNext(line46);
						writer.writeNext(line47);
						writer.writeNext(line48);
						writer.writeNext(line49);

						writer.flush();

						//テキストエリアにログ表示
						textlog.setText(textlog.getText() +
								"\u30e6\u30fc\u30b6\u30fc\u6761\u4ef6\u3092\u4fdd\u5b58\u3057\u307e\u3057\u305f\u3002" + "\n" + tfl + "\n");
					}
					try {
						if (dos != null) {
							dos.close();
						}
						if (writer != null) {
							writer.close();
						}
					} catch (Exception exe2) {
						exe2.printStackTrace();
						textlog.setText(textlog.getText() + "\u30e6\u30fc\u30b6\u30fc\u6761\u4ef6\u306e\u4fdd\u5b58\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" + "\n");
					}
				}
			} catch (Exception exe) {
				// Save errors that happen before the close step are printed to the console and
				// reported in textlog.
				exe.printStackTrace();
				textlog.setText(textlog.getText() + "\u30e6\u30fc\u30b6\u30fc\u6761\u4ef6\u306e\u4fdd\u5b58\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" + "\n");
			}
		}

		//拡張子が.csvのファイルだけを選択できるようにFileFilterを継承して独自の拡張フィルターを作成
		class TextFileFilter extends FileFilter {
			//表示するファイルかどうかを判定
			public boolean accept(File f) {
				//ディレクトリは表示
				if (f.isDirectory())
					return true;
				//表示するファイル拡張子
				String fn = f.getName();
				// Besides folders, only names ending in .csv, in any letter case, are offered.
				return fn.toLowerCase().endsWith(".csv");
			}
			//ファイル選択ダイアログ上のファイルの説明文字列
			public String getDescription() {
				return "csv\u30d5\u30a1\u30a4\u30eb";
			}
		}
	}

	// 条件セットn(1～10)のフィールドを名前で読み書きする
	// (usersetN, joukenNk, ijoNk, ijotiNk, ikaNk, ikatiNk, keizokuNN, keizokutiNN)
	Object getJouken(String name) {
		// Reads a field of this class by name through reflection; int fields come back boxed as
		// Integer. A misspelled name throws an IllegalStateException carrying the name, which is
		// unchecked and propagates out of the calling listener.
		try {
			return BixEnvironmentMarker.class.getDeclaredField(name).get(this);
		} catch (Exception e) {
			throw new IllegalStateException(name, e);
		}
	}

	/**
	 * Writes a field by name; Field.set unboxes an Integer into an int field, so callers pass 1 or
	 * 0 for flags and a String for texts.
	 */
	void setJouken(String name, Object value) {
		try {
			BixEnvironmentMarker.class.getDeclaredField(name).set(this, value);
		} catch (Exception e) {
			throw new IllegalStateException(name, e);
		}
	}

	// 継続時間のフィールドは二桁の番号(01～10)
	String keizokuNo(int n) {
		// Duration fields use two-digit numbers: 1 gives 01 and 10 gives 10.
		return (n < 10 ? "0" : "") + n;
	}

	// 要素k(1～3)の選択、以上・以下のチェックボックスとテキストフィールド
	Choice choi(int k) {
		// Any k other than 1 or 2 yields the third list; every caller loops k from 1 to 3.
		return k == 1 ? choi1 : k == 2 ? choi2 : choi3;
	}

	Checkbox[] cbset(int k) {
		return k == 1 ? cbset1 : k == 2 ? cbset2 : cbset3;
	}

	int ijoField(int k) {
		// tField index of element k's at-or-above bound: 0, 3 or 5. ikaField adds one for the
		// at-or-below bound, giving 1, 4 or 6.
		return k == 1 ? 0 : k == 2 ? 3 : 5;
	}

	int ikaField(int k) {
		return ijoField(k) + 1;
	}

	// チェックボックスがチェックされている間だけテキストフィールドを編集可能にする
	class BEMMCheckItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent ei) {
			for (int n = 1; n <= 10; n++) {
				// Matches the event against each radio; only a selection, not a deselection, loads
				// a set into the widgets.
				if (ei.getSource() == cbr[n - 1] && ei.getStateChange() == ItemEvent.SELECTED) {
					// 選択された条件セットを判定条件にして表示する
					road = n;
					// Names are built by left-to-right string concatenation, so n = 1 and k = 1
					// give jouken11, and n = 10 and k = 2 give jouken102, never a sum. A set with
					// no first item name leaves the widgets as they are.
					if (getJouken("jouken" + n + 1) != null) {
						for (int k = 1; k <= 3; k++) {
							choi(k).select((String) getJouken("jouken" + n + k));
							// Flags are 1 when checked; the Integer cast unboxes the value before
							// the comparison.
							cbset(k)[0].setState((Integer) getJouken("ijo" + n + k) == 1);
							tField[ijoField(k)].setText((String) getJouken("ijoti" + n + k));
							cbset(k)[1].setState((Integer) getJouken("ika" + n + k) == 1);
							tField[ikaField(k)].setText((String) getJouken("ikati" + n + k));
						}
						cbset1[2].setState((Integer) getJouken("keizoku" + keizokuNo(n)) == 1);
						tField[2].setText((String) getJouken("keizokuti" + keizokuNo(n)));
						tField[7].setText((String) getJouken("userset" + n));
					}
				}
			}
			// cbt[i] is the box that governs tField[i], so this order must follow the tField index
			// map; for example, cbset2[1] at position 4 unlocks element 2's at-or-below field. It
			// runs on every event, including radio selections that have just reset the boxes.
			Checkbox[] cbt = { cbset1[0], cbset1[1], cbset1[2], cbset2[0], cbset2[1], cbset3[0], cbset3[1], cbset1[3] };
			for (int i = 0; i < cbt.length; i++) {
				tField[i].setEditable(cbt[i].getState());
			}
		}
	}

	// 条件固定: 選択中の条件セットに今の条件を格納する
	class BEMMjoukenkoteiActionListener implements ActionListener {
		/**
		 * Copies the current widgets into set road, under the same field names the radio listener
		 * reads, so selecting that radio again restores them and a later CSV save writes them.
		 */
		public void actionPerformed(ActionEvent ej) {
			int n = road;
			if (n == 0) {
				textlog.setText(textlog.getText() + "条件セットが選択されていません。" + "\n");
				return;
			}
			setJouken("userset" + n, tField[7].getText());
			for (int k = 1; k <= 3; k++) {
				setJouken("jouken" + n + k, choi(k).getSelectedItem());
				// Flags are stored as 1 or 0; texts are stored as typed, without a check that they
				// parse.
				setJouken("ijo" + n + k, cbset(k)[0].getState() ? 1 : 0);
				setJouken("ijoti" + n + k, tField[ijoField(k)].getText());
				setJouken("ika" + n + k, cbset(k)[1].getState() ? 1 : 0);
				setJouken("ikati" + n + k, tField[ikaField(k)].getText());
			}
			setJouken("keizoku" + keizokuNo(n), cbset1[2].getState() ? 1 : 0);
			setJouken("keizokuti" + keizokuNo(n), tField[2].getText());
			// Renames the radio at position n-1 to the new set name.
			cbr[n - 1].setLabel(tField[7].getText());
			textlog.setText(textlog.getText() + "条件を固定しました。" + "\n" + n + ": " + tField[7].getText() + "\n");
		}
	}

	// マーカー: 選択した要素が条件を満たす期間をグラフに描く
	class BEMMMarkerActionListener implements ActionListener {
		/**
		 * Marks on the chart each run of consecutive hours in which every selected element meets
		 * its checked bounds; when the duration box is checked, only runs that reach that many
		 * hours are kept.
		 */
		public void actionPerformed(ActionEvent ek) {
			rootc1 = choi1.getSelectedIndex();
			rootc2 = choi2.getSelectedIndex();
			rootc3 = choi3.getSelectedIndex();
			int[] rootc = { rootc1, rootc2, rootc3 };
			TimeSeries first = null;
			try {
				for (int k = 1; k <= 3; k++) {
					// Only elements with a selected item take part, and only the bounds whose
					// boxes are checked are parsed.
					if (rootc[k - 1] > 0) {
						if (first == null) {
							// The first selected element's series supplies the hours to scan; the
							// other elements are looked up at those same hours.
							first = tseries[select[rootc[k - 1] - 1]];
						}
						if (cbset(k)[0].getState()) {
							textF[ijoField(k)] = Double.valueOf(tField[ijoField(k)].getText());
						}
						if (cbset(k)[1].getState()) {
							textF[ikaField(k)] = Double.valueOf(tField[ikaField(k)].getText());
						}
					}
				}
				if (cbset1[2].getState()) {
					textF[2] = Double.valueOf(tField[2].getText());
				}
			} catch (NumberFormatException e) {
				// A bad number stops the press before any marker is added.
				textlog.setText(textlog.getText() + "条件の値が数値ではありません。" + "\n" + e.getMessage() + "\n");
				return;
			}
			// Reached when all three lists are at the none entry.
			if (first == null) {
				textlog.setText(textlog.getText() + "要素が選択されていません。" + "\n");
				return;
			}
			DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH時");
			RegularTimePeriod runs = null;	// 条件を満たす連続した期間の最初の時間
			RegularTimePeriod rune = null;	// その最後の時間
			int hours = 0;
			// 最後の時間の後に番兵(null)を置いて、最後の期間も閉じる
			for (int i = 0; i <= first.getItemCount(); i++) {
				// An index equal to the item count yields a null sentinel hour, which fails the
				// test and closes any run still open at the end.
				RegularTimePeriod hour = i < first.getItemCount() ? first.getTimePeriod(i) : null;
				boolean ok = hour != null;
				for (int k = 1; k <= 3 && ok; k++) {
					if (rootc[k - 1] > 0) {
						Number v = tseries[select[rootc[k - 1] - 1]].getValue(hour);
						// A null value fails the hour, and an unchecked bound is not tested: with
						// only at-or-above 20 checked, 19.5 fails and 20 passes.
						ok = v != null
								&& (!cbset(k)[0].getState() || v.doubleValue() >= textF[ijoField(k)])
								&& (!cbset(k)[1].getState() || v.doubleValue() <= textF[ikaField(k)]);
					}
				}
				// The hour extends the run only if it passes and directly follows the run's last
				// hour. With points at 3:00 and 5:00 both passing, 5:00 does not follow 3:00, so
				// the first run closes at one hour and a new run starts.
				if (ok && rune != null && rune.next().equals(hour)) {
					rune = hour;
					hours++;
					continue;
				}
				// A closing run is marked if the duration box is off or its hour count reaches
				// textF[2]. For example, if hours 3, 4 and 5 pass, 6 fails and the duration is 3,
				// hours reaches 3 and the marker spans 3:00:00.000 to 5:59:59.999.
				if (rune != null && (!cbset1[2].getState() || hours >= textF[2])) {
					longs = runs.getFirstMillisecond();
					longe = rune.getLastMillisecond();
					mark = new IntervalMarker(longs, longe);
					xyplot.addDomainMarker(mark);
					textlog.setText(textlog.getText() + "マーカー: " + format.format(new Date(longs)) + "～" + format.format(new Date(longe)) + "\n");
				}
				// A passing hour that could not extend the run starts a new run of length one; a
				// failing hour leaves no run open.
				runs = ok ? hour : null;
				rune = runs;
				hours = ok ? 1 : 0;
			}
		}
	}

	// リセット: マーカーをすべて消す
	class BEMMResetActionListener implements ActionListener {
		/**
		 * Removes every domain marker, including those from earlier marker presses, which
		 * otherwise accumulate on the plot.
		 */
		public void actionPerformed(ActionEvent er) {
			xyplot.clearDomainMarkers();
			textlog.setText(textlog.getText() + "マーカーをリセットしました。" + "\n");
		}
	}
}
