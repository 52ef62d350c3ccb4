/*
 * Wraps an ordered list of double values, boxing each into a Double on the way in and unboxing it
 * on the way out. Values can be added, replaced, removed by position, or exchanged as a whole
 * double array. SetHandler turns that array into a space-separated string and back again.
 */
package info.bix.prilafen.bixpp.binding;

import java.util.ArrayList;

import org.apache.commons.lang.Validate;

/**
 * 要素の集合
 */
public class Set {
    // ------------------------
    // 要素の動的実装
    // ------------------------

    private ArrayList<Double> _valueList;

    public Set() {
        super();
        _valueList = new ArrayList<Double>();
    }

    public void addValue(double vValue)
            throws IndexOutOfBoundsException {
        _valueList.add(new Double(vValue));
    }

    public void addValue(
            int index,
            double vValue)
            throws IndexOutOfBoundsException {
        _valueList.add(index, new Double(vValue));
    }

    public void clearValue() {
        _valueList.clear();
    }

    public double getValue(int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _valueList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return _valueList.get(index).doubleValue();
    }

    public int getValueCount() {
        return _valueList.size();
    }

    public double[] getValue() {
        int size = _valueList.size();
        // Copies into a primitive array, so callers get a snapshot that does not follow later
        // changes.
        double[] mArray = new double[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = _valueList.get(index).doubleValue();
        }

        return mArray;
    }


    public void setValue(double[] valueArray) {
        Validate.notNull(valueArray);
        // Clears the list first, so the set ends up with exactly the array's values in order.
        _valueList.clear();
        for (int i = 0; i < valueArray.length; i++) {
            _valueList.add(new Double(valueArray[i]));
        }
    }

    public void setValue(
            int index,
            double vValue)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _valueList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _valueList.set(index, new Double(vValue));
    }

    public double removeValue(int index) {
        // The int argument selects ArrayList.remove(int), so this removes by position and returns
        // the removed value. Positions outside 0 to count-1 throw IndexOutOfBoundsException.
        return _valueList.remove(index).doubleValue();
    }

    public Set(double[] valueArray) {
    	this();
        this.setValue(valueArray);
    }

}
