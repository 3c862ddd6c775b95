/*
 * A single event object that carries an EventStateType plus several optional payload beans, such
 * as attention, collect, comment, favour, share, blacklist, video download, upload and question
 * result. Nothing here links the type to a payload. A reader must check getEventType() and then
 * call the matching getter, which returns null if the sender did not set that payload. productId
 * and operateFlag sit beside the payloads as general fields. Only productId is null-guarded on
 * read, and operateFlag starts as an empty string.
 */
package com.jalsania.data.bean;

public class EventSyncStateBean {
    /**
     * Null until setEventType runs. A switch on a null enum throws NullPointerException, so a type
     * must be set before readers dispatch on it.
     */
    private EventStateType mEventType;

    private EventVideoDownloadBean mEventVideoDownloadBean;
    private EventOperationBean mEventOperationBean;
    private EventDetailPopBean mDetailPopBean;
    private EventAttentionBean mAttentionBean;
    private EventCollectBean mCollectBean;
    private EventDelProductBean mDelProductBean;
    private EventFavorBean mFavorBean;
    private EventShareBean mShareBean;
    private EventBlackListBean mEventBlackListBean;
    private UpLoadBean upLoadBean;

    private QuestionResult questionResult;

    public EventAttentionBean getAttentionBean() {
        return mAttentionBean;
    }

    public EventCollectBean getCollectBean() {
        return mCollectBean;
    }

    public AllCommentBean getCommentBean() {
        return mCommentBean;
    }

    private AllCommentBean mCommentBean;
    /**
     * Starts as an empty string rather than null, so getOperateFlag() returns empty for beans that
     * never set it, unless setOperateFlag is passed null.
     */
    private String operateFlag = "";


    public EventDelProductBean getDelProductBean() {
        return mDelProductBean;
    }

    public EventDetailPopBean getDetailPopBean() {
        return mDetailPopBean;
    }

    public EventBlackListBean getEventBlackListBean() {
        return mEventBlackListBean;
    }

    public EventOperationBean getEventOperationBean() {
        return mEventOperationBean;
    }

    public EventStateType getEventType() {
        return mEventType;
    }

    public EventVideoDownloadBean getEventVideoDownloadBean() {
        return mEventVideoDownloadBean;
    }

    public EventFavorBean getFavorBean() {
        return mFavorBean;
    }

    public String getOperateFlag() {
        return operateFlag;
    }

    /**
     * Maps null to an empty string so callers can compare or concatenate without a null check;
     * after setProductId(null) it reads back as "".
     */
    public String getProductId() {
        if (productId == null) {
            return "";
        }
        return productId;
    }

    private String productId;

    public QuestionResult getQuestionResult() {
        return questionResult;
    }

    public EventShareBean getShareBean() {
        return mShareBean;
    }

    public UpLoadBean getUpLoadBean() {
        return upLoadBean;
    }

    public void setAttentionBean(EventAttentionBean attentionBean) {
        mAttentionBean = attentionBean;
    }


    public void setCollectBean(EventCollectBean collectBean) {
        mCollectBean = collectBean;
    }

    public void setCommentBean(AllCommentBean commentBean) {
        mCommentBean = commentBean;
    }

    public void setDelProductBean(EventDelProductBean delProductBean) {
        mDelProductBean = delProductBean;
    }

    public void setDetailPopBean(EventDetailPopBean detailPopBean) {
        mDetailPopBean = detailPopBean;
    }

    public void setEventBlackListBean(EventBlackListBean eventBlackListBean) {
        mEventBlackListBean = eventBlackListBean;
    }

    public void setEventOperationBean(EventOperationBean eventOperationBean) {
        mEventOperationBean = eventOperationBean;
    }

    public void setEventType(EventStateType eventType) {
        mEventType = eventType;
    }

    public void setEventVideoDownloadBean(EventVideoDownloadBean EventVideoDownloadBean) {
        mEventVideoDownloadBean = EventVideoDownloadBean;
    }

    public void setFavorBean(EventFavorBean favorBean) {
        mFavorBean = favorBean;
    }

    public void setOperateFlag(String operateFlag) {
        this.operateFlag = operateFlag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuestionResult(QuestionResult questionResult) {
        this.questionResult = questionResult;
    }

    public void setShareBean(EventShareBean shareBean) {
        mShareBean = shareBean;
    }

    public void setUpLoadBean(UpLoadBean upLoadBean) {
        this.upLoadBean = upLoadBean;
    }
}
