// Stand-in for CityPicker (com.zaaach:citypicker, not served): a province row of the picker's list.
package com.zaaach.citypicker.model;

public class Province extends City {
    public Province(String name, String pinyin, String code) {
        super(name, name, pinyin, code);
    }
}
