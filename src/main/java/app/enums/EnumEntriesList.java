/*
 * Exposes a fixed array of enum constants as a read-only list. Lookups use a constant's ordinal as
 * its index and then check that the slot holds that same object. This makes contains, indexOf and
 * lastIndexOf constant time, returning false or -1 for a non-enum or a constant of another enum
 * type.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Expected in ordinal order, so that entries[i].ordinal() equals i. Otherwise the lookups
     * below miss constants that are present.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum enumElement = (Enum) element;
        int ordinal = enumElement.ordinal();
        // Example: if entries holds A and B and a constant of another enum with ordinal 1 is
        // passed, entries[1] is B, not that constant, so the result is false.
        return ordinal >= 0 && ordinal < entries.length && entries[ordinal] == enumElement;
    }

    @Override
    public final Object get(int index) {
        Enum[] constants = entries;
        int length = constants.length;
        if (index >= 0 && index < length) {
            return constants[index];
        }
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumElement = (Enum) element;
        int ordinal = enumElement.ordinal();
        if (ordinal >= 0 && ordinal < entries.length && entries[ordinal] == enumElement) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumElement = (Enum) element;
        int ordinal = enumElement.ordinal();
        // Returns the same index as indexOf, because a match is only ever checked at the
        // constant's ordinal.
        if (ordinal >= 0 && ordinal < entries.length && entries[ordinal] == enumElement) {
            return ordinal;
        }
        return -1;
    }
}
