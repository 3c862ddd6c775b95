/*
 * A final holder class with one static, no-argument method named modify.
 */
package com.prilania.shield.patch;

public final class ShieldModify {
    public static final void modify(){
    }
}
