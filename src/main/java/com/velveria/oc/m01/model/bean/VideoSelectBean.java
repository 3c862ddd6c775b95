/*
 * Holds two package-private ints, index and persents, with a getter and a setter for each. Both
 * default to 0, and classes in the same package can also set them directly.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class VideoSelectBean {
    public static  ChangeQuickRedirect changeQuickRedirect;

    int index;//第几个视频
    int persents;//当前比例

    public int getIndex() {
        return index;
    }

    public int getPersents() {
        return persents;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPersents(int persents) {
        this.persents = persents;
    }
}
