/*
 * Base for option entries; every construction explicitly sets auto-cancel to false.
 */
package com.velveria.oc.m01.share.entry.option;

import com.velveria.oc.m01.share.entry.BaseEntry;

/**
 * 所有扩展项继承此类
 */
public abstract class BaseOptionEntry extends BaseEntry {

    public BaseOptionEntry() {
        setAutoCancel(false);
    }
}
