/*
 * Holds the fields of a post as it is composed or saved as a draft: text, title, selected media,
 * uploaded image records, video details, topic data, location, and question and answer fields. A
 * few getters replace null. getDescription and getDrafProductId return an empty string, and
 * getSelectImgs creates and keeps an empty list, so callers can read these without null checks.
 * Every other getter returns its field exactly as set, null included. Java serialization of an
 * instance needs every non-null field value to be serializable as well.
 */
package com.velveria.oc.m01.model.bean;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.LocationInfo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.internal.entity.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftSendBean implements Serializable {

    public static   ChangeQuickRedirect changeQuickRedirect;

    private String description;
    private String videoId;//视频id
    private String videoWAndH;//视频宽高
    private String videoTime;//视频时长
    private String videoImgUrl;//视频预览图
    private String videoUrl;//视频url
    private String title;//帖子标题
    private List<Item> selectImgs;//选择图片/视频数据
    private String mDrafProductId;//草稿id
    /**
     * Read and written only through getDrafServerType and setDrafServerType, and 0 until set.
     */
    private int mDrafServerType;
    private int type;

    private String questionId;
    private String answerTitle;
    private String answerContent;
    private long questionHappenTime;

    public int getDrafServerType() {
        return mDrafServerType;
    }

    public void setDrafServerType(int drafServerType) {
        mDrafServerType = drafServerType;
    }

    /**
     * Kept apart from selectImgs and originalImgs. Nothing in this class derives one list from
     * another, so callers must keep them consistent.
     */
    private List<PublishReq.PicBean.ImagesBean> mImagesBeans;
    private NoaLogInfoBean noaLogInfoBean;
    private LocationInfo locationInfo;//用户所在城市省份信息
    private int topicMark;
    private List<TopicRes> mTopicRes;
    private List<String> originalImgs;




    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    /**
     * Null becomes an empty string here, but setDescription stores null as given, so the field
     * itself can still be null.
     */
    public String getDescription() {
        return description==null?"":description;
    }

    /**
     * An unset draft id reads as an empty string, so code that tests for a missing id must check
     * isEmpty, not null.
     */
    public String getDrafProductId() {
        return  mDrafProductId==null?"":mDrafProductId;
    }

    public List<PublishReq.PicBean.ImagesBean> getImagesBeans() {
        return mImagesBeans;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public NoaLogInfoBean getNoaLogInfoBean() {
        return noaLogInfoBean;
    }

    public List<String> getOriginalImgs() {
        return originalImgs;
    }

    public long getQuestionHappenTime() {
        return questionHappenTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<Item> getSelectImgs() {
        // PatchProxy may return its own list first. Otherwise the list is created lazily below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006451, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The new list is stored in the field, so items added to the returned list stay in the
        // bean. After setSelectImgs(null), the next call creates a fresh empty list.
        if (selectImgs == null) {
            selectImgs = new ArrayList<>();
        }
        return selectImgs;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicMark() {
        return topicMark;
    }

    public List<TopicRes> getTopicRes() {
        return mTopicRes;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoWAndH() {
        return videoWAndH;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerTitle(String answerTitle) {
        this.answerTitle = answerTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrafProductId(String drafProductId) {
        mDrafProductId = drafProductId;
    }

    public void setImagesBeans(List<PublishReq.PicBean.ImagesBean> imagesBeans) {
        mImagesBeans = imagesBeans;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setNoaLogInfoBean(NoaLogInfoBean noaLogInfoBean) {
        this.noaLogInfoBean = noaLogInfoBean;
    }

    public void setOriginalImgs(List<String> originalImgs) {
        this.originalImgs = originalImgs;
    }

    public void setQuestionHappenTime(long questionHappenTime) {
        this.questionHappenTime = questionHappenTime;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSelectImgs.
     */
    public void setSelectImgs(List<Item> selectImgs) {
        this.selectImgs = selectImgs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicMark(int topicMark) {
        this.topicMark = topicMark;
    }

    public void setTopicRes(List<TopicRes> topicRes) {
        mTopicRes = topicRes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWAndH(String videoWAndH) {
        this.videoWAndH = videoWAndH;
    }
}
