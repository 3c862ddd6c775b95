/*
 * Describes a node in a tree with a code, name, description, several state strings and an optional
 * alternative flag. Each node also holds a list of buttons and a list of child nodes of the same
 * type, so a whole hierarchy is built by nesting these lists.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildrenNodeBean implements Serializable {

    /**
     * Unlike childrenNode, a null button list is returned as null.
     */
    private List<PointerButtonListBean> buttonList;
    private List<ChildrenNodeBean> childrenNode;
    private String code;
    private String des;
    private String name;
    private String showState;
    private String state;
    private String stateShow;
    /**
     * Boxed Boolean, so it is null when never set, and unboxing the result of isIsAlternative into
     * a boolean then throws NullPointerException.
     */
    private Boolean isAlternative;


    public List<PointerButtonListBean> getButtonList() {
        return buttonList;
    }

    /**
     * A null child list is reported as a fresh empty ArrayList that is not stored. Callers can
     * walk a leaf without a null check, but items added to the returned list are lost, so children
     * must be attached with setChildrenNode.
     */
    public List<ChildrenNodeBean> getChildrenNode() {
        if (childrenNode==null){
            return new ArrayList<>();
        }
        return childrenNode;
    }


    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    public String getShowState() {
        return showState;
    }

    public String getState() {
        return state;
    }

    public String getStateShow() {
        return stateShow;
    }

    public void setButtonList(List<PointerButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

    public void setChildrenNode(List<ChildrenNodeBean> childrenNode) {
        this.childrenNode = childrenNode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateShow(String stateShow) {
        this.stateShow = stateShow;
    }

    public void setIsAlternative(Boolean isAlternative) {
        this.isAlternative = isAlternative;
    }

    public Boolean isIsAlternative() {
        return isAlternative;
    }
}
