/*
 * Serializable label entry holding an int id, a name string and a boolean default flag.
 */
package com.jalsania.user.problem;

import java.io.Serializable;

public class LabelInfoVoListBean implements Serializable {
    //标签id
    private int labelId;
    //标签名称
    private String labelName;

    private boolean isDefault;

    //标签id
    public int getLabelId() {
        return labelId;
    }

    //标签名称
    public String getLabelName() {
        return labelName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        // The field is named isDefault, so its accessors are isDefault() and setDefault(). The
        // setter needs no this because its parameter is named aDefault.
        isDefault = aDefault;
    }

    //标签id
    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    //标签名称
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }


}
