/*
 * Single-method callback that receives a CharSequence, usable as a lambda target.
 */
package com.velveria.oc.m01.view.html;

public interface TextConsumer {
    void accept(CharSequence sequence);
}
