/*
 * Holds one int capacity, set once in the constructor and never changed.
 */
package app.signing;

/**
 * Default value of a TaggedHolder whose tag has no role of its own: keeps only the capacity it was made with.
 */
public final class CapacityHolder {
    public final int capacity;

    public CapacityHolder(int capacity) {
        this.capacity = capacity;
    }
}
