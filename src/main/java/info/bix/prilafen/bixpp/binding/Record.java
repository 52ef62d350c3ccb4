/*
 * Holds one recorded entry: a days value and an ordered list of Item objects, with array-style
 * accessors around the list. Items are added, replaced, cleared and read by their position in the
 * list. getItemByIndex instead finds an item by the number that the Item itself reports from
 * getIndex. The days value and the items are stored separately, and nothing here ties one to the
 * other.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.Validate;

/**
 * 記録の集合を持つ
 */
public class Record implements Serializable {
    private static final long serialVersionUID = -4306532735122060494L;

    /**
     * Elapsed-days value for this record; it stays 0 until setDays or the Record(double)
     * constructor sets it.
     */
    private double _days = 0;


    private ArrayList<Item> _itemList;


    public Record() {
        super();
        _itemList = new ArrayList<Item>();
    }

    public void addItem(Item vItem) throws IndexOutOfBoundsException {
        // Validate.notNull throws IllegalArgumentException on null, so no null enters the list
        // through this method.
        Validate.notNull(vItem);
        _itemList.add(vItem);
    }

    public void addItem(
            int index,
            Item vItem)
            throws IndexOutOfBoundsException {
        Validate.notNull(vItem);
        _itemList.add(index, vItem);
    }

    public void clearItem() {
        _itemList.clear();
    }

    public double getDays() {
        return this._days;
    }

    public Item getItem(int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _itemList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return _itemList.get(index);
    }

    public Item[] getItem() {
        int size = _itemList.size();
        // Copies the list into a new array, so changing the array's slots leaves this record's
        // list unchanged.
        Item[] mArray = new Item[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = _itemList.get(index);
        }

        return mArray;
    }

    public int getItemCount() {
        return _itemList.size();
    }

    public boolean removeItem(Item vItem) {
        return _itemList.remove(vItem);
    }

    public void setDays(double days) {
        _days = days;
    }

    public void setItem(
            int index,
            Item vItem)
            throws IndexOutOfBoundsException {
        Validate.notNull(vItem);

        if ((index < 0) || (index > _itemList.size())) {
            throw new IndexOutOfBoundsException();
        }

        _itemList.set(index, vItem);
    }

    public void setItem(Item[] itemArray) {
        Validate.notNull(itemArray);
        // Replaces the whole list: the old items are dropped, then the array's items are appended
        // in order.
        _itemList.clear();
        for (int i = 0; i < itemArray.length; i++) {
            _itemList.add(itemArray[i]);
        }
    }

    /**
     * Item の index のあう、Item を返す。
     * @param index
     * @return
     */
    public Item getItemByIndex(long index) {
        // Linear scan in list order: the first item whose getIndex equals index wins, and null
        // comes back when none matches, so callers must check for null.
        for (Iterator iterator = _itemList.iterator(); iterator.hasNext();) {
            Item item = (Item) iterator.next();
            if (item.getIndex() == index) return item;
        }
        return null;
    }

    public Record(double days) {
    	this();
        this.setDays(days);
    }

}
