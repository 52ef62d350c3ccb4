package jp.prilafen.BEM;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;

/**
 * Main window that keeps ten user condition sets in parallel fields and loads or saves them as one
 * CSV file through the two menu items in mit2.
 */
public class BixEnvironmentMarker extends JFrame {

	/**
	 * Index 0 triggers loading and index 1 triggers saving; the listener compares the event source
	 * against these exact instances.
	 */
	JMenuItem[] mit2 = new JMenuItem[2];

	/**
	 * Only indexes 0 to 9 receive set names on load, one per condition set; index 10 is not
	 * touched here.
	 */
	Checkbox[] cbr = new Checkbox[11];

	TextArea textlog = new TextArea();

	//ユーザー設定名と条件種ラベル
	String userset1 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	/**
	 * For each set n, joukenn1 to joukenn3 hold its three condition labels, read from columns 0, 2
	 * and 4 of the label row.
	 */
	String jouken11;
	String jouken12;
	String jouken13;
	String userset2 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken21;
	String jouken22;
	String jouken23;
	String userset3 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken31;
	String jouken32;
	String jouken33;
	String userset4 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken41;
	String jouken42;
	String jouken43;
	String userset5 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken51;
	String jouken52;
	String jouken53;
	String userset6 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken61;
	String jouken62;
	String jouken63;
	String userset7 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken71;
	String jouken72;
	String jouken73;
	String userset8 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken81;
	String jouken82;
	String jouken83;
	String userset9 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken91;
	String jouken92;
	String jouken93;
	String userset10 = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String jouken101;
	String jouken102;
	String jouken103;

	/**
	 * keizokutiNN is column 2 of a set's first row, next to the integer keizokuNN in column 1.
	 */
	String keizokuti01;
	String keizokuti02;
	String keizokuti03;
	String keizokuti04;
	String keizokuti05;
	String keizokuti06;
	String keizokuti07;
	String keizokuti08;
	String keizokuti09;
	String keizokuti10;

	/**
	 * ijotiNM and ikatiNM are the text columns beside the integers ijoNM and ikaNM; M is the
	 * condition number from 1 to 3.
	 */
	String ijoti11;
	String ijoti12;
	String ijoti13;
	String ikati11;
	String ikati12;
	String ikati13;
	String ijoti21;
	String ijoti22;
	String ijoti23;
	String ikati21;
	String ikati22;
	String ikati23;
	String ijoti31;
	String ijoti32;
	String ijoti33;
	String ikati31;
	String ikati32;
	String ikati33;
	String ijoti41;
	String ijoti42;
	String ijoti43;
	String ikati41;
	String ikati42;
	String ikati43;
	String ijoti51;
	String ijoti52;
	String ijoti53;
	String ikati51;
	String ikati52;
	String ikati53;
	String ijoti61;
	String ijoti62;
	String ijoti63;
	String ikati61;
	String ikati62;
	String ikati63;
	String ijoti71;
	String ijoti72;
	String ijoti73;
	String ikati71;
	String ikati72;
	String ikati73;
	String ijoti81;
	String ijoti82;
	String ijoti83;
	String ikati81;
	String ikati82;
	String ikati83;
	String ijoti91;
	String ijoti92;
	String ijoti93;
	String ikati91;
	String ikati92;
	String ikati93;
	String ijoti101;
	String ijoti102;
	String ijoti103;
	String ikati101;
	String ikati102;
	String ikati103;

	/**
	 * Until a file is loaded these ints are 0 and the matching Strings are null, so a save before
	 * any load writes "0" and empty cells.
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

	/**
	 * Handles both menu items: the load block and the save block each check the event source, so
	 * only one of them runs per event.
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

			// Any exception while loading, including a bad number or a short row, ends up here.
			// Fields assigned before the failing row keep their new values, but the checkbox
			// labels are not updated.
			try {
				////////////////////////////////////////////////////////////////////////////////////////////////////
				// ユーザー群設定読み込み						//////////////////////////////
				////////////////////////////////////////////////////////////////////////////////////////////////////
				if (em.getSource() == mit2[0]) {
					// This stream is never assigned, so the close below has nothing to close.
					DataInputStream dis = null;
					//ダイアログを表示
					int sel = jfc.showOpenDialog(cnta);
					// Cancel or a dialog error skips the read and leaves every field unchanged.
					if (sel == JFileChooser.APPROVE_OPTION) {

						//選択されたファイルを取得
						File tfl = jfc.getSelectedFile();

						//////////////////////////////////////////////
						//取り込むCSVファイルの指定
						CSVReader reader = new CSVReader(new FileReader(tfl));

						// Row layout, counted from 1: set n starts at row 5(n-1)+1. That row holds
						// name, integer and text. The next three rows hold the labels, the upper
						// values and the lower values. The fifth row is a separator, and rows 5,
						// 10 and so on up to 45 are skipped. For example, set 3 uses rows 11 to
						// 14.
						String[] nextLine; //1行単位の文字読み込み先を宣言
						// CSVファイルの最後の行まで配列に一行ごとに格納する
						int gyosu = 0;
						// Rows after 49 are read and ignored. A file with fewer rows leaves the
						// later sets at their previous values.
						while ((nextLine = reader.readNext()) != null) {
							// The counter goes up before the checks, so the first row is 1, not 0.
							gyosu++;
							// 行数のカウント
							//Part1の読み込み
							if (gyosu == 1) {
								//ユーザー設定1
								userset1 = nextLine[0];
								// A non-numeric column 1 throws NumberFormatException, and the
								// load stops at that row.
								keizoku01 = Integer.parseInt(nextLine[1]);
								keizokuti01 = nextLine[2];
							}
							if (gyosu == 2) {
								//条件種ラベル
								jouken11 = nextLine[0];
								// Columns 1 and 3 of a label row are empty spacers written by the
								// save block, so only the even columns are read.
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
						// Labels are set only after the whole file has been read, so a failure
						// partway through leaves the old labels showing.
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

					// Runs whether or not the dialog was approved.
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
			}
			////////////////////////////////////////////////////////////////////////////////////////////////////////
			//ユーザー群設定保存							//////////////////////////////
			////////////////////////////////////////////////////////////////////////////////////////////////////
			try {
				// Runs after the load block and is independent of it. A failure in one does not
				// stop the other from being checked.
				if (em.getSource() == mit2[1]) {
					DataOutputStream dos = null;
					//ダイアログを表示
					int sel = jfc.showSaveDialog(cnta);
					// Read before the approval check, so it may be null or a stale pick when the
					// dialog was cancelled; it is only used inside the approved branch.
					File tfl = jfc.getSelectedFile();

					CSVWriter writer = null;

					//保存ボタンが押された場合の実行部分
					if (sel == JFileChooser.APPROVE_OPTION) {

						//CSVFileWriters
						writer = new CSVWriter(new FileWriter(tfl + ".csv"));

						////////////////////////////////////////////////
						//CSVファイルに入れる文字の投入エリア///////////
						///////////////////////////////////////////////

						String[] line1 = new String[] {
								userset1, Integer.toString(keizoku01), keizokuti01 };
						// The empty strings at index 1 and 3 keep the labels in columns 0, 2 and
						// 4, which is where the load block reads them.
						String[] line2 = new String[] {
								jouken11, "", jouken12, "", jouken13 };
						// Each integer is followed by its text, giving six columns in the order
						// the load block parses them.
						String[] line3 = new String[] {
								Integer.toString(ijo11), ijoti11, Integer.toString(ijo12), ijoti12, Integer.toString(ijo13), ijoti13 };
						String[] line4 = new String[] {
								Integer.toString(ika11), ikati11, Integer.toString(ika12), ikati12, Integer.toString(ika13), ikati13 };

						// Separator row. The load block skips rows 5, 10 and so on, so it may hold
						// any content. The later separators have two empty cells instead of one.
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
						// No separator follows the last set, so the file has exactly 49 rows.
						writer.writeNext(line49);

						// Flushed before the log entry so the data is on disk when success is
						// reported. A write error jumps to the outer catch, which skips the close
						// below.
						writer.flush();

						//テキストエリアにログ表示
						textlog.setText(textlog.getText() +
								"\u30e6\u30fc\u30b6\u30fc\u6761\u4ef6\u3092\u4fdd\u5b58\u3057\u307e\u3057\u305f\u3002" + "\n" + tfl + "\n");
					}
					try {
						if (dos != null) {
							dos.close();
						}
						// Closes the file only when the dialog was approved, because otherwise
						// writer is still null.
						if (writer != null) {
							writer.close();
						}
					} catch (Exception exe2) {
						exe2.printStackTrace();
						textlog.setText(textlog.getText() + "\u30e6\u30fc\u30b6\u30fc\u6761\u4ef6\u306e\u4fdd\u5b58\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" + "\n");
					}
				}
			} catch (Exception exe) {
				// Save errors that happen before the close step are only printed to the console,
				// not to textlog.
				exe.printStackTrace();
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
				// The extension is matched without regard to case, so ".CSV" files are listed as
				// well.
				return (fn.toLowerCase().endsWith(".csv") ? true : false);
			}
			//ファイル選択ダイアログ上のファイルの説明文字列
			public String getDescription() {
				return "csv\u30d5\u30a1\u30a4\u30eb";
			}
		}
	}
}
