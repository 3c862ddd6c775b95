/*
 * Extends TrackGioModel with five more string fields: jump_success, poster_id, scenes, dimension
 * and toast_text. The field names keep their snake_case form. Each field is public and also has a
 * getter and setter, so direct field access and the accessors read and write the same value.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.shield.ChangeQuickRedirect;

/**
 * @describe RN 埋点参数
 */
public class RNTrackGioModel extends TrackGioModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jump_success;
    public String poster_id;
    public String scenes;
    public String dimension;
    public String toast_text;

    public String getToast_text() {
        return toast_text;
    }

    public void setToast_text(String toast_text) {
        this.toast_text = toast_text;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getJump_success() {
        return jump_success;
    }

    public String getPoster_id() {
        return poster_id;
    }

    public String getScenes() {
        return scenes;
    }

    public void setJump_success(String jump_success) {
        this.jump_success = jump_success;
    }

    public void setPoster_id(String poster_id) {
        this.poster_id = poster_id;
    }

    public void setScenes(String scenes) {
        this.scenes = scenes;
    }
}
