package com.velveria.oc.m01.view.gui.mall.order.selectCity.allcity;

import com.zaaach.citypicker.model.City;

import java.util.Comparator;

/**
 * Orders of the all-city lists.
 */
public final class AllCityComparators {

    private AllCityComparators() {
    }

    /**
     * By index letter (pinyin), "#" rows last, then by pinyin and name, so each letter's cities
     * stand together.
     */
    public static class CityNameComparator implements Comparator<City> {
        @Override
        public int compare(City a, City b) {
            String sa = a.getSection();
            String sb = b.getSection();
            boolean ha = "#".equals(sa);
            boolean hb = "#".equals(sb);
            if (ha != hb) {
                return ha ? 1 : -1;
            }
            int c = sa.compareTo(sb);
            if (c != 0) {
                return c;
            }
            c = nonNull(a.getPinyin()).compareToIgnoreCase(nonNull(b.getPinyin()));
            return c != 0 ? c : nonNull(a.getName()).compareTo(nonNull(b.getName()));
        }

        private static String nonNull(String s) {
            return s == null ? "" : s;
        }
    }
}
