package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * A single cultivation entry held in BIXpp's cultivation list.
 */
public class Cultivation implements Serializable {

	private static final long serialVersionUID = -6408947283794967619L;

	private java.lang.String _ID;

	/**
	 * Plant starts as a new empty Plant and setPlant rejects null, so getPlant never returns null.
	 */
	private Plant _plant = new Plant();

	/**
	 * Planting count defaults to 0 and is a double, so fractional or negative values are stored
	 * without checks.
	 */
	private double _numberOfPlant = 0d;

	/**
	 * An undefined planting type is the empty string, never null; setPlantingType rejects null.
	 */
	private String _plantingType = "";

	/**
	 * Link, image, comment and ID have no default and their setters accept null.
	 */
	private Link _link;

	private Image _image;

	private String _comment;

	/**
	 * Returns the value of field 'comment'. The field 'comment' has the
	 * following description: 説明情報
	 * 
	 * @return
	 */
	public java.lang.String getComment() {
		return _comment;
	}

	/**
	 * Returns the value of field 'ID'. The field 'ID' has the following
	 * description: 内部ＩＤ
	 * 
	 * @return
	 */
	public java.lang.String getID() {
		return _ID;
	}

	/**
	 * Returns the value of field 'Image'. The field 'Image' has the following
	 * description: Image
	 * 
	 * @return
	 */
	public Image getImage() {
		return _image;
	}

	/**
	 * Returns the value of field 'link'. The field 'link' has the following
	 * description: リンクオブジェクト
	 * 
	 * @return
	 */
	public Link getLink() {
		return _link;
	}

	/**
	 * Returns the value of field 'numberOfPlant'. The field 'numberOfPlant' has
	 * the following description: 植付け数量
	 * 
	 * @return
	 */
	public double getNumberOfPlant() {
		return _numberOfPlant;
	}

	/**
	 * Returns the value of field 'plant'. The field 'plant' has the following
	 * description: Plant
	 * 
	 * @return
	 */
	public Plant getPlant() {
		return _plant;
	}

	/**
	 * Returns the value of field 'plantingType'. The field 'plantingType' has
	 * the following description: 植付け型(直播、移植) undefined value is Empty
	 * String
	 * 
	 * @return
	 */
	public String getPlantingType() {
		return _plantingType;
	}

	/**
	 * Sets the value of field 'comment'. @param comment the value of field
	 * 'comment'.
	 * 
	 * @param comment
	 */
	public void setComment(final java.lang.String comment) {
		this._comment = comment;
	}

	/**
	 * Sets the value of field 'ID'. @param ID the value of field 'ID'.
	 * 
	 * @param ID
	 */
	public void setID(final java.lang.String ID) {
		this._ID = ID;
	}

	/**
	 * Sets the value of field 'Image'. @param image the value of field 'Image'.
	 * 
	 * @param image
	 */
	public void setImage(final Image image) {
		this._image = image;
	}

	/**
	 * Sets the value of field 'link'. @param link the value of field 'link'.
	 * 
	 * @param link
	 */
	public void setLink(final Link link) {
		this._link = link;
	}

	/**
	 * Sets the value of field 'numberOfPlant'. @param numberOfPlant the value
	 * of field 'numberOfPlant'.
	 * 
	 * @param numberOfPlant
	 */
	public void setNumberOfPlant(final double numberOfPlant) {
		this._numberOfPlant = numberOfPlant;
	}

	/**
	 * Sets the value of field 'plant'. @param plant the value of field 'plant'.
	 * 
	 * @param plant
	 */
	public void setPlant(final Plant plant) {
		Validate.notNull(plant);
		this._plant = plant;
	}

	/**
	 * Sets the value of field 'plantingType'. @param plantingType the value of
	 * field 'plantingType'.
	 * 
	 * @param plantingType
	 */
	public void setPlantingType(final String plantingType) {
		Validate.notNull(plantingType);
		this._plantingType = plantingType;
	}

}
