package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;

/**
 * 音
 * <br>
 * 音の index, 名前を含む定義。
 * その実際の音は Sound を使う
 *
 */
public class SoundItem extends DefinitionItem implements Serializable {
    private static final long serialVersionUID = -121254330135163325L;

    public SoundItem() {
    	super();
    }

    /**
     * Basic コンストラクタ。必須事項
     * @param index
     * @param name
     */
    public SoundItem(long index, String name) {
		// The index and name are passed to DefinitionItem; the actual sound data is kept in Sound.
		super(index, name);
	}

}
