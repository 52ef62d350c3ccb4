/*
 * Keeps an ordered list of Record objects and offers positional add, set, get and remove. It also
 * has two lookups: the last record, and the first record whose days value equals a given number.
 * Each Record carries its own days value, and getRecordByDays reads that value from each one in
 * turn.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.Validate;

/**
 * 記録の multi-set
 */

public class RecordSet implements Serializable {
    private static final long serialVersionUID = 4987295074566772815L;

    private ArrayList<Record> _recordList;


    public RecordSet() {
        super();
        _recordList = new ArrayList<Record>();
    }


    public void addRecord(Record vRecord)
            throws IndexOutOfBoundsException {
        Validate.notNull(vRecord);
        _recordList.add(vRecord);
    }

    public void addRecord(
            int index,
            Record vRecord)
            throws IndexOutOfBoundsException {
        Validate.notNull(vRecord);
        _recordList.add(index, vRecord);
    }

    public void clearRecord() {
        _recordList.clear();
    }

    public Record getRecord(int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _recordList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return _recordList.get(index);
    }

    public Record[] getRecord() {
        int size = _recordList.size();
        // Returns a fresh array copy, so later changes to the list do not show in it.
        Record[] mArray = new Record[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = _recordList.get(index);
        }

        return mArray;
    }

    public int getRecordCount() {
        return _recordList.size();
    }

    public boolean removeRecord(Record vRecord) {
        return _recordList.remove(vRecord);
    }

    public void setRecord(
            int index,
            Record vRecord)
            throws IndexOutOfBoundsException {
        Validate.notNull(vRecord);

        if ((index < 0) || (index > _recordList.size())) {
            throw new IndexOutOfBoundsException();
        }

        _recordList.set(index, vRecord);
    }

    public void setRecord(Record[] recordArray) {
        Validate.notNull(recordArray);
        // Clears the list before adding, so the set ends up holding exactly the array's records in
        // the array's order.
        _recordList.clear();
        for (int i = 0; i < recordArray.length; i++) {
            _recordList.add(recordArray[i]);
        }
    }

    /**
     * リストの最後の Record を返す
     */
    public Record getLastRecord() {
        // Uses the count minus one as the position. With an empty list that position is -1, which
        // getRecord rejects with IndexOutOfBoundsException rather than returning null.
        return getRecord(getRecordCount()-1);
    }

    /**
     * 記録開始からの経過日数が days の record を返す。
     * なければ null が返る。
     * @param days 記録開始からの経過日数
     * @return
     */
    public Record getRecordByDays(double days) {
        for (Iterator iterator = _recordList.iterator(); iterator.hasNext();) {
            Record o = (Record) iterator.next();
            // Exact double comparison: asking for 2.0 finds a record stored with 2.0, but a value
            // computed as 0.1+0.2 will not match one stored as 0.3. The first match in list order
            // is returned.
            if(o.getDays() == days) {
                return o;
            }
        }
        return null;
    }


}
