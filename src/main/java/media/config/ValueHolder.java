/*
 * Holds one int that is set in the constructor and never changed by any method.
 */
package media.config;

public class ValueHolder {

    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
