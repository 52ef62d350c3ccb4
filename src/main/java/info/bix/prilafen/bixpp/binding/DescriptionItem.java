/*
 * Definition item subtype that adds no fields or checks of its own.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

public class DescriptionItem extends DefinitionItem implements Serializable {

	private static final long serialVersionUID = 7792494317334190590L;

	public DescriptionItem() {}

	/**
	 * Passes index and name unchanged to the superclass constructor.
	 */
	public DescriptionItem(final long index, final String name) {
		super(index, name);
	}

}
