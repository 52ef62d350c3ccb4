/*
 * Holds one mixed, ordered list of DefinitionItem objects that describes what an imported
 * recording contains. Callers add, set and remove items of any kind. The typed methods filter that
 * single list by class: getDataItem and its kin copy out the instances of one class, and
 * clearDataItem and its kin remove them in place. Items can also be found by the number their
 * getIndex reports. Every typed array and count is rebuilt on each call, so it reflects the list
 * at that moment.
 */
package info.bix.prilafen.bixpp.binding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * 取り込んだ記録用をロードするとき、
 * その判別のタイトル等を決めるために
 * その内容の定義を記述する
 */
public class RecordingDefinition implements Serializable {
    private static final long serialVersionUID = -1100327319327370L;

    /**
     * This list is the only store; the typed views are computed from it and never cached.
     */
    private ArrayList<DefinitionItem> definitionItemList
            = new ArrayList<DefinitionItem>();

    public RecordingDefinition() {}


    // /////////////////////////////////
    // add
    // /////////////////////////////////

    public void addDefinitionItem(DefinitionItem item) {
        Validate.notNull(item);
        definitionItemList.add(item);
    }

    public void addDefinitionItem(
            int index,
            DefinitionItem item) {
        Validate.notNull(item);
        definitionItemList.add(index, item);
    }

    public boolean addAllDefinitionItem(Collection<? extends DefinitionItem> c) {
        Validate.notNull(c);
        // Appends the collection's items in its iteration order and returns true when the list
        // changed, so an empty collection gives false.
        return definitionItemList.addAll(c);
    }

    // /////////////////////////////////
    // set
    // /////////////////////////////////

    public void setDefinitionItem(
            int index,
            DefinitionItem item) {
        Validate.notNull(item);
        definitionItemList.set(index, item);
    }

    public void setDefinitionItem(DefinitionItem[] definitionItemArray) {
        Validate.notNull(definitionItemArray);
        definitionItemList.clear();
        // Arrays.asList only wraps the array for addAll, which copies its element references into
        // the list, so later slot changes in the array do not reach this object.
        definitionItemList.addAll(Arrays.asList(definitionItemArray));
    }

    // /////////////////////////////////
    // clear
    // /////////////////////////////////

    public void clearDefinitionItem() {
        definitionItemList.clear();
    }


    public boolean removeDefinitionItem(DefinitionItem item) {
        return definitionItemList.remove(item);
    }

    private void clearDefinitionItem(Class definitionClass) {
        for (Iterator<DefinitionItem> iterator = definitionItemList.iterator(); iterator.hasNext();) {
            // Removing through the iterator lets the list shrink during the walk without a
            // ConcurrentModificationException. isInstance also matches subclasses of the given
            // class.
            if(definitionClass.isInstance(iterator.next())) {
                iterator.remove();
            }
        }
    }

    public void clearDataItem() {
        clearDefinitionItem(DataItem.class);
    }

    public void clearEventItem() {
        clearDefinitionItem(EventItem.class);
    }

    public void clearImageItem() {
        clearDefinitionItem(ImageItem.class);
    }

    public void clearSoundItem() {
        clearDefinitionItem(SoundItem.class);
    }

    public void clearVectorItem() {
        clearDefinitionItem(VectorItem.class);
    }


    // /////////////////////////////////
    // get
    // /////////////////////////////////

    private List getDefinitionItem(Class definitionClass) {
        // Builds a new list of the items that are instances of the class and keeps their relative
        // order. For example, a list of DataItem, EventItem, DataItem gives the two DataItems for
        // DataItem.class.
        ArrayList<DefinitionItem> list = new ArrayList<DefinitionItem>();
        for (DefinitionItem item : definitionItemList) {
            if (definitionClass.isInstance(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public DefinitionItem[] getDefinitionItem() {
        // Passing a zero-length array lets toArray allocate one of the right size and type.
        return definitionItemList.toArray(new DefinitionItem[0]);
    }

    public int getDefinitionItemCount() {
        return this.definitionItemList.size();
    }

    public DefinitionItem getDefinitionItem(int arrayIndex) {
        // There is no range check here: ArrayList.get throws IndexOutOfBoundsException for
        // positions outside 0 to count-1.
        return this.definitionItemList.get(arrayIndex);
    }

    public DataItem[] getDataItem() {
        // The cast holds because toArray is given a DataItem[] and so returns an array of that
        // runtime type. The same applies to the other typed getters.
        return (DataItem[]) getDefinitionItem(DataItem.class).toArray(new DataItem[0]);
    }

    public int getDataItemCount() {
        // Builds the filtered list only to count it, so each count call walks the whole list.
        return getDefinitionItem(DataItem.class).size();
    }

    public EventItem[] getEventItem() {
        return (EventItem[]) getDefinitionItem(EventItem.class).toArray(new EventItem[0]);
    }

    public int getEventItemCount() {
        return getDefinitionItem(EventItem.class).size();
    }

    public ImageItem[] getImageItem() {
        return (ImageItem[]) getDefinitionItem(ImageItem.class).toArray(new ImageItem[0]);
    }

    public int getImageItemCount() {
        return getDefinitionItem(ImageItem.class).size();
    }

    public SoundItem[] getSoundItem() {
        return (SoundItem[]) getDefinitionItem(SoundItem.class).toArray(new SoundItem[0]);
    }

    public int getSoundItemCount() {
        return getDefinitionItem(SoundItem.class).size();
    }

    public VectorItem[] getVectorItem() {
        return (VectorItem[]) getDefinitionItem(VectorItem.class).toArray(new VectorItem[0]);
    }

    public int getVectorItemCount() {
        return getDefinitionItem(VectorItem.class).size();
    }

    public DescriptionItem[] getDescriptionItem() {
        return (DescriptionItem[]) getDefinitionItem(DescriptionItem.class).toArray(new DescriptionItem[0]);
    }

    public int getDescriptionItemCount() {
        return getDefinitionItem(DescriptionItem.class).size();
    }

    /**
     * DefinitionItem の index のあう、DefinitionItem を返す。
     * @param index
     * @return
     */
    public DefinitionItem getDefinitionItemByIndex(long index) {
        // Scans in list order and returns the first item whose getIndex equals index, or null if
        // none does. This index is the item's own number, not its list position.
        for (Iterator iterator = definitionItemList.iterator(); iterator.hasNext();) {
            DefinitionItem definitionItem = (DefinitionItem) iterator.next();
            if(definitionItem.getIndex() == index) return definitionItem;
        }
        return null;
    }


}
