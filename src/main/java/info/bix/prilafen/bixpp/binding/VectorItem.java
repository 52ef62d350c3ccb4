/*
 * Defines in advance the shape of a two-dimensional data item: a number of dimensions and an
 * ordered list of DimensionalDescription entries. These sit on top of the index and name kept by
 * DefinitionItem. RecordingDefinition picks these items out of its mixed list with getVectorItem.
 * The dimension count and the description list are stored separately, and nothing here checks that
 * their sizes agree.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.Validate;

/**
 * 2次元配列の定義。データがとどく前に
 * 事前に型の定義を行う
 *
 */
public class VectorItem extends DefinitionItem implements Serializable {
    private static final long serialVersionUID = -9096612782618038125L;

    /**
     * Stays 0 unless setNumberOfDimension is called; both constructors leave it at 0.
     */
    private int _numberOfDimension;

    private ArrayList<DimensionalDescription> _dimensionalDescriptionList;


    public VectorItem() {
        super();
        // Every list method here dereferences this list, so each constructor must create it before
        // use.
        _dimensionalDescriptionList = new ArrayList<DimensionalDescription>();
        setNumberOfDimension(0);
    }


    public void addDimensionalDescription(DimensionalDescription vDimensionalDescription)
            throws IndexOutOfBoundsException {
        // Validate.notNull rejects null with IllegalArgumentException, so no null is added to the
        // list this way.
        Validate.notNull(vDimensionalDescription);
        _dimensionalDescriptionList.add(vDimensionalDescription);
    }

    public void addDimensionalDescription(
            int index,
            DimensionalDescription vDimensionalDescription)
            throws IndexOutOfBoundsException {
        Validate.notNull(vDimensionalDescription);
        _dimensionalDescriptionList.add(index, vDimensionalDescription);
    }

    public void clearDimensionalDescription() {
        _dimensionalDescriptionList.clear();
    }

    public DimensionalDescription getDimensionalDescription(int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _dimensionalDescriptionList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return _dimensionalDescriptionList.get(index);
    }

    public DimensionalDescription[] getDimensionalDescription() {
        int size = _dimensionalDescriptionList.size();
        // Returns a new array of the current entries, so later additions to the list do not appear
        // in it.
        DimensionalDescription[] mArray = new DimensionalDescription[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = _dimensionalDescriptionList.get(index);
        }

        return mArray;
    }

    public int getDimensionalDescriptionCount() {
        return _dimensionalDescriptionList.size();
    }

    public int getNumberOfDimension() {
        return this._numberOfDimension;
    }

    public boolean removeDimensionalDescription(DimensionalDescription vDimensionalDescription) {
        return _dimensionalDescriptionList.remove(vDimensionalDescription);
    }

    public void setDimensionalDescription(
            int index,
            DimensionalDescription vDimensionalDescription)
            throws IndexOutOfBoundsException {
        Validate.notNull(vDimensionalDescription);

        if ((index < 0) || (index > _dimensionalDescriptionList.size())) {
            throw new IndexOutOfBoundsException();
        }

        _dimensionalDescriptionList.set(index, vDimensionalDescription);
    }

    public void setDimensionalDescription(DimensionalDescription[] dimensionalDescriptionArray) {
        Validate.notNull(dimensionalDescriptionArray);
        // Replaces every entry: the old list is emptied and the array's entries are appended in
        // order.
        _dimensionalDescriptionList.clear();
        for (int i = 0; i < dimensionalDescriptionArray.length; i++) {
            _dimensionalDescriptionList.add(dimensionalDescriptionArray[i]);
        }
    }

    public void setNumberOfDimension(
            int numberOfDimension)
    {
        this._numberOfDimension = numberOfDimension;
    }

    /**
     * Basic コンストラクタ。必須事項
     * @param index
     * @param name
     */
    public VectorItem(long index, String name) {
		// The superclass stores index and name. This constructor does not chain to the no-argument
		// constructor, so it must create the list itself.
		super(index, name);
		// Without this line, any add, get or count on an instance built this way would throw
		// NullPointerException.
		_dimensionalDescriptionList = new ArrayList<DimensionalDescription>();
	}

}
