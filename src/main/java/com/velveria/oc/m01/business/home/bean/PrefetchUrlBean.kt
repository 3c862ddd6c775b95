/*
 * Holds a URL and its md5 string, both nullable and mutable.
 */
package com.velveria.oc.m01.business.home.bean

public class PrefetchUrlBean {

    public var url: String? = null
    public var md5: String? = null
}
