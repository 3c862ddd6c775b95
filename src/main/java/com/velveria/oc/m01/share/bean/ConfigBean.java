/*
 * Holds the settings for a share panel as a Serializable object: its orientation, its light or
 * dark style, and two lists of entries, one for channels and one for options. Orientation defaults
 * to vertical and style defaults to light. The setters store the list the caller passes in, not a
 * copy.
 */
package com.velveria.oc.m01.share.bean;

import com.velveria.oc.m01.share.bean.def.OrientationDef;
import com.velveria.oc.m01.share.bean.def.StyleTypeDef;
import com.velveria.oc.m01.share.entry.BaseEntry;
import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @OrientationDef
    private int mOrientation = ShareConst.Orientation.VER;
    @StyleTypeDef
    private int mStyleType = ShareConst.StyleType.LIGHT;

    /**
     * Both lists stay null until their setters run, so callers of the getters must handle null.
     */
    private ArrayList<BaseEntry> mChannelList;
    private ArrayList<BaseEntry> mOptionList;

    public ArrayList<BaseEntry> getChannelList() {
        return mChannelList;
    }

    public ArrayList<BaseEntry> getOptionList() {
        return mOptionList;
    }


    public int getOrientation() {
        return mOrientation;
    }

    public int getStyleType() {
        return mStyleType;
    }

    public void setChannelList(ArrayList<BaseEntry> channelList) {
        mChannelList = channelList;
    }

    public void setOptionList(ArrayList<BaseEntry> optionList) {
        mOptionList = optionList;
    }

    public void setOrientation(@OrientationDef int orientation) {
        mOrientation = orientation;
    }

    public void setStyleType(@StyleTypeDef int styleType) {
        mStyleType = styleType;
    }

}
