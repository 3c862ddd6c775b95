/*
 * Mutable holder for one conversation summary: its ids, the sender's nickname and avatar, the last
 * message with its digest and time, unread and total message counts, user labels and several
 * boolean flags. Every field is written only through a plain setter with no validation, so any
 * value, null included, is accepted. Most String getters replace null with "", which lets display
 * code skip null checks, but getMsgId and getUserLabels hand back the raw value. toString first
 * offers the call to the PatchProxy hook and builds its own text only when the hook does not take
 * it.
 */
package app.message2;

import com.jalsania.user.entity.responsebody.UserRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class ConversationBean {
    /**
     * Static hook shared by every instance. toString passes it to PatchProxy.proxy, and when the
     * returned result is marked supported, that result object is returned instead of the built
     * string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean adminAllMessagesIsEmpty;
    private boolean adminHasTxt;
    private boolean expression;
    private boolean foldGroup;

    private boolean hasAit;
    private String avatarUrl;/*头像*/
    private String conversationId;/*会话id*/
    private String accountId;
    private String message;
    private String msgId;
    private String nickname;/*昵称*/
    private String headType;/*conversation 显示类型*/
    private long msgTime;/*消息时间*/
    private String messageDigest;/*消息摘要*/
    private List<UserRes.VehicleLabelsBean> userLabels;
    private boolean unicornCustomer;
    private int allMsgCount;
    /**
     * Starts at zero explicitly; the other counters rely on Java's default of zero as well, so a
     * fresh bean reports no unread and no total messages.
     */
    private int unreadMsgCount = 0;/*消息未读数*/
    private boolean hasLastMessage;/*是否存在最后一条消息*/
    private boolean group;


    public void setExpression(boolean expression) {
        this.expression = expression;
    }

    public void setFoldGroup(boolean foldGroup) {
        this.foldGroup = foldGroup;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setHasAit(boolean hasAit) {
        this.hasAit = hasAit;
    }

    public void setHasLastMessage(boolean havelastMessage) {
        this.hasLastMessage = havelastMessage;
    }

    public void setHeadType(String headType) {
        this.headType = headType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDigest(String messageDigest) {
        this.messageDigest = messageDigest;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUnicornCustomer(boolean unicornCustomer) {
        this.unicornCustomer = unicornCustomer;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public void setUserLabels(List<UserRes.VehicleLabelsBean> userLabels) {
        this.userLabels = userLabels;
    }

    /**
     * An unset or null id comes back as "", so callers can call equals or length on the result
     * without a null check.
     */
    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public int getAllMsgCount() {
        return allMsgCount;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public String getConversationId() {
        return conversationId == null ? "" : conversationId;
    }

    public String getHeadType() {
        return headType == null ? "" : headType;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getMessageDigest() {
        return messageDigest == null ? "" : messageDigest;
    }

    /**
     * Unlike the String getters around it, this returns null when no message id has been set.
     */
    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so changes a caller makes to it
     * are seen by this bean.
     */
    public List<UserRes.VehicleLabelsBean> getUserLabels() {
        return userLabels;
    }

    public boolean isAdminAllMessagesIsEmpty() {
        return adminAllMessagesIsEmpty;
    }

    public boolean isAdminHasTxt() {
        return adminHasTxt;
    }

    public boolean isExpression() {
        return expression;
    }

    public boolean isFoldGroup() {
        return foldGroup;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isHasAit() {
        return hasAit;
    }

    public boolean isHasLastMessage() {
        return hasLastMessage;
    }

    public boolean isUnicornCustomer() {
        return unicornCustomer;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014068, new Class[0], String.class);
        // Reads the fields directly rather than through the getters, so unset strings print as
        // "null", and it leaves out foldGroup, hasAit and userLabels. For example, a group
        // conversation with id "c1" and no message begins "ConversationBean{conversationId:c1,
        // isGroup:true, msgTime:0, msgId:null".
        return !result.isSupported ? "ConversationBean{conversationId:" + this.conversationId + ", isGroup:" + this.group + ", msgTime:" + this.msgTime + ", msgId:" + this.msgId + ", headType:" + this.headType + ", unreadMsgCount:" + this.unreadMsgCount + ", avatarUrl:" + this.avatarUrl + ", nickname:" + this.nickname + ", messageDigest:" + this.messageDigest + ", isExpression:" + this.expression + ", message:" + this.message + ", havelastMessage:" + this.hasLastMessage + ", allMsgCount:" + this.allMsgCount + ", accountId:" + this.accountId + ", adminAllMessagesisEmpty:" + this.adminAllMessagesIsEmpty + ", adminHasTxt:" + this.adminHasTxt + ", isUnicornCustomer:" + this.unicornCustomer + "}" : (String) result.result;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAdminAllMessagesIsEmpty(boolean adminAllMessagesisEmpty) {
        this.adminAllMessagesIsEmpty = adminAllMessagesisEmpty;
    }

    public void setAdminHasTxt(boolean adminHasTxt) {
        this.adminHasTxt = adminHasTxt;
    }

    public void setAllMsgCount(int allmsgCount) {
        this.allMsgCount = allmsgCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
