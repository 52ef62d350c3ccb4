package info.bix.prilafen.bixpp.utility;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.binding.DefinitionItem;
import info.bix.prilafen.bixpp.binding.Item;
import info.bix.prilafen.bixpp.binding.Record;
import info.bix.prilafen.bixpp.binding.RecordSet;
import info.bix.prilafen.bixpp.binding.RecordingDefinition;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

/**
 * BIXppにある項目を取り扱うutilityクラス.
 */
public class BIXppManager {
	/** 管理対象のBIXpp. */
	private BIXpp bixpp;

	/**
	 * マネージャのコンストラクタ.
	 * 
	 * @param bixpp 管理対象のBIXpp
	 */
	public BIXppManager(BIXpp bixpp) {
		setBixpp(bixpp);
	}

	/**
	 * BIXppを取得する.
	 * 
	 * @return BIXpp
	 */
	public BIXpp getBixpp() {
		return bixpp;
	}

	/**
	 * BIXppを設定する.
	 * 
	 * <p>nullを設定することはできない.</p>
	 * 
	 * @param bixpp BIXpp
	 */
	public void setBixpp(BIXpp bixpp) {
		if (bixpp == null) {
			throw new IllegalArgumentException();
		}
		this.bixpp = bixpp;
	}

	/**
	 * 観察の開始日を更新する.
	 * 
	 * <p>同時にRecordsのdaysの位置も変更するので、処理時間が非常にかかる可能性が高い
	 * 
	 * @param start 新しい開始日
	 */
	public void setStart(Date start) {
		// Locking on the bixpp object lets other code that also locks it exclude these updates.
		synchronized (bixpp) {
			if (bixpp.getStart().equals(start)) {
				return;
			}
			// 開始日からの日付を得る
			double days = getDays(start);
			Record[] records = bixpp.getRecordSet().getRecord();
			// 日付単位で移動
			for (Record record : records) {
				// Shifting every record by the distance to the new start keeps each record on the
				// same calendar date.
				record.setDays(record.getDays() - days);
			}
			bixpp.setStart(start);
		}
	}

	/**
	 * 開始日から見たdaysを得る.
	 * 
	 * @param date 日付
	 * @return daysスタンプ
	 */
	public double getDays(Date date) {
		Date truncatedDate = DateUtils.truncate(date, Calendar.DAY_OF_MONTH);
		Date truncatedStart = DateUtils.truncate(bixpp.getStart(), Calendar.DAY_OF_MONTH);
		// Both ends are cut to midnight, so the gap is whole days give or take a daylight-saving
		// hour; rounding to the nearest day keeps the result a whole number, so a one-day gap
		// gives 1.0 even across a switch.
		return Math.round((truncatedDate.getTime() - truncatedStart.getTime()) / (double) DateUtils.MILLIS_PER_DAY);
	}

	/**
	 * 未使用のindexを取得する.
	 * 
	 * <p>seedで与えられた値からインクリメントして空きインデックスを探す
	 * 現在の観察定義・個別記録では利用されていない索引を取得する
	 * 
	 * @param seed 始値
	 * @return seed以上で未使用の最初の項目
	 */
	public long getEmptyIndex(long seed) {
		synchronized (bixpp) {
			// There is no upper bound; a negative seed loops until it reaches 0 because
			// isEmptyIndex rejects negatives.
			for (long i = seed; true; i++) {
				if (isEmptyIndex(i)) {
					return i;
				}
			}
		}
	}

	/**
	 * 指定されたindexが未使用かを調べる.
	 * 
	 * @param index 調べる項目
	 * @return trueのとき未使用
	 */
	public boolean isEmptyIndex(long index) {
		if (index < 0) {
			return false;
		}
		synchronized (bixpp) {
			for (DefinitionItem rdItem : bixpp.getRecordingDefinition().getDefinitionItem()) {
				if (rdItem.getIndex() == index) {
					return false;
				}
			}
			for (Record record : bixpp.getRecordSet().getRecord()) {
				for (Item item : record.getItem()) {
					if (item.getIndex() == index) {
						return false;
					}
				}
			}
			return true;
		}
	}

	/**
	 * 指定されたindexに対応するItemをすべて取得する.
	 * 
	 * <p>返却される配列は0から順に指定されたindexに関する値が格納される
	 * 
	 * @param index 取得したい項目
	 * @return indexに関する項目の配列(indexが余分なものはnull)
	 */
	public Item[] getItem(long index) {
		synchronized (bixpp) {
			int lastDays = (int) getLastDays();
			if (lastDays < 0) {
				// データがない場合は空配列を返す
				return new Item[0];
			}
			// Slot n holds the item for day n, so the array covers day 0 through the last recorded
			// day; negative days are skipped below.
			Item[] items = new Item[lastDays + 1];
			RecordSet rs = bixpp.getRecordSet();
			int days = 0;
			for (Record record : rs.getRecord()) {
				days = (int) record.getDays();
				if (days < 0) {
					continue;
				}
				for (Item item : record.getItem()) {
					if (item.getIndex() == index) {
						// Day values are truncated to int, so records at 2.0 and 2.5 would both
						// land in slot 2 and the later one would win.
						items[days] = item;
						break;
					}
				}
			}
			return items;
		}
	}
	
	/**
	 * 指定された日付と項目のItemを取得する.
	 * 
	 * @param date 日付
	 * @param index 項目
	 * @return 実在しないときはnullを返す
	 */
	public Item getItem(Date date, long index) {
		
		Record record = getRecord(date);
		if (record != null) {
			for (Item item : record.getItem()) {
				if (item.getIndex() == index) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * 指定された日付と項目のItemを削除する.
	 * 該当するItemがないときはnullが戻り値となる
	 * 
	 * @param date 日付
	 * @param index 項目
	 * @return 項目があったときは削除されたItem、項目がなかったときはnull
	 */
	public Item removeItem(Date date, long index) {
		
		Record record = getRecord(date);
		if (record != null) {
			for (int i = 0; i < record.getItemCount(); i++) {
				Item item = record.getItem(i);
				if (item.getIndex() == index) {
					record.removeItem(item);
					return item;
				}
			}
		}
		return null;
	}
	
	/**
	 * 観察定義項目を設定する.
	 * 同じindexの既存の定義項目は置き換えられる.
	 * newItemがnullの場合は定義項目を削除する（観察データは削除しない）
	 * 
	 * @param index 設定する索引
	 * @param newItem 新しい項目
	 */
	public void setDefinitionItem(long index, DefinitionItem newItem) {
		synchronized (bixpp) {
			if (index < 0) {
				return;
			}
			RecordingDefinition rd = bixpp.getRecordingDefinition();
			for (DefinitionItem preItem : rd.getDefinitionItem()) {
				if (preItem.getIndex() == index) {
					rd.removeDefinitionItem(preItem);
					break;
				}
			}
			if (newItem != null) {
				newItem.setIndex(index);
				rd.addDefinitionItem(newItem);
			}
		}
	}

	/**
	 * 該当する日付に存在するRecordを取得する.
	 * 
	 * <p>存在しないときはnullを返す
	 * 
	 * @param date 日付
	 * @return dateで特定されるRecord(ないときはnull)
	 */
	public Record getRecord(Date date) {
		return getRecord(getDays(date));
	}
	
	/**
	 * 該当するdaysに存在するRecordを取得する.
	 * 
	 * <p>存在しないときはnullを返す.</p>
	 * 
	 * @param days 開始日からの日数
	 * @return daysにあるRecord
	 */
	public Record getRecord(double days) {
		
		synchronized (bixpp) {
			RecordSet rs = bixpp.getRecordSet();
			if (rs != null) {
				for (Record record : rs.getRecord()) {
					// Exact double equality, so days must be produced the same way as in getDays()
					// to find a match.
					if (record.getDays() == days) {
						return record;
					}
				}
				return null;
			}
			return null;
		}
	}

	/**
	 * 該当する定義項目のDefinitionItemを取得する.
	 * 
	 * <p>該当indexがない場合はnullを返す
	 * 
	 * @param index 取得したい項目
	 * @return 項目に該当するDefinitionItem
	 */
	public DefinitionItem getDefinitionItem(long index) {
		
		synchronized (bixpp) {
			RecordingDefinition rd = bixpp.getRecordingDefinition();
			for (DefinitionItem rdItem : rd.getDefinitionItem()) {
				if (rdItem.getIndex() == index) {
					return rdItem;
				}
			}
			return null;
		}
	}
	
	/**
	 * 最終日を調べる（登録されている最終の日を調べる）.
	 * 記録がない場合はDouble.NEGATIVE_INFINITYを返す.
	 * 
	 * @return 最終日
	 */
	public double getLastDays() {
		
		synchronized (bixpp) {
			RecordSet recordSet = bixpp.getRecordSet();
			double days = Double.NEGATIVE_INFINITY;
			for (Record record : recordSet.getRecord()) {
				if (record.getDays() > days) {
					days = record.getDays();
				}
			}
			return days;
		}
	}

	/**
	 * 指定された日付と索引のItemを設定する.
	 * 
	 * @param date 該当日付
	 * @param index 該当index
	 * @param item 設定項目
	 */
	public void setItem(Date date, long index, Item item) {
		
		if ((date == null) || (index < 0)) {
			return;
		}
		setItem(getDays(date), index, item);
	}

	/**
	 * 指定された日付と索引のItemを設定する.
	 * 
	 * <p>該当indexにデータがあった場合は置き換えられる. itemがnullのときは削除される
	 * 
	 * @param days 該当日付
	 * @param index 該当index
	 * @param item 設定項目
	 */
	public void setItem(double days, long index, Item item) {
		
		if (index < 0) {
			return;
		}
		synchronized (bixpp) {
			if (item != null) {
				item.setIndex(index);
			}
			Record record = getRecord(days);
			if (record != null) {
				// 既に同一インデクスのデータが存在する場合は置き換える
				for (int i = 0; i < record.getItemCount(); i++) {
					if (record.getItem(i).getIndex() == index) {
						// もしnullの場合、削除
						if (item != null) {
							record.setItem(i, item);
						} else {
							record.removeItem(record.getItem(i));
							// これでRecordに項目がなくなった場合はRecordごと削除する
							if (record.getItemCount() <= 0) {
								bixpp.getRecordSet().removeRecord(record);
							}
						}
						return;
					}
				}
				if (item != null) {
					// なければ追加する
					record.addItem(item);
				}
				return;
			}
			// 新規の日付に対してnullを追加しようとする場合は何もしない
			if (item == null) {
				return;
			}
			record = new Record();
			record.setDays(days);
			// The index is set again because the item is now placed into a brand-new record for
			// this day.
			item.setIndex(index);
			record.addItem(item);
			RecordSet recordSet = bixpp.getRecordSet();
			// もし0件の場合は追加する
			if (recordSet.getRecordCount() <= 0) {
				recordSet.addRecord(record);
				return;
			}
			// 順序を維持して追加する
			for (int i = 0; i < recordSet.getRecordCount(); i++) {
				if (days < recordSet.getRecord(i).getDays()) {
					recordSet.addRecord(i, record);
					return;
				}
			}
			recordSet.addRecord(record);
		}
	}
	
	/**
	 * 指定した日付、indexの項目を削除する.
	 * 
	 * <p>もし当該Record内にすべてItemが削除された場合は
	 * Recordごと削除を行う
	 * 
	 * @param days 日付
	 * @param index 項目
	 */
	public void deleteItem(double days, long index) {
		
		Record record = getRecord(days);
		if (record != null) {
			for (int i = 0; i < record.getItemCount(); i++) {
				if (record.getItem(i).getIndex() == index) {
					record.removeItem(record.getItem(i));
					// これでRecordに項目がなくなった場合はRecordごと削除する
					if (record.getItemCount() <= 0) {
						bixpp.getRecordSet().removeRecord(record);
					}
					return;
				}
			}
		}
	}

	/**
	 * 使用されているindexの別の箇所に移し替える.
	 * 
	 * @param oldIndex 旧索引
	 * @param newIndex 新索引
	 * @return trueのとき設定された.
	 */
	public boolean changeIndex(long oldIndex, long newIndex) {
		
		synchronized (bixpp) {
			if ((oldIndex < 0) || (newIndex < 0)) {
				return false;
			}
			// The target must be unused in both definitions and records, so a move never merges
			// two items.
			if (!isEmptyIndex(newIndex)) {
				return false;
			}
			for (DefinitionItem rdItem : bixpp.getRecordingDefinition().getDefinitionItem()) {
				if (rdItem.getIndex() == oldIndex) {
					rdItem.setIndex(newIndex);
					break;
				}
			}
			// Every record is changed, not just the first match, so all days follow the moved
			// index.
			for (Record record : bixpp.getRecordSet().getRecord()) {
				for (Item item : record.getItem()) {
					if (item.getIndex() == oldIndex) {
						item.setIndex(newIndex);
					}
				}
			}
			return true;
		}
	}
}
