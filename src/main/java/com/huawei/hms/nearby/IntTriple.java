/*
 * Mutable holder for three ints with plain getters and setters and no validation; each value stays
 * zero until its setter is called.
 */
package com.huawei.hms.nearby;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
