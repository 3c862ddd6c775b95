/*
 * Holds the detail payload for one piece of community content as a serializable bean: video and
 * image media, article text, location, counters, author, group, topics, proposals and a share
 * card. Most getters return fields exactly as stored. Several instead substitute defaults: "" for
 * a null string, a new empty ArrayList for a null list, or, for the author, an empty UserRes that
 * is created and kept. getSharePicVo is the one getter that can hide a stored value, returning
 * null unless the share card has a non-empty picture description. The nested static classes model
 * list elements and sub-objects, and each implements Serializable as the outer class does.
 */
package com.jalsania.community.entity.responsebody;

import android.text.TextUtils;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.user.entity.responsebody.UserRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field declarations are scattered between the accessors, and in Java their position has no
 * effect. validAtMax, for example, is declared after its getter and setter yet works like any
 * other field.
 */
public class ProductDetailRes implements Serializable {
    /**
     * Public and without accessors, unlike the other fields here. No other method in this class
     * reads or writes it, so it is used only by direct field access.
     */
    public String page_id;

    private String id;
    private String customizeSurfacePlot;
    /**
     * These flat video fields describe one video, while videoArray holds Video entries with a
     * similar set of URLs. Nothing in this class copies between the two forms, so a reader must
     * use whichever one was filled.
     */
    private String videoId;
    private String videoUrlHigh;
    private String videoUrlSuper;
    private String videoUrlSource;
    private String videoUrlStandard;
    private String videoPixel;
    private String playTime;
    private String surfacePlot;
    private String contentId;
    private String questionProductId;
    /**
     * Plain int with no constants defined in this class; getType and setType pass it through
     * unchanged.
     */
    private int type;
    private String address;
    private String router;
    /**
     * validAtMin and validAtMax stay strings with no parsing, format check or min-before-max check
     * anywhere in this class.
     */
    private String validAtMin;
    private List<Video> videoArray;
    private boolean isUpdating;

    public String getValidAtMax() {
        return validAtMax;
    }

    public void setValidAtMax(String validAtMax) {
        this.validAtMax = validAtMax;
    }

    private String validAtMax;

    public String getValidAtMin() {
        return validAtMin;
    }

    public void setValidAtMin(String validAtMin) {
        this.validAtMin = validAtMin;
    }

    /**
     * The getter is isUpdating and the setter setUpdating, so by JavaBeans naming the property is
     * updating. The same pattern holds for isFavour, isCollect and isSyncAttention.
     */
    public boolean isUpdating() {
        return isUpdating;
    }

    public void setUpdating(boolean updating) {
        isUpdating = updating;
    }

    public List<Video> getVideoArray() {
        return videoArray;
    }

    /**
     * imageArray (Img), imageUrls (plain strings) and images (ImagesBean) are three independent
     * image lists. Their getters return them as stored, null included, and nothing here keeps them
     * in step.
     */
    private List<Img> imageArray;

    public void setVideoArray(List<Video> videoArray) {
        this.videoArray = videoArray;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrlHigh() {
        return videoUrlHigh;
    }

    public void setVideoUrlHigh(String videoUrlHigh) {
        this.videoUrlHigh = videoUrlHigh;
    }

    public String getVideoUrlSuper() {
        return videoUrlSuper;
    }

    public void setVideoUrlSuper(String videoUrlSuper) {
        this.videoUrlSuper = videoUrlSuper;
    }

    public String getVideoUrlSource() {
        return videoUrlSource;
    }

    public void setVideoUrlSource(String videoUrlSource) {
        this.videoUrlSource = videoUrlSource;
    }

    public String getVideoUrlStandard() {
        return videoUrlStandard;
    }

    public void setVideoUrlStandard(String videoUrlStandard) {
        this.videoUrlStandard = videoUrlStandard;
    }

    public String getVideoPixel() {
        return videoPixel;
    }

    public void setVideoPixel(String videoPixel) {
        this.videoPixel = videoPixel;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getQuestionProductId() {
        return questionProductId;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    private int voteStatus;

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    private int vote;

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    private List<String> imageUrls;

    public List<Img> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<Img> imageArray) {
        this.imageArray = imageArray;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes the list changes
     * this object. A null field is returned as null.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    private List<ImagesBean> images;

    /**
     * Element type of the images list: a full image URL, a thumbnail and an imageRes string, each
     * a plain nullable field with a direct getter and setter.
     */
    public static class ImagesBean implements Serializable {
        private String imageUrl;
        private String thumbnail;
        private String imageRes;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getImageRes() {
            return imageRes;
        }

        public void setImageRes(String imageRes) {
            this.imageRes = imageRes;
        }
    }

    public String getId() {
        return id;
    }

    /**
     * The field is named urlRules while its accessors are getUrlRule/setUrlRule. Code that maps by
     * field name sees urlRules; code that maps by property name sees urlRule.
     */
    private List<HomePageRes.LinkBean> urlRules;

    /**
     * Never returns null. When urlRules is null, each call hands back a new empty ArrayList that
     * is not stored. For example, getUrlRule().add(x) on a fresh object leaves urlRules still
     * null, so a list must be stored with setUrlRule.
     */
    public List<HomePageRes.LinkBean> getUrlRule() {
        return urlRules == null ? new ArrayList<>() : urlRules;
    }

    public void setUrlRule(List<HomePageRes.LinkBean> urlRule) {
        this.urlRules = urlRule;
    }

    private String articleContent;

    public boolean isCommentLimit() {
        return commentLimit;
    }

    public void setCommentLimit(boolean commentLimit) {
        this.commentLimit = commentLimit;
    }

    private boolean commentLimit;

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public boolean isSyncAttention() {
        return isSyncAttention;
    }

    public void setSyncAttention(boolean syncAttention) {
        isSyncAttention = syncAttention;
    }

    private boolean isSyncAttention;//同步图文

    public int getCollectSum() {
        return collectSum;
    }

    /**
     * The parameter is named collect but it writes the collectSum counter. It is unrelated to the
     * isCollect flag, which setCollect sets.
     */
    public void setCollectSum(int collect) {
        this.collectSum = collect;
    }

    /**
     * collectSum is an int, while the comment, favour, browse, share and answer counters are
     * longs.
     */
    private int collectSum;

    public long getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(long commentSum) {
        this.commentSum = commentSum;
    }

    private long commentSum;

    public long getFavourSum() {
        return favourSum;
    }

    public void setFavourSum(long favourSum) {
        this.favourSum = favourSum;
    }

    private long favourSum;

    public long getBrowseSum() {
        return browseSum;
    }

    public void setBrowseSum(long browseSum) {
        this.browseSum = browseSum;
    }

    private long browseSum;

    private String title;
    private String auditDescription;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuditDescription() {
        return auditDescription;
    }

    public void setAuditDescription(String auditDescription) {
        this.auditDescription = auditDescription;
    }

    /**
     * Public, so it can be read directly. A direct read may see null in cases where getUserInfoVo
     * would first create and store an empty UserRes.
     */
    public UserRes userInfoVo;

    public String getRouter() {
        // Maps a null router to "" so callers can test for emptiness without a null check.
        // Banner.getRouter does not do this and can return null.
        return router == null ? "" : router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Banner getBanner() {
        return banner;
    }

    private Banner banner;

    /**
     * Has getters only, so image, router and imageRes cannot be changed through methods. They hold
     * whatever deserialization put into them and are otherwise null.
     */
    public static class Banner implements Serializable {
        private String image;
        private String router;
        private String imageRes;

        public String getImage() {
            return image;
        }

        public String getRouter() {
            return router;
        }

        public String getImageRes() {
            return imageRes;
        }
    }

    public NoaLogInfoBean getGroupFeedback() {
        return groupFeedback;
    }

    public void setGroupFeedback(NoaLogInfoBean groupFeedback) {
        this.groupFeedback = groupFeedback;
    }

    private NoaLogInfoBean groupFeedback;

    private String description;
    private String descriptionHandled;
    /**
     * Declared as ArrayList rather than List, so setGraphicDetails accepts only an ArrayList. A
     * plain List from elsewhere must first be copied into one.
     */
    private ArrayList<GraphicDetails> graphicDetails;
    private String longitude;   //经度
    private String latitude;   //纬度
    private String wgs84Longitude;   //转为wgs84经度
    private String wgs84Latitude;   //转为wgs84纬度
    private List<TopicBean> topics;
    private long releaseTime;
    private List<FeaturesBean> features;
    private TopicBean topic;
    private boolean isFavour;
    private boolean isCollect;
    private long shareSum;
    private String location;
    private String poiId;
    /**
     * A single proposal and a proposal list are stored separately. getProposals falls back to an
     * empty list, but getProposal can return null.
     */
    private ProposalBean proposal;
    private List<ProposalBean> proposals;
    private List<FeatureContent> featureContents;
    private long questionHappenTime;//问题的发生时间 时间戳
    private String miniPath;


    public ArrayList<GraphicDetails> getGraphicDetails() {
        // A null field yields a new empty list that is not stored, so adding to the returned list
        // keeps nothing until setGraphicDetails is called.
        return graphicDetails == null ? new ArrayList<>() : graphicDetails;
    }

    public void setGraphicDetails(ArrayList<GraphicDetails> graphicDetails) {
        this.graphicDetails = graphicDetails;
    }

    public static class FeatureContent implements Serializable {

        private int id;
        private int type;
        private long accountId;
        private long releaseTime;
        private String title;
        private String surfacePlot;
        private String avatar;
        private String nickname;
        private List<String> imageUrls;
        private List<Integer> userIdentities;


        public long getAccountId() {
            return accountId;
        }

        /**
         * Takes an int and widens it into the long field. Through this setter only values within
         * int range can be stored, although getAccountId returns a long.
         */
        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public List<Integer> getUserIdentities() {
            return userIdentities;
        }

        public void setUserIdentities(List<Integer> userIdentities) {
            this.userIdentities = userIdentities;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        /**
         * Same widening as setAccountId: the int argument fills the long releaseTime, so values
         * beyond int range cannot be set this way.
         */
        public void setReleaseTime(int releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getSurfacePlot() {
            return surfacePlot;
        }

        public void setSurfacePlot(String surfacePlot) {
            this.surfacePlot = surfacePlot;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class FeaturesBean implements Serializable {
        private String id;
        private int type;

        /**
         * Returns "" for a null id, so callers comparing feature ids never receive null.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs with getEditorial, not isEditorial, so both accessors use the get/set form while the
     * boolean field keeps the name isEditorial.
     */
    public void setEditorial(boolean editorial) {
        isEditorial = editorial;
    }

    private boolean isEditorial; //是否编辑（推荐）



    public static class ProposalBean implements Serializable {
        private String name;
        private String proposalId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProposalId() {
            return proposalId;
        }

        public void setProposalId(String proposalId) {
            this.proposalId = proposalId;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * description is returned as stored, while descriptionHandled falls back to "" when null. The
     * two are set independently, and neither is derived from the other here.
     */
    public String getDescriptionHandled() {
        return descriptionHandled == null ? "" : descriptionHandled;
    }

    public void setDescriptionHandled(String descriptionHandled) {
        this.descriptionHandled = descriptionHandled;
    }

    /**
     * All four coordinate getters return "" for null, so an absent position reads as an empty
     * string. The values stay strings and are never parsed or converted in this class.
     */
    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getWgs84Longitude() {
        return wgs84Longitude == null ? "" : wgs84Longitude;
    }

    public void setWgs84Longitude(String wgs84Longitude) {
        this.wgs84Longitude = wgs84Longitude;
    }

    public String getWgs84Latitude() {
        return wgs84Latitude == null ? "" : wgs84Latitude;
    }

    public void setWgs84Latitude(String wgs84Latitude) {
        this.wgs84Latitude = wgs84Latitude;
    }

    public String getCustomizeSurfacePlot() {
        return customizeSurfacePlot;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * On the first call with no author set, creates and stores an empty UserRes. The getter
     * therefore never returns null and later calls return that same instance. Calling it changes
     * the object, which matters if the bean is compared or serialized afterwards.
     */
    public UserRes getUserInfoVo() {
        if (null == userInfoVo)
            userInfoVo = new UserRes();
        return userInfoVo;
    }

    public void setUserInfoVo(UserRes userInfoVo) {
        this.userInfoVo = userInfoVo;
    }






    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    private int activityType;


    /***问答回复*/

    public long getAnswerSum() {
        return answerSum;
    }

    public void setAnswerSum(long answerSum) {
        this.answerSum = answerSum;
    }

    private long answerSum;

    /********************************** 社群 *******************************************************/

    private GroupInfoRes group;

    public GroupInfoRes getGroup() {
        return group;
    }

    public void setGroup(GroupInfoRes group) {
        this.group = group;
    }

    /**
     * Returns "" when no group is set. Otherwise it turns group.getGroupId() into text by
     * concatenating it with "", so an id of 42 becomes "42".
     */
    public String getGroupId() {
        if (group != null) {
            return "" + group.getGroupId();
        }
        return "";
    }

    public boolean isFavour() {
        return isFavour;
    }

    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


    public int getUserAccountStatus() {
        return userAccountStatus;
    }

    public void setUserAccountStatus(int userAccountStatus) {
        this.userAccountStatus = userAccountStatus;
    }

    private int userAccountStatus;


    /**
     * Returns a new empty list when features is null. That list is not stored, so callers need
     * setFeatures to keep any additions.
     */
    public List<FeaturesBean> getFeatures() {
        return features == null ? new ArrayList<>() : features;
    }

    public void setFeatures(List<FeaturesBean> features) {
        this.features = features;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public long getShareSum() {
        return shareSum;
    }

    public void setShareSum(long shareSum) {
        this.shareSum = shareSum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPoiId() {
        return poiId == null ? "" : poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public ProposalBean getProposal() {
        return proposal;
    }

    public void setProposal(ProposalBean proposal) {
        this.proposal = proposal;
    }

    public List<ProposalBean> getProposals() {
        return proposals == null ? new ArrayList<>() : proposals;
    }

    public void setProposals(List<ProposalBean> proposals) {
        this.proposals = proposals;
    }

    /**
     * Unlike getFeatures, this returns the stored list even when it is null, so callers must check
     * for null.
     */
    public List<FeatureContent> getFeatureContents() {
        return featureContents;
    }

    public void setFeatureContents(List<FeatureContent> featureContents) {
        this.featureContents = featureContents;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    /**
     * The parameter is named topic but it writes the topics list; the single topic field is set
     * only through setTopic.
     */
    public void setTopics(List<TopicBean> topic) {
        this.topics = topic;
    }

    /**
     * operationList has no setter in this class. The getter returns a new empty list whenever the
     * field is null, and that list is not kept.
     */
    public List<OperationDetailRes> getOperationList() {
        return operationList == null ? new ArrayList<>() : operationList;
    }

    private List<OperationDetailRes> operationList;

    public long getQuestionHappenTime() {
        return questionHappenTime;
    }

    public void setQuestionHappenTime(long questionHappenTime) {
        this.questionHappenTime = questionHappenTime;
    }


    public boolean getEditorial() {
        return isEditorial;
    }


    public String getMiniPath() {
        return miniPath == null ? "" : miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Element type of videoArray. Compared with the top-level video fields it has no
     * source-quality URL or play time, but it adds imageUrl and ref.
     */
    public static class Video implements Serializable {
        private String videoId;
        private String videoUrlHigh;
        private String videoUrlSuper;
        private String videoUrlStandard;
        private String videoPixel;
        private String imageUrl;
        private String ref;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRef() {
            return ref;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrlHigh() {
            return videoUrlHigh;
        }

        public String getVideoUrlSuper() {
            return videoUrlSuper;
        }

        public String getVideoUrlStandard() {
            return videoUrlStandard;
        }

        public String getVideoPixel() {
            // videoPixel is the only Video field whose getter maps null to ""; every other Video
            // getter returns null as stored.
            if (videoPixel == null) {
                return "";
            } else {
                return videoPixel;
            }
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoUrlHigh(String videoUrlHigh) {
            this.videoUrlHigh = videoUrlHigh;
        }

        public void setVideoUrlSuper(String videoUrlSuper) {
            this.videoUrlSuper = videoUrlSuper;
        }

        public void setVideoUrlStandard(String videoUrlStandard) {
            this.videoUrlStandard = videoUrlStandard;
        }

        public void setVideoPixel(String videoPixel) {
            this.videoPixel = videoPixel;
        }
    }

    /**
     * Element type of imageArray. Every getter returns its field as stored, so alt, imageHref,
     * thumbnail and the rest may each be null.
     */
    public static class Img implements Serializable {
        private String ref;
        private String pixel;
        private String imageUrl;
        private String alt;
        private HomePageRes.LinkBean imageHref;
        private String thumbnail;//缩略图地址

        public String getAlt() {
            return alt;
        }

        public HomePageRes.LinkBean getImageHref() {
            return imageHref;
        }

        public String getRef() {
            return ref;
        }

        public String getPixel() {
            return pixel;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setImageHref(HomePageRes.LinkBean imageHref) {
            this.imageHref = imageHref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public void setPixel(String pixel) {
            this.pixel = pixel;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    /**
     * Returns the share card only when it has content with a non-empty picture description, and
     * null otherwise. getPicDesc already turns null into "", and TextUtils.isEmpty treats null and
     * "" alike. So a card whose picDesc is null or "" is hidden, while a picDesc of " " (one
     * space) passes and the card is returned.
     */
    public SharePicVo getSharePicVo() {
        if (sharePicVo == null)
            return null;
        if (sharePicVo.getShareContent() == null)
            return null;
        if (TextUtils.isEmpty(sharePicVo.getShareContent().getPicDesc()))
            return null;
        return sharePicVo;
    }

    public void setSharePicVo(SharePicVo sharePicVo) {
        this.sharePicVo = sharePicVo;
    }

    /**
     * Read through getSharePicVo, which can report null even when this field holds a card.
     */
    private SharePicVo sharePicVo;

    /**
     * Offers no setters, so image, imageRes and shareContent cannot be replaced through methods.
     * They come only from whatever filled the object.
     */
    public static class SharePicVo implements Serializable {
        private String image;
        private String imageRes;
        private ShareContent shareContent;

        public String getImage() {
            return image;
        }

        public String getImageRes() {
            return imageRes;
        }

        public ShareContent getShareContent() {
            return shareContent;
        }

        /**
         * setPicDesc is the only setter here; picTitle, shareTitle and shareDesc can be read but
         * not changed through methods.
         */
        public static class ShareContent implements Serializable {
            private String picTitle;   // 标题
            private String picDesc;  //描述
            private String shareTitle; //图文标题 分享使用
            private String shareDesc;  //图文摘要  分享使用

            /**
             * Returns "" for null, which is the value getSharePicVo's emptiness check relies on.
             * The other three getters return null as stored.
             */
            public String getPicDesc() {
                return picDesc == null ? "" : picDesc;
            }

            public String getPicTitle() {
                return picTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setPicDesc(String picDesc) {
                this.picDesc = picDesc;
            }
        }
    }
}
