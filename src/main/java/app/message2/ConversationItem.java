/*
 * Display model for one row of the conversation list: it wraps an optional ConversationBean or
 * operation bean together with the text, avatar, unread counts and flags that the row shows. It
 * carries no logic beyond setters and getters. Title, subtitle, head URL and head type come back
 * as "" when unset, while the message time and both wrapped beans may come back null.
 */
package app.message2;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.prilania.shield.ChangeQuickRedirect;

public class ConversationItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean deleteEnable;

    private boolean showRed;

    private boolean showNoDisturb;

    private boolean top;

    private boolean noDisturb;

    private boolean hasAit;

    private boolean hasOperation;

    /**
     * Kept separately from noDisturbUnread; setting one never changes the other.
     */
    private int unReadCount;

    private String headUrl;

    private String headType;

    private String title;

    private String subTitle;

    /**
     * Boxed, so a row with no message time can hold null; unboxing getMsgTime() into a long on
     * such a row throws NullPointerException.
     */
    private Long msgTime;

    /**
     * Null until setConversationBean is called, so callers reading it through getConversationBean
     * have to check for null.
     */
    private ConversationBean conversationBean;

    private RecommedBean.OperationBean operationBean;

    private int noDisturbUnread;

    /**
     * Stored exactly as given; nothing here keeps it in step with the row's actual place in a
     * list.
     */
    private int position;

    public void setNoDisturbUnread(int noDisturbUnread) {
        this.noDisturbUnread = noDisturbUnread;
    }

    public void setPosition(int postion) {
        this.position = postion;
    }

    public void setShowNoDisturb(boolean showNoDisturb) {
        this.showNoDisturb = showNoDisturb;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public RecommedBean.OperationBean getOperationBean() {
        return this.operationBean;
    }

    public ConversationBean getConversationBean() {
        return this.conversationBean;
    }

    public String getHeadType() {
        String str = this.headType;
        return str == null ? "" : str;
    }

    public String getHeadUrl() {
        String str = this.headUrl;
        return str == null ? "" : str;
    }

    public Long getMsgTime() {
        return this.msgTime;
    }

    public int getNoDisturbUnread() {
        return this.noDisturbUnread;
    }

    public int getPosition() {
        return this.position;
    }

    public String getSubTitle() {
        String str = this.subTitle;
        return str == null ? "" : str;
    }

    public String getTitle() {
        String str = this.title;
        return str == null ? "" : str;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public boolean isDeleteEnable() {
        return this.deleteEnable;
    }

    public boolean isHasAit() {
        return this.hasAit;
    }

    public boolean isHasOperation() {
        return this.hasOperation;
    }

    public boolean isNoDisturb() {
        return this.noDisturb;
    }

    public boolean isShowNoDisturb() {
        return this.showNoDisturb;
    }

    public boolean isShowRed() {
        return this.showRed;
    }

    public boolean isTop() {
        return this.top;
    }

    /**
     * Replaces the stored bean without touching hasOperation; the two are set independently.
     */
    public void setOperationBean(RecommedBean.OperationBean operationBean) {
        this.operationBean = operationBean;
    }

    public void setConversationBean(ConversationBean conversationBean) {
        this.conversationBean = conversationBean;
    }

    public void setDeleteEnable(boolean deleteEnable) {
        this.deleteEnable = deleteEnable;
    }

    public void setHasAit(boolean hasAit) {
        this.hasAit = hasAit;
    }

    public void setHasOperation(boolean hasOperation) {
        this.hasOperation = hasOperation;
    }

    public void setHeadType(String headType) {
        this.headType = headType;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Accepts null, which getMsgTime then returns unchanged.
     */
    public void setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
    }

    public void setNoDisturb(boolean noDisturb) {
        this.noDisturb = noDisturb;
    }
}
