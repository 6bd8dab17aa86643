/*
 * Mutable holder for one object reference; the no-argument constructor leaves it null.
 */
package app.accessibility;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder() {
    }
}
