package jp.prilafen.BEM;

import info.bix.prilafen.bixpp.binding.BIXpp;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class BixEnvironmentMarker extends JFrame {

	// データ変数
	BIXpp bixpp;
	int ch = 0;		// Bix-ppのチャンネル数
	int item = 0;	// Bix-ppのライン数
	/**
	 * Sized 100 to match cb and tseries, so at most 100 items can be listed; an index of 100 or
	 * more throws ArrayIndexOutOfBoundsException.
	 */
	int[] select = new int[100];		// チェックボックスを選択するための配列
	File fil;
	File fils;
	int erstop=0;	//エラー用

	// ファイル追加用
	JMenuBar mb;
	/**
	 * Three slots exist but only mn[0] and mn[1] are created and added to the menu bar; mn[2]
	 * stays null.
	 */
	JMenu mn[] = new JMenu[3];
	/**
	 * The listener loops run over the full length of mit1 and mit2, so every slot must be filled
	 * before those loops run or they throw NullPointerException.
	 */
	JMenuItem[] mit1 = new JMenuItem[1];
	JMenuItem[] mit2 = new JMenuItem[2];

	//項目追加用
	JPanel jp = new JPanel( );
	JScrollPane jsp;
	Checkbox[] cb = new Checkbox[100];

	//タブ1
	JSplitPane spp1=new JSplitPane();
	JSplitPane spp2=new JSplitPane();
	ChartPanel cp;
	JFreeChart chart;
	TimeSeriesCollection dataset;
	/**
	 * One series per checkbox index, in parallel with cb; both arrays hold 100 entries.
	 */
	TimeSeries[] tseries = new TimeSeries[100];
	long longs,longe;
	XYPlot xyplot;
	XYLineAndShapeRenderer renderer;

	//タブ2
	JTabbedPane jtb = new JTabbedPane( );
	JPanel jpset = new JPanel( );
	JButton jbm = new JButton ("マーカー");
	JButton jbr = new JButton ("リセット");
	JButton jbj = new JButton ("条件固定");

	CheckboxGroup cbg = new CheckboxGroup();
	/**
	 * cbr holds 11 entries while tField and textF hold 10, so code that indexes them together must
	 * keep each index inside its own array.
	 */
	Checkbox[] cbr = new Checkbox[11];
	Checkbox[] cbset1 = new Checkbox[5];
	Checkbox[] cbset2 = new Checkbox[5];
	Checkbox[] cbset3 = new Checkbox[5];
	TextField[] tField = new TextField[10];	//Textfieldの配列
	/**
	 * Boxed Double entries start as null, not 0.0, so unboxing one before it is set throws
	 * NullPointerException.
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
	TextArea textlog=new TextArea();
	TextArea textmemo=new TextArea();
	Choice choi1 = new Choice();
	Choice choi2 = new Choice();
	Choice choi3 = new Choice();
	int pullcheck=0;	//タブ押されたかチェック
	int pullcheck2=0;
	int pullcheck3=0;	//一回だけ押すチェック
	// グラフマーカー用変数
	Marker mark;
	int rootc1;		// 判定条件に設定されているcb1を格納
	int rootc2;		// 判定条件に設定されているcb2を格納
	int rootc3;		// 判定条件に設定されているcb3を格納
	int rtc1;		// マーカーの描画設定のcheckboxを格納
	int rtc2;
	int rtc3;

	// 判定条件格納用
	int road;	//判定条件の項目判定用
	/**
	 * Every userset string starts as a run of full-width spaces, not as null, so it can be shown
	 * or joined before any condition is chosen.
	 */
	String userset1="　　　　　　　";	//判定一番条件文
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
	 */
	int keizoku01;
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
	public static void main(String[] args) {
		new BixEnvironmentMarker();
	}

	/**
	 * The menu bar is added before the tab pane, and the window is sized and shown only after
	 * every component and listener is in place.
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
		// The menu bar is placed with the "North" border constraint through add, not setJMenuBar.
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
		dataset = new TimeSeriesCollection();
		// The chart reads from dataset, so series added to dataset later appear without rebuilding
		// the chart; the flags turn on the legend and turn off tooltips and URLs.
		chart = ChartFactory.createTimeSeriesChart("","日付","値",dataset,true,false,false);
		cp = new ChartPanel(chart);
		jtb.add("グラフ", spp1);
		jtb.add("設定", spp3);
		getContentPane().add(jtb);

		// The scroll pane is built with jp as its view and then jp is added to the viewport again;
		// vertical scrolling is always shown and horizontal never, so the checkbox list must fit
		// the 140-pixel minimum width set below.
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
		spp3.setLeftComponent(spp4);
		// These minimum sizes limit how far each divider can be dragged; the left pane keeps 250
		// pixels of width and the right pane 240.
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
			// Each menu item gets its own listener instance.
			mit1[i].addActionListener(new BEMReadActionListener());
		}
		for(int i=0; i<mit2.length; i++) {
			mit2[i].addActionListener(new BEMMemoActionListener());
		}

		addWindowListener(new BEMWindowListener());
		// The frame opens at 525 by 525 pixels, with the tabs filling the center.
		setSize(525,525);
		setVisible(true);
	}
	// ウィンドウを閉じたら終了
	class BEMWindowListener extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent e0) {
			// Closing the window ends the whole JVM, not just this frame.
			System.exit(0);
		}
	}
}
