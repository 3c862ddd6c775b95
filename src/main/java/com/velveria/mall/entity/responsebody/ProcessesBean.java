package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * One step of an order's process with the buttons shown for it.
 */
public class ProcessesBean implements Serializable {
    private String name;
    private List<ButtonListBean> buttonList;

    public String getName() {
        return name;
    }

    public List<ButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setButtonList(List<ButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }
}
