package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

public class DimensionalDescription implements Serializable {

	private static final long serialVersionUID = -868336387153945604L;

	/**
	 * Undefined name and unit are empty strings; both setters reject null, so neither getter
	 * returns null.
	 */
	private String _name = "";

	private String _unit = "";

	/**
	 * Returns the value of field 'name'. The field 'name' has the following
	 * description: 寸法名称 undefined value is Empty String
	 * 
	 * @return
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Returns the value of field 'unit'. The field 'unit' has the following
	 * description: 寸法単位 undefined value is Empty String
	 * 
	 * @return
	 */
	public String getUnit() {
		return _unit;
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
	 * Sets the value of field 'unit'. @param unit the value of field 'unit'.
	 * 
	 * @param unit
	 */
	public void setUnit(final String unit) {
		Validate.notNull(unit);
		this._unit = unit;
	}

}
