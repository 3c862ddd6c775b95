/*
 * Mutable box for one object, holding null when built with no argument.
 */
package model;

public class Holder {

    private Object value;

    public Holder() {
        this(null);
    }

    /** Always returns null in this class. */
    public Object findAt(int position) {
        return null;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Stores the given value as is; null is allowed.
     */
    public Holder(Object value) {
        this.value = value;
    }
}
