/*
 * Holds the sound data in at most one of three forms: a Link, a HexHeader or a Base64Header. Each
 * setter stores its argument and nulls the other two, so the last setter called decides the form.
 * The constructors go through those same setters.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

/**
 * 音を持つ
 */
public class Sound implements Serializable {
    private static final long serialVersionUID = -7608738814806911710L;

    private Link _link;

    private HexHeader _hexHeader;

    private Base64Header _base64Header;


    public Sound() {
        super();
    }

    public Base64Header getBase64Header() {
        return this._base64Header;
    }

    public HexHeader getHexHeader() {
        return this._hexHeader;
    }

    public Link getLink() {
        return this._link;
    }


    public void setBase64Header(
            Base64Header base64Header)
    {
        this._base64Header = base64Header;
        // Clearing the other two keeps at most one form set. For example, setLink followed by
        // setBase64Header leaves getLink returning null.
        this._link = null;
        this._hexHeader = null;
    }

    public void setHexHeader(
            HexHeader hexHeader)
    {
        this._hexHeader = hexHeader;
        this._link = null;
        this._base64Header = null;
    }

    public void setLink(
            Link link)
    {
        this._link = link;
        this._base64Header = null;
        this._hexHeader = null;
    }

    public Sound(Link link) {
    	this();
        this.setLink(link);
    }

    public Sound(Base64Header base64Header) {
    	this();
        this.setBase64Header(base64Header);
    }

    public Sound(HexHeader hexHeader) {
    	this();
        this.setHexHeader(hexHeader);
    }

}
