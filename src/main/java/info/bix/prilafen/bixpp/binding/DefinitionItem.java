package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * 観察定義項目の基底クラス。
 * <br>
 * index, 名前, コメントを持つ。実際の種類はサブクラス
 * (DataItem, EventItem, ImageItem, SoundItem, VectorItem, DescriptionItem) で表す。
 */
public abstract class DefinitionItem implements Serializable {

	private static final long serialVersionUID = 2984619731652805834L;

	/**
	 * Defaults keep a no-argument item usable: index 0 and an empty name, never null, since
	 * setName rejects null as well.
	 */
	private long _index = 0;

	private String _name = "";

	/**
	 * Unlike the name, the comment may be null, and it stays null until it is set.
	 */
	private String _comment;

	public DefinitionItem() {
		super();
	}

	/**
	 * Basic コンストラクタ。必須事項
	 * @param index
	 * @param name
	 */
	public DefinitionItem(final long index, final String name) {
		this();
		setIndex(index);
		setName(name);
	}

	/**
	 * Returns the value of field 'comment'. The field 'comment' has the
	 * following description: 説明情報
	 * 
	 * @return
	 */
	public String getComment() {
		return _comment;
	}

	/**
	 * Returns the value of field 'index'. The field 'index' has the following
	 * description: インデックス
	 * 
	 * @return
	 */
	public long getIndex() {
		return _index;
	}

	/**
	 * Returns the value of field 'name'. The field 'name' has the following
	 * description: 名称
	 * 
	 * @return
	 */
	public String getName() {
		return _name;
	}

	public void setComment(final String comment) {
		this._comment = comment;
	}

	public void setIndex(final long index) {
		this._index = index;
	}

	public void setName(final String name) {
		// Validate.notNull throws IllegalArgumentException for null, so getName never returns
		// null.
		Validate.notNull(name);
		this._name = name;
	}

}
