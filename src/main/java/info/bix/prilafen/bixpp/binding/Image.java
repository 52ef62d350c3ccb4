/*
 * Holds one picture in one of three forms, a link, a hex payload or a Base64 payload, of which at
 * most one is set at a time.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

/**
 * 画像を持つ
 */
public class Image implements Serializable {
    private static final long serialVersionUID = 3527406851124316637L;

    private Link _link;

    private HexHeader _hexHeader;

    private Base64Header _base64Header;


    public Image() {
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


    /**
     * Each setter stores its own form and clears the other two, so passing null leaves all three
     * getters returning null.
     */
    public void setBase64Header(
            Base64Header base64Header)
    {
        this._base64Header = base64Header;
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

}
