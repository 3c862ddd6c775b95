/*
 * Serializable holder for a list of key and content string pairs, with no behavior of its own.
 */
package com.velveria.oc.m01.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerBean implements Serializable {



    public List<ConfigBean> configList;

    public static class ConfigBean  implements Serializable{
        public String key;
        public String content;
    }
}
