/*
 * Definition item subtype with no fields and only a no-argument constructor.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

public class EventItem extends DefinitionItem implements Serializable {

	private static final long serialVersionUID = -6032502558444947013L;

	public EventItem() {}

}
