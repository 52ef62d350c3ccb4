package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Producer holder; unlike Farm it has a sound field and no area.
 */
public class Producer implements Serializable {

	private static final long serialVersionUID = 4728556465878729358L;

	private String _ID;

	/**
	 * Name, postal address and phone default to empty strings and their setters reject null, so
	 * they are never null.
	 */
	private String _name = "";

	private String _postAddress = "";

	private String _phone = "";

	/**
	 * FAX, e-mail, link, GIS information, image, sound, comment and ID have no default and their
	 * setters accept null.
	 */
	private String _FAX;

	private String _emailAddress;

	private Link _link;

	/**
	 * Null here means no location is recorded, not a point at 0,0.
	 */
	private GISinformation _GISinformation;

	private Image _image;

	private Sound _sound;

	private String _comment;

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
	 * Returns the value of field 'emailAddress'. The field 'emailAddress' has
	 * the following description: 電子メールアドレス
	 * 
	 * @return
	 */
	public String getEmailAddress() {
		return _emailAddress;
	}

	/**
	 * Returns the value of field 'FAX'. The field 'FAX' has the following
	 * description: FAX番号
	 * 
	 * @return
	 */
	public String getFAX() {
		return _FAX;
	}

	/**
	 * Returns the value of field 'GISinformation'. The field 'GISinformation'
	 * has the following description: GIS情報
	 * 
	 * @return
	 */
	public GISinformation getGISinformation() {
		return _GISinformation;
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
	 * Returns the value of field 'phone'. The field 'phone' has the following
	 * description: 電話番号
	 * 
	 * @return
	 */
	public String getPhone() {
		return _phone;
	}

	/**
	 * Returns the value of field 'postAddress'. The field 'postAddress' has the
	 * following description: 住所
	 * 
	 * @return
	 */
	public String getPostAddress() {
		return _postAddress;
	}

	/**
	 * Returns the value of field 'sound'. The field 'sound' has the following
	 * description: Sound
	 * 
	 * @return
	 */
	public Sound getSound() {
		return _sound;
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
	 * Sets the value of field 'emailAddress'. @param emailAddress the value of
	 * field 'emailAddress'.
	 * 
	 * @param emailAddress
	 */
	public void setEmailAddress(final String emailAddress) {
		this._emailAddress = emailAddress;
	}

	/**
	 * Sets the value of field 'FAX'. @param FAX the value of field 'FAX'.
	 * 
	 * @param FAX
	 */
	public void setFAX(final String FAX) {
		this._FAX = FAX;
	}

	/**
	 * Sets the value of field 'GISinformation'. @param GISinformation the value
	 * of field 'GISinformation'.
	 * 
	 * @param GISinformation
	 */
	public void setGISinformation(final GISinformation GISinformation) {
		this._GISinformation = GISinformation;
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
	 * Sets the value of field 'phone'. @param phone the value of field 'phone'.
	 * 
	 * @param phone
	 */
	public void setPhone(final String phone) {
		Validate.notNull(phone);
		this._phone = phone;
	}

	/**
	 * Sets the value of field 'postAddress'. @param postAddress the value of
	 * field 'postAddress'.
	 * 
	 * @param postAddress
	 */
	public void setPostAddress(final String postAddress) {
		Validate.notNull(postAddress);
		this._postAddress = postAddress;
	}

	/**
	 * Sets the value of field 'sound'. @param sound the value of field 'sound'.
	 * 
	 * @param sound
	 */
	public void setSound(final Sound sound) {
		this._sound = sound;
	}

}
