package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

public class DataItem extends DefinitionItem implements Serializable {

	private static final long serialVersionUID = 1078286644664066471L;

	/**
	 * An undefined unit is the empty string; setUnit rejects null so the field is never null.
	 */
	private String _unit = "";

	public DataItem() {}

	/**
	 * Returns the value of field 'unit'. The field 'unit' has the following
	 * description: 単位 undefined value is Empty String
	 * 
	 * @return
	 */
	public String getUnit() {
		return _unit;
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

	/**
	 * Index and name go to DefinitionItem; the unit is then checked by setUnit, so a null unit
	 * throws.
	 */
	public DataItem(final long index, final String name, final String unit) {
		super(index, name);
		setUnit(unit);
	}

}
