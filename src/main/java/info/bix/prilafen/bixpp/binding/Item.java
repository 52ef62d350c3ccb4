package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Holds at most one payload: a number, vector, image, sound or description. Each setter clears the
 * other four.
 */
public class Item implements Serializable {

	private static final long serialVersionUID = -376537350326812350L;

	private long _index = 0;

	private double _value;

	/**
	 * Flags whether the numeric value is present, since 0.0 in the value field is also a real
	 * value.
	 */
	private boolean _has_value;

	/**
	 * ベクトル 
	 */
	private Vector _vector;

	/**
	 * 画像 
	 */
	private Image _image;

	/**
	 * 音声 
	 */
	private Sound _sound;

	/**
	 * 記述 
	 */
	private String _description;

	public Item() {
		super();
	}

	/**
	 * Marks the numeric value as absent.
	 */
	public void deleteValue() {
		// Only the flag is cleared; getValue still returns the old number, so check hasValue
		// first.
		this._has_value = false;
	}

	/**
	 * Returns the value of field 'image'. The field 'image' has the following
	 * description: 画像 
	 * 
	 * @return
	 */
	public Image getImage() {
		return this._image;
	}

	/**
	 * Returns the value of field 'index'. The field 'index' has the following
	 * description: インデックス 
	 * 
	 * @return
	 */
	public long getIndex() {
		return this._index;
	}

	/**
	 * Returns the value of field 'sound'. The field 'sound' has the following
	 * description: 音声 
	 * 
	 * @return
	 */
	public Sound getSound() {
		return this._sound;
	}

	/**
	 * Returns the value of field 'value'. The field 'value' has the following
	 * description: 返却認容値 
	 * 
	 * @return
	 */
	public double getValue() {
		return this._value;
	}

	/**
	 * Returns the value of field 'vector'. The field 'vector' has the following
	 * description: ベクトル 
	 * 
	 * @return
	 */
	public Vector getVector() {
		return this._vector;
	}

	/**
	 * Method hasValue.
	 * 
	 * @return
	 */
	public boolean hasValue() {
		return this._has_value;
	}

	/**
	 * Sets the value of field 'image'. @param image the value of field 'image'
	 * .
	 * 
	 * @param image
	 */
	public void setImage(final Image image) {
		Validate.notNull(image);
		this._image = image;
		this._sound = null;
		this._vector = null;
		this._description = null;
		// Storing a non-numeric payload also marks the number absent, keeping one payload at a
		// time.
		this._has_value = false;
	}

	/**
	 * Sets the value of field 'index'. @param index the value of field 'index'
	 * .
	 * 
	 * @param index
	 */
	public void setIndex(final long index) {
		this._index = index;
	}

	/**
	 * Sets the value of field 'sound'. @param sound the value of field 'sound'
	 * .
	 * 
	 * @param sound
	 */
	public void setSound(final Sound sound) {
		Validate.notNull(sound);
		this._sound = sound;
		this._image = null;
		this._vector = null;
		this._description = null;
		this._has_value = false;
	}

	/**
	 * Sets the value of field 'value'. @param value the value of field 'value'
	 * .
	 * 
	 * @param value
	 */
	public void setValue(final double value) {
		this._value = value;
		// A number clears every object payload, so after this only hasValue and getValue carry
		// data.
		this._has_value = true;
		this._image = null;
		this._sound = null;
		this._vector = null;
		this._description = null;
	}

	/**
	 * Sets the value of field 'vector'. @param vector the value of field
	 * 'vector'.
	 * 
	 * @param vector
	 */
	public void setVector(final Vector vector) {
		Validate.notNull(vector);
		this._vector = vector;
		this._image = null;
		this._sound = null;
		this._description = null;
		this._has_value = false;
	}

	/**
	 * Returns the value of field 'description'. The field 'description' has the
	 * following description: 記述
	 * 
	 * @return
	 */
	public String getDescription() {
		return this._description;
	}

	/**
	 * Sets the value of field 'description'. @param description the value of
	 * field 'description'.
	 * 
	 * @param description
	 */
	public void setDescription(final String description) {
		Validate.notNull(description);
		this._description = description;
		this._image = null;
		this._sound = null;
		this._vector = null;
		this._has_value = false;
	}

	/**
	 * The payload constructors set the index first, then call the matching setter, so null
	 * payloads throw just as the setters do.
	 */
	public Item(final long index) {
		this();
		setIndex(index);
	}

	public Item(final long index, final double value) {
		this(index);
		setValue(value);
	}

	public Item(final long index, final Image image) {
		this(index);
		setImage(image);
	}

	public Item(final long index, final Sound sound) {
		this(index);
		setSound(sound);
	}

	public Item(final long index, final Vector vector) {
		this(index);
		setVector(vector);
	}

	public Item(final long index, final String description) {
		this(index);
		setDescription(description);
	}

}
