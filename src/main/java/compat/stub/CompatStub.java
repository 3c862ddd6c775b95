/*
 * A stateless class whose isEnabled method always returns false.
 */
package compat.stub;

public class CompatStub {
    public boolean isEnabled() {
        return false;
    }
}
