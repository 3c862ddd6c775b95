/*
 * Holds the full state of one queued publish task as a mutable bean. It has the inherited
 * video-upload fields, the text and targets of what is published, a media list, and status fields
 * the queue updates as the task moves on. Every member is a getter/setter pair with no checks or
 * defaults, so unset object fields stay null and unset numbers stay 0. Which fields matter depends
 * on uploadType, which this class never checks.
 */
package com.jalsania.data.bean;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;

import java.util.List;

/**
 * One publish task in the community upload queue: what is published (post, question, answer, video),
 * its media (the video upload state it extends) and where the task stands.
 */
public class UpLoadBean extends UploadVideoBean {
    /** The kind of publish task (post, question, answer, video …). */
    private int uploadType;
    /**
     * Each id field is independent; nothing here keeps productId, questionId or topicId consistent
     * with uploadType.
     */
    private String productId;
    private String groupId;
    private String groupName;
    /**
     * serverType is an int stored separately from uploadType; this class gives its values no
     * meaning.
     */
    private int serverType;
    /** When the reported problem happened (ms); null when not given. */
    private Long questionHappenTime;
    /** The server's message when the task failed. */
    private String failMsg;
    private PublishReq.CustomGraphic customGraphic;
    /**
     * A list of UploadVideoBean, separate from the inherited single-video fields, so a task can
     * hold several media entries. It is null until set.
     */
    private List<UploadVideoBean> videoBeans;
    private String questionId;
    /**
     * topicIdList and the single topicId below are separate fields; setting one does not change
     * the other.
     */
    private List<String> topicIdList;
    private PublishReq.IwomBean iwomBean;
    private String title;
    private String content;
    /**
     * Held by reference: setLocationInfo stores the caller's object, so later changes to that
     * object show up here.
     */
    private LocationInfo locationInfo;
    private NoaLogInfoBean noaLogInfoBean;
    /** True once the task has been published. */
    private boolean uploadStatus;
    /** The task's state in the upload list (1 uploading, 2 failed, 3 cancelled). */
    private int uploadTaskStatus;
    /**
     * A plain string, separate from locationInfo's own address; nothing copies one into the other.
     */
    private String address;
    /**
     * answerTitle and answerContent are stored separately from title and content.
     */
    private String answerTitle;
    private String answerContent;
    private String topicId;
    /** The uploaded video's and cover's web addresses and the video's length (ms), filled in by the upload. */
    private String videoH5Url;
    private String videoImgH5Url;
    private long duration;

    /**
     * Returned unchecked; the class gives no meaning to any uploadType value.
     */
    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    /**
     * Returns the boxed Long, so callers must check for null before unboxing it to a long.
     */
    public Long getQuestionHappenTime() {
        return questionHappenTime;
    }

    /**
     * Passing null clears the time.
     */
    public void setQuestionHappenTime(Long questionHappenTime) {
        this.questionHappenTime = questionHappenTime;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public PublishReq.CustomGraphic getCustomGraphic() {
        return customGraphic;
    }

    public void setCustomGraphic(PublishReq.CustomGraphic customGraphic) {
        this.customGraphic = customGraphic;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this task.
     */
    public List<UploadVideoBean> getVideoBeans() {
        return videoBeans;
    }

    /**
     * Stores the given list without copying it.
     */
    public void setVideoBeans(List<UploadVideoBean> videoBeans) {
        this.videoBeans = videoBeans;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<String> getTopicIdList() {
        return topicIdList;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setTopicIdList(List<String> topicIdList) {
        this.topicIdList = topicIdList;
    }

    public PublishReq.IwomBean getIwomBean() {
        return iwomBean;
    }

    public void setIwomBean(PublishReq.IwomBean iwomBean) {
        this.iwomBean = iwomBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public NoaLogInfoBean getNoaLogInfoBean() {
        return noaLogInfoBean;
    }

    public void setNoaLogInfoBean(NoaLogInfoBean noaLogInfoBean) {
        this.noaLogInfoBean = noaLogInfoBean;
    }

    /**
     * uploadStatus and uploadTaskStatus are set separately; setting one does not update the other.
     */
    public boolean isUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(boolean uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getUploadTaskStatus() {
        return uploadTaskStatus;
    }

    /**
     * No range check: values outside 1–3 are stored as given.
     */
    public void setUploadTaskStatus(int uploadTaskStatus) {
        this.uploadTaskStatus = uploadTaskStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    public void setAnswerTitle(String answerTitle) {
        this.answerTitle = answerTitle;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getVideoH5Url() {
        return videoH5Url;
    }

    public void setVideoH5Url(String videoH5Url) {
        this.videoH5Url = videoH5Url;
    }

    public String getVideoImgH5Url() {
        return videoImgH5Url;
    }

    public void setVideoImgH5Url(String videoImgH5Url) {
        this.videoImgH5Url = videoImgH5Url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
