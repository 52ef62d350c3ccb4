package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

/**
 * Latitude, longitude and altitude, each defaulting to 0.0 with no range or unit checks.
 */
public class GISinformation implements Serializable {

	private static final long serialVersionUID = 7098954184744290266L;

	private double _latitude = 0.0;

	private double _longitude = 0.0;

	private double _altitude = 0.0;

	public GISinformation() {
		super();
	}

	/**
	 * Returns the value of field 'altitude'. The field 'altitude' has the
	 * following description: altitude (GIS)
	 * 
	 * @return
	 */
	public double getAltitude() {
		return _altitude;
	}

	/**
	 * Returns the value of field 'latitude'. The field 'latitude' has the
	 * following description: latitude (GIS)
	 * 
	 * @return
	 */
	public double getLatitude() {
		return _latitude;
	}

	/**
	 * Returns the value of field 'longitude'. The field 'longitude' has the
	 * following description: longitude (GIS)
	 * 
	 * @return
	 */
	public double getLongitude() {
		return _longitude;
	}

	/**
	 * Sets the value of field 'altitude'. @param altitude the value of field
	 * 'altitude'.
	 * 
	 * @param altitude
	 */
	public void setAltitude(final double altitude) {
		this._altitude = altitude;
	}

	/**
	 * Sets the value of field 'latitude'. @param latitude the value of field
	 * 'latitude'.
	 * 
	 * @param latitude
	 */
	public void setLatitude(final double latitude) {
		this._latitude = latitude;
	}

	/**
	 * Sets the value of field 'longitude'. @param longitude the value of field
	 * 'longitude'.
	 * 
	 * @param longitude
	 */
	public void setLongitude(final double longitude) {
		this._longitude = longitude;
	}

	/**
	 * Sets the three coordinates in order through their setters; none of them validate.
	 */
	public GISinformation(final double latitude, final double longitude,
			final double altitude) {
		this();
		setLatitude(latitude);
		setLongitude(longitude);
		setAltitude(altitude);
	}

}
