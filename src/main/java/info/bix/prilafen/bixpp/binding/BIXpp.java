package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.Validate;

public class BIXpp implements Serializable {

	/**
	 * The version defaults to 3.0 and is never checked by setVersion, so any float, including NaN,
	 * can be stored.
	 */
	private static final long serialVersionUID = -6242180068961576663L;

	private float _version = 3.0f;
	/**
	 * Creation, update and start times default to the moment of construction; their setters reject
	 * null, so these three are never null.
	 */
	private Date _create = new Date();
	private Date _update = new Date();
	/**
	 * Completion time is the only date that may be null; setComplete accepts null to clear it.
	 */
	private Date _complete; // optional, default is null
	/**
	 * Producer, farm, record definition and record set start as fresh empty objects and their
	 * setters reject null, so getters never return null.
	 */
	private Producer _producer = new Producer();
	private Farm _farm = new Farm();
	private ArrayList<Cultivation> _cultivationList = new ArrayList<Cultivation>();
	private Date start = new Date();
	private RecordingDefinition _recordingDefinition = new RecordingDefinition();
	private RecordSet _recordSet = new RecordSet();
	/**
	 * The file URL has no default and its setter accepts null.
	 */
	private URL fileURL;

	/**
	 * Method addCultivation.
	 * 
	 * @param vCultivation
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addCultivation(final Cultivation vCultivation)
			throws IndexOutOfBoundsException {
		// Null entries are rejected here, but setCultivation(Cultivation[]) copies array elements
		// without this check.
		Validate.notNull(vCultivation);
		_cultivationList.add(vCultivation);
	}

	/**
	 * Method addCultivation.
	 * 
	 * @param index
	 * @param vCultivation
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addCultivation(final int index, final Cultivation vCultivation)
			throws IndexOutOfBoundsException {
		Validate.notNull(vCultivation);
		// ArrayList.add(index, ...) accepts index == size (append) and throws
		// IndexOutOfBoundsException beyond it.
		_cultivationList.add(index, vCultivation);
	}

	/**
	 * Method clearCultivation.
	 */
	public void clearCultivation() {
		_cultivationList.clear();
	}

	/**
	 * Returns the value of field 'complete'. The field 'complete' has the
	 * following description: 実行完了日時順序型に対応 optional, default is null
	 * 
	 * @return
	 */
	public Date getComplete() {
		return _complete;
	}

	/**
	 * Returns the value of field 'create'. The field 'create' has the following
	 * description: 作成日時
	 * 
	 * @return
	 */
	public Date getCreate() {
		return _create;
	}

	/**
	 * Method getCultivation.
	 * 
	 * @param index
	 * @return
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public Cultivation getCultivation(final int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _cultivationList.size()) {
			// The check lets index == size through; ArrayList.get then throws
			// IndexOutOfBoundsException for it, so callers see the same exception either way.
			throw new IndexOutOfBoundsException();
		}

		return _cultivationList.get(index);
	}

	/**
	 * Method getCultivation.Returns the contents of the collection in an Array.
	 * 
	 * @return
	 */
	public Cultivation[] getCultivation() {
		// Returns a new array each call; replacing entries in it does not change the list, though
		// the Cultivation objects are shared.
		final int size = _cultivationList.size();
		final Cultivation[] mArray = new Cultivation[size];

		for (int index = 0; index < size; index++) {
			mArray[index] = _cultivationList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getCultivationCount.
	 * 
	 * @return
	 */
	public int getCultivationCount() {
		return _cultivationList.size();
	}

	/**
	 * Returns the value of field 'farm'. The field 'farm' has the following
	 * description: Farm
	 * 
	 * @return
	 */
	public Farm getFarm() {
		return _farm;
	}

	/**
	 * Returns the value of field 'producer'. The field 'producer' has the
	 * following description: 生産者
	 * 
	 * @return
	 */
	public Producer getProducer() {
		return _producer;
	}

	public RecordSet getRecordSet() {
		return _recordSet;
	}

	public RecordingDefinition getRecordingDefinition() {
		return _recordingDefinition;
	}

	/**
	 * Returns the value of field 'update'. The field 'update' has the following
	 * description: 更新日時
	 * 
	 * @return
	 */
	public Date getUpdate() {
		return _update;
	}

	/**
	 * Returns the value of field 'version'. The field 'version' has the
	 * following description: BIX形式のバージョン
	 * 
	 * @return
	 */
	public float getVersion() {
		return _version;
	}

	/**
	 * Method removeCultivation.
	 * 
	 * @param vCultivation
	 * @return
	 */
	public boolean removeCultivation(final Cultivation vCultivation) {
		// Removes only the first entry equal to the argument; Cultivation does not override
		// equals, so this matches by identity.
		return _cultivationList.remove(vCultivation);
	}

	/**
	 * Sets the value of field 'complete'. @param complete the value of field
	 * 'complete'.
	 * 
	 * @param complete
	 */
	public void setComplete(final Date complete) {
		this._complete = complete;
	}

	/**
	 * Sets the value of field 'create'. @param create the value of field
	 * 'create'.
	 * 
	 * @param create
	 */
	public void setCreate(final Date create) {
		Validate.notNull(create);
		this._create = create;
	}

	/**
	 * Method setCultivation.
	 * 
	 * @param index
	 * @param vCultivation
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setCultivation(final int index, final Cultivation vCultivation)
			throws IndexOutOfBoundsException {
		// As in getCultivation, index == size passes this check and ArrayList.set then throws for
		// it.
		if (index < 0 || index > _cultivationList.size()) {
			throw new IndexOutOfBoundsException();
		}
		Validate.notNull(vCultivation);
		_cultivationList.set(index, vCultivation);
	}

	/**
	 * Method setCultivation.
	 * 
	 * @param cultivationArray
	 */
	public void setCultivation(final Cultivation[] cultivationArray) {
		// -- copy array
		Validate.notNull(cultivationArray);
		// The list is cleared before copying, so an empty array leaves no cultivations; null
		// elements in the array are copied as they are.
		_cultivationList.clear();

		for (int i = 0; i < cultivationArray.length; i++) {
			_cultivationList.add(cultivationArray[i]);
		}
	}

	/**
	 * Sets the value of field 'farm'. @param farm the value of field 'farm'.
	 * 
	 * @param farm
	 */
	public void setFarm(final Farm farm) {
		Validate.notNull(farm);
		this._farm = farm;
	}

	/**
	 * Sets the value of field 'producer'. @param producer the value of field
	 * 'producer'.
	 * 
	 * @param producer
	 */
	public void setProducer(final Producer producer) {
		Validate.notNull(producer);
		this._producer = producer;
	}

	public void setRecordSet(final RecordSet recordSet) {
		Validate.notNull(recordSet);
		this._recordSet = recordSet;
	}

	public void setRecordingDefinition(
			final RecordingDefinition recordingDefinition) {
		Validate.notNull(recordingDefinition);
		this._recordingDefinition = recordingDefinition;
	}

	/**
	 * Sets the value of field 'update'. @param update the value of field
	 * 'update'.
	 * 
	 * @param update
	 */
	public void setUpdate(final Date update) {
		Validate.notNull(update);
		this._update = update;
	}

	/**
	 * Sets the value of field 'version'. @param version the value of field
	 * 'version'.
	 * 
	 * @param version
	 */
	public void setVersion(final float version) {
		this._version = version;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(final Date start) {
		Validate.notNull(start);
		this.start = start;
	}

	public URL getFileURL() {
		return fileURL;
	}

	public void setFileURL(final URL fileURL) {
		this.fileURL = fileURL;
	}

}
