/*
 * Definition item subtype that adds no fields or checks of its own.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

public class ImageItem extends DefinitionItem implements Serializable {

	private static final long serialVersionUID = 8361945223608772598L;

	public ImageItem() {}

	/**
	 * Passes index and name unchanged to the superclass constructor.
	 */
	public ImageItem(final long index, final String name) {
		super(index, name);
	}

}
