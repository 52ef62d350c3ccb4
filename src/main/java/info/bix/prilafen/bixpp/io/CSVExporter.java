package info.bix.prilafen.bixpp.io;

import com.mindprod.csv.CSVWriter;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.binding.DataItem;
import info.bix.prilafen.bixpp.binding.DefinitionItem;
import info.bix.prilafen.bixpp.binding.DescriptionItem;
import info.bix.prilafen.bixpp.binding.EventItem;
import info.bix.prilafen.bixpp.binding.ImageItem;
import info.bix.prilafen.bixpp.binding.Item;
import info.bix.prilafen.bixpp.binding.RecordingDefinition;
import info.bix.prilafen.bixpp.binding.SoundItem;
import info.bix.prilafen.bixpp.binding.VectorItem;
import info.bix.prilafen.bixpp.utility.BIXppManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * CSVエクスポーター
 */
public class CSVExporter {
	
	/** サウンド */
	private static final String SOUND = "Sound";
	
	/** 画像 */
	private static final String IMAGE = "Image";
	
	/** イベント */
	private static final String EVENT = "Event";
	
	/** 説明 */
	private static final String DESCRIPTION = "Description";

	/** イベント項目を示す文字列. */
	private static final String EVENT_IDENTIFIER = "*";

	/** 文字コード. */
	private Charset charset = Charset.defaultCharset();

	/**
	 * コンストラクタ.
	 */
	public CSVExporter() {
	}

	/**
	 * 文字コードを設定する.
	 * 
	 * @param charset 文字コード
	 * @throws IllegalArgumentException 文字コードがnullのときに投げられる.
	 * @throws java.nio.charset.UnsupportedCharsetException サポートされていない文字コードが渡されたときに投げられる
	 */
	public void setCharset(String charset) {
		
		Validate.notNull(charset);
		// Charset.forName also throws for an illegal name, and the old charset is kept if it
		// throws.
		this.charset = Charset.forName(charset);
	}

	/**
	 * 現在設定されている文字コードを取得する.
	 * 
	 * @return 現在設定されている文字コード
	 */
	public String getCharset() {
		
		// displayName() depends on the locale, so it may not match the name given to setCharset.
		return charset.displayName();
	}

	/**
	 * CSV出力を行う.
	 * エクスポート対象はBIXppの中にある全項目になる.
	 * 
	 * @param bixpp 出力対象
	 * @param csvFile 出力先
	 * @throws IOException 出力先への書き込みに失敗したときに投げられる
	 */
	public void exportCSV(BIXpp bixpp, File csvFile) throws IOException {
		
		if ((bixpp == null) || (csvFile == null)) {
			throw new IllegalArgumentException();
		}
		RecordingDefinition rd = bixpp.getRecordingDefinition();
		long[] indices = new long[rd.getDefinitionItemCount()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = rd.getDefinitionItem(i).getIndex();
		}
		exportCSV(bixpp, csvFile, indices);
	}


	/**
	 * CSV出力を行う.
	 * 
	 * @param bixpp 出力対象
	 * @param csvFile 出力先
	 * @param indices 出力したい項目のインデクス
	 * @throws IOException 出力先への書き込みに失敗したときに投げられる
	 */
	public void exportCSV(BIXpp bixpp, File csvFile, long[] indices) throws IOException {
		
		if ((bixpp == null) || (csvFile == null) || (indices == null)) {
			throw new IllegalArgumentException();
		}
		CSVWriter writer = null;
		try {
			// 出力先の親ディレクトリが存在しなければ作製する
			File parentDir = csvFile.getParentFile();
			if ((parentDir != null) && (!parentDir.exists())) {
				parentDir.mkdirs();
			}
			BIXppManager manager = new BIXppManager(bixpp);
			// Output is written in the chosen charset rather than the platform default, so
			// setCharset must come before the export.
			writer = new CSVWriter(new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(csvFile), charset)), 1, ',', '"', true);
			
			// 定義項目の配列を用意する
			DefinitionItem[] rdItems = createDefinitionItemArray(indices, manager);
			// The three header rows carry the start year, month and day in column 0, and data rows
			// follow from row 4.
			writeFirstLine(bixpp, writer, rdItems);
			writeSecondLine(bixpp, writer, rdItems);
			writeThirdLine(bixpp, writer, rdItems);
			writeOtherLine(manager, writer, rdItems);
		} catch (IOException e) {
			throw e;
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
	
	/**
	 * 定義項目の配列を用意する.
	 * 
	 * @param indices 出力したい項目のインデクス
	 * @param manager マネージャ
	 * @return 定義項目の配列
	 */
	private DefinitionItem[] createDefinitionItemArray(long[] indices, BIXppManager manager) {
		
		List<DefinitionItem> rdItemList = new ArrayList<DefinitionItem>();
		for (int i = 0; i < indices.length; i++) {
			DefinitionItem definitionItem = manager.getDefinitionItem(indices[i]);
			// Vector items are left out along with unknown indices, so columns follow the
			// requested order minus these.
			if ((definitionItem != null) && (!(definitionItem instanceof VectorItem))) {
				rdItemList.add(definitionItem);
			}
		}
		return rdItemList.toArray(new DefinitionItem[0]);
	}
	
	/**
	 * 1行目を書き込む.
	 * 
	 * <p>1行目: 年, 項目名, 項目名, 項目名
	 * 
	 * @param bixpp BIXpp
	 * @param writer CSVライター
	 * @param rdItems 定義項目の配列
	 */
	private void writeFirstLine(BIXpp bixpp, CSVWriter writer, DefinitionItem[] rdItems) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(bixpp.getStart());
		writer.put(calendar.get(Calendar.YEAR) + "");
		for (DefinitionItem rdItem : rdItems) {
			writer.put(rdItem.getName() != null ? rdItem.getName() : "");
		}
		writer.nl();
	}
	
	/**
	 * 2行目を書き込む.
	 * 
	 * <p>2行目: 月, 単位または項目の種類(Event, Image, Sound, Description)
	 * 
	 * @param bixpp BIXpp
	 * @param writer CSVライター
	 * @param rdItems 定義項目の配列
	 */
	private void writeSecondLine(BIXpp bixpp, CSVWriter writer, DefinitionItem[] rdItems) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(bixpp.getStart());
		// Calendar.MONTH counts from 0, so 1 is added to print January as 1.
		writer.put((calendar.get(Calendar.MONTH) + 1) + "");
		
		for (DefinitionItem rdItem : rdItems) {
			if (rdItem instanceof DataItem) {
				DataItem dataItem = (DataItem) rdItem;
				writer.put((dataItem.getUnit() != null) ? dataItem.getUnit() : "");
			} else if (rdItem instanceof EventItem) {
				writer.put(EVENT);
			} else if (rdItem instanceof ImageItem) {
				writer.put(IMAGE);
			} else if (rdItem instanceof SoundItem) {
				writer.put(SOUND);
			} else if (rdItem instanceof DescriptionItem) {
				writer.put(DESCRIPTION);
			}
		}
		writer.nl();
	}
	
	/**
	 * 3行目を書き込む.
	 * 
	 * <p>3行目: 日, コメント
	 * 
	 * @param bixpp BIXpp
	 * @param writer CSVライター
	 * @param rdItems 定義項目の配列
	 */
	private void writeThirdLine(BIXpp bixpp, CSVWriter writer, DefinitionItem[] rdItems) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(bixpp.getStart());
		writer.put(calendar.get(Calendar.DAY_OF_MONTH) + "");
		// 日以外の場所にコメントを表示する
		for (DefinitionItem rdItem : rdItems) {
			writer.put(rdItem.getComment() != null ? rdItem.getComment() : "");
		}
		writer.nl();
	}
	
	/**
	 * 4行目以降の日ごとの記録を書き込む.
	 * 
	 * <p>4行目以降: 日数, 値, イベント, 画像リンク, 音声リンク, 説明, ...
	 * 
	 * @param manager マネージャ
	 * @param writer CSVライター
	 * @param rdItems 定義項目の配列
	 */
	private void writeOtherLine(BIXppManager manager, CSVWriter writer, 
			DefinitionItem[] rdItems) {
		
		Item[][] items = new Item[rdItems.length][];
		for (int i = 0; i < items.length; i++) {
			items[i] = manager.getItem(rdItems[i].getIndex());
		}
		// With no records getLastDays() is negative infinity, which casts to Integer.MIN_VALUE, so
		// the loop writes no data rows.
		int lastDays = (int) manager.getLastDays();
		for (int i = 0; i <= lastDays; i++) {
			writer.put(i + "");
			for (int j = 0; j < rdItems.length; j++) {
				// items[j] has getLastDays()+1 slots, the same bound as this loop, so i never runs
				// past it; a day with no record gives null and an empty cell.
				Item item = items[j][i];
				if (item == null) {
					writer.put("");
				} else {
					if (rdItems[j] instanceof DataItem) {
						writer.put(Double.toString(item.getValue()));
					} else if (rdItems[j] instanceof EventItem) {
						writer.put(EVENT_IDENTIFIER);
					} else if (rdItems[j] instanceof ImageItem) {
						// A missing image or link gives an empty cell, so the later cells of this
						// row stay under their headers.
						try {
							writer.put(item.getImage().getLink().getURIString());
						} catch (Exception e) {
							writer.put("");
						}
					} else if (rdItems[j] instanceof SoundItem) {
						// A missing sound or link, such as embedded data only, gives an empty
						// cell in the same way.
						try {
							writer.put(item.getSound().getLink().getURIString());
						} catch (Exception e) {
							writer.put("");
						}
					} else if (rdItems[j] instanceof DescriptionItem) {
						writer.put(item.getDescription());
					}
				}
			}
			writer.nl();
		}
	}
}
