package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

public class Plant implements Serializable {

	private static final long serialVersionUID = -5131715696686467709L;

	private String _ID;

	/**
	 * Name defaults to empty and rejects null; every other field has no default and accepts null.
	 */
	private String _name = "";

	private String _family;

	private String _academicName;

	private String _cultivar;

	private String _origin;

	private Link _link;

	private Image _image;

	private String _comment;

	/**
	 * Returns the value of field 'academicName'. The field 'academicName' has
	 * the following description: 学名
	 * 
	 * @return
	 */
	public String getAcademicName() {
		return _academicName;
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
	 * Returns the value of field 'cultivar'. The field 'cultivar' has the
	 * following description: 品種
	 * 
	 * @return
	 */
	public String getCultivar() {
		return _cultivar;
	}

	/**
	 * Returns the value of field 'family'. The field 'family' has the following
	 * description: 継代コード
	 * 
	 * @return
	 */
	public String getFamily() {
		return _family;
	}

	/**
	 * Returns the value of field 'ID'. The field 'ID' has the following
	 * description: 内部ＩＤ
	 * 
	 * @return
	 */
	public String getID() {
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
	 * Returns the value of field 'name'. The field 'name' has the following
	 * description: 名称
	 * 
	 * @return
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Returns the value of field 'origin'. The field 'origin' has the following
	 * description: 原種
	 * 
	 * @return
	 */
	public String getOrigin() {
		return _origin;
	}

	/**
	 * Sets the value of field 'academicName'. @param academicName the value of
	 * field 'academicName'.
	 * 
	 * @param academicName
	 */
	public void setAcademicName(final String academicName) {
		this._academicName = academicName;
	}

	/**
	 * Sets the value of field 'comment'. @param comment the value of field
	 * 'comment'.
	 * 
	 * @param comment
	 */
	public void setComment(final String comment) {
		this._comment = comment;
	}

	/**
	 * Sets the value of field 'cultivar'. @param cultivar the value of field
	 * 'cultivar'.
	 * 
	 * @param cultivar
	 */
	public void setCultivar(final String cultivar) {
		this._cultivar = cultivar;
	}

	/**
	 * Sets the value of field 'family'. @param family the value of field
	 * 'family'.
	 * 
	 * @param family
	 */
	public void setFamily(final String family) {
		this._family = family;
	}

	/**
	 * Sets the value of field 'ID'. @param ID the value of field 'ID'.
	 * 
	 * @param ID
	 */
	public void setID(final String ID) {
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
	 * Sets the value of field 'name'. @param name the value of field 'name'.
	 * 
	 * @param name
	 */
	public void setName(final String name) {
		Validate.notNull(name);
		this._name = name;
	}

	/**
	 * Sets the value of field 'origin'. @param origin the value of field
	 * 'origin'.
	 * 
	 * @param origin
	 */
	public void setOrigin(final String origin) {
		this._origin = origin;
	}

}
