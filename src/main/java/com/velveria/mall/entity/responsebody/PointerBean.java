package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Order progress pointer: the child nodes of the current step and its buttons.
 */
public class PointerBean implements Serializable {
    private List<ChildrenNodeBean> childrenNode;
    private List<PointerButtonListBean> buttonList;
    private String contactType;

    public List<ChildrenNodeBean> getChildrenNode() {
        return childrenNode;
    }

    public String getContactType() {
        return contactType;
    }

    public List<PointerButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setChildrenNode(List<ChildrenNodeBean> childrenNode) {
        this.childrenNode = childrenNode;
    }

    public void setButtonList(List<PointerButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }
}
