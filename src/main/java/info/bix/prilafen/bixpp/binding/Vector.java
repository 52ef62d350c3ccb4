/*
 * Holds a table of values as an ordered list of Set rows, each Set holding its own doubles, plus a
 * separate numberOfItem count. Rows are added, replaced, removed, and read by position or as a
 * whole array. numberOfItem is a plain stored value: nothing here compares it with the number of
 * Sets or with the length of any Set.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.Validate;

/**
 * 2次元配列 といいたいが、実際は
 * SetのArrayList
 *
 */
public class Vector implements Serializable {
    private static final long serialVersionUID = 6776709758631680197L;

    /**
     * Starts at 0 from the constructor and changes only through setNumberOfItem.
     */
    private int _numberOfItem;

    private ArrayList<Set> _setList;


    public Vector() {
        super();
        setNumberOfItem(0);
        _setList = new ArrayList<Set>();
    }


    public void addSet(Set vSet)
            throws IndexOutOfBoundsException {
        Validate.notNull(vSet);
        _setList.add(vSet);
    }

    public void addSet(
            int index,
            Set vSet)
            throws IndexOutOfBoundsException {
        Validate.notNull(vSet);
        _setList.add(index, vSet);
    }

    public void clearSet() {
        _setList.clear();
    }

    public int getNumberOfItem() {
        return this._numberOfItem;
    }

    public Set getSet(int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _setList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return _setList.get(index);
    }

    public Set[] getSet() {
        int size = _setList.size();
        Set[] mArray = new Set[size];

        for (int index = 0; index < size; index++) {
            // Copies the row references into a new array. The Sets themselves are shared, so
            // changing values in a returned Set changes this Vector.
            mArray[index] = _setList.get(index);
        }

        return mArray;
    }

    public int getSetCount() {
        return _setList.size();
    }

    public boolean removeSet(Set vSet) {
        return _setList.remove(vSet);
    }

    public void setNumberOfItem(
            int numberOfItem)
    {
        this._numberOfItem = numberOfItem;
    }

    public void setSet(
            int index,
            Set vSet)
            throws IndexOutOfBoundsException {
        Validate.notNull(vSet);

        if ((index < 0) || (index > _setList.size())) {
            throw new IndexOutOfBoundsException();
        }

        _setList.set(index, vSet);
    }

    public void setSet(Set[] setArray) {
        Validate.notNull(setArray);
        _setList.clear();
        // Clears first, then appends each array entry in order, leaving exactly the array's rows.
        for (int i = 0; i < setArray.length; i++) {
            _setList.add(setArray[i]);
        }
    }

}
