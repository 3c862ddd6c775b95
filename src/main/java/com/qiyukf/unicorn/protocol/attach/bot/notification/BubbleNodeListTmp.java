/*
 * Step-list template registered under "bubble_node_list" that holds a title object, a list of
 * steps, a label, an action, an empty-list hint and a version. Each step keeps its title,
 * description and a current-step marker. Besides the parsed fields, it holds a showComplete flag
 * that is not read from JSON and is changed only through its setter.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 * Description:步骤列表模板
 */
@TmpId("bubble_node_list")
public class BubbleNodeListTmp extends BaseTemplate {

    // 记录是否显示 步骤已完成
    private transient boolean showComplete ;

    @JsonField(value = "empty_list_hint")
    private String emptyListHint;

    @JsonField(value = "version")
    private String version;

    /**
     * Unlike BubbleListTemplate, the title here is an object rather than a plain string.
     */
    @JsonField(value = "title")
    private BubbleNodeListTmpTitleBean title;

    @JsonField(value = "list")
    private List<ListBean> list;

    @JsonField(value = "label")
    private String label;

    /**
     * The "action" key is stored as actionBean, which has a getter but no setter.
     */
    @JsonField(value = "action")
    private ActionBean actionBean;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getEmptyListHint() {
        return emptyListHint;
    }

    public String getLabel() {
        return label;
    }

    public List<ListBean> getList() {
        return list;
    }

    public BubbleNodeListTmpTitleBean getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public boolean isShowComplete() {
        return showComplete;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
    }

    public void setTitle(BubbleNodeListTmpTitleBean title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Action read from the "action" key: its label, target and type strings, left unparsed.
     */
    public static class ActionBean implements JsonModel {

        @JsonField(value = "label")
        private String label;

        @JsonField(value = "target")
        private String target;

        @JsonField(value = "type")
        private String type;

        public String getLabel() {
            return label;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }


    }

    /**
     * One step. The JSON keys carry a "p_" prefix, which the field names drop.
     */
    public static class ListBean implements JsonModel {
        @JsonField(value = "p_title")
        private String title;

        @JsonField(value = "p_desc")
        private String desc;

        /**
         * Kept as a string, so callers must compare its text; it is not turned into a boolean.
         */
        @JsonField(value = "p_is_current")
        private String is_current;


        public String getDesc() {
            return desc;
        }

        public String getIs_current() {
            return is_current;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIs_current(String is_current) {
            this.is_current = is_current;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
