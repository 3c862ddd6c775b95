/*
 * Immutable pair with value equality: two pairs are equal when both parts are equal, nulls
 * included, whatever the type arguments. The hash and string forms follow both parts, for example
 * (a, 1).
 */
package com.prilania.limesh.nativelib.utils;

import java.util.Objects;

/** Two values handed across the native boundary (a port's from/to, a job's status/result). */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair && Objects.equals(first, ((Pair<?, ?>) o).first) && Objects.equals(second, ((Pair<?, ?>) o).second);
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same two parts as equals, so equal pairs hash alike.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
