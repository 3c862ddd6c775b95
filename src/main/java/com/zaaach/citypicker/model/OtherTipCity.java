/*
 * City subtype whose third constructor argument is always a fixed hint label.
 */
package com.zaaach.citypicker.model;

public class OtherTipCity extends City {

    public OtherTipCity(String name, String pinyin, String code) {
        super(name, pinyin, "提示语", code);
    }
}
