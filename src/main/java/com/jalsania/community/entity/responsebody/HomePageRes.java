/*
 * Holds one page of a feed-style listing response as a mutable data object filled through setters
 * and read through getters, with no logic beyond that. The outer class carries the paging figures
 * and a list of ResultsBean items. Each item bundles one entry's text, author, media, counters,
 * flags and location, and points to nested CommentBean and LinkBean values. Several getters
 * replace a null field with an empty String or a fresh empty list. Callers can then read those
 * fields without null checks, but they cannot tell an absent value from an empty one.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageRes {


    /**
     * Kept as a plain String; nothing in this class reads or interprets it.
     */
    private String next;
    private int pageCount;
    /**
     * pageNo, pageSize and pageCount are stored as given; nothing here checks that pageNo lies
     * within pageCount or that the counts agree with results.size().
     */
    private int pageNo;
    private int pageSize;
    /**
     * There is no setter for this field, so the methods shown never assign it, and getRefreshStr
     * falls back to "" until it is set by other means.
     */
    private String refreshStr;
    private List<ResultsBean> results;
    private String searchTraceId;
    /**
     * Both total (long) and totalCount (int) hold a count, at different widths. Nothing keeps them
     * equal, and total has no setter, so getTotal returns 0 unless the field is assigned outside
     * these methods.
     */
    private long total;
    private int totalCount;
    private String version;


    public String getNext() {
        return next;
    }


    public int getPageCount() {
        return pageCount;
    }


    public int getPageNo() {
        return pageNo;
    }


    public int getPageSize() {
        return pageSize;
    }


    public String getRefreshStr() {
        // A null value becomes "", so string methods can be called on the result directly; an
        // unset value and a genuinely empty one look the same to callers.
        if (refreshStr == null) return "";
        return refreshStr;
    }


    /**
     * Unlike the list getters in ResultsBean, this one has no null fallback: it returns null until
     * setResults is called. Otherwise it returns the stored reference itself, so a caller that
     * edits the list edits this object's list.
     */
    public List<ResultsBean> getResults() {
        return results;
    }


    public String getSearchTraceId() {
        return searchTraceId;
    }


    public long getTotal() {
        return total;
    }


    public int getTotalCount() {
        return totalCount;
    }


    public String getVersion() {
        return version;
    }


    public void setNext(String next) {
        this.next = next;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * Stores the given reference as is; later changes the caller makes to that list show through
     * getResults, and null is accepted.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public void setSearchTraceId(String searchTraceId) {
        this.searchTraceId = searchTraceId;
    }


    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One entry of the page. Its String and list fields fall into two groups: some getters return
     * the raw field, which may be null, while badFeedbackOptions, descriptionHandled,
     * introduction, locationRouter, miniPath, operations, poiId, router, urlRules, userRouter and
     * the two coordinates are null-guarded.
     */
    public static class ResultsBean {
        private String accountId;
        private String address;
        private int answerSum;
        /**
         * Held as a long next to the free-text auditDescription; the class never maps one to the
         * other.
         */
        private long auditCode;
        private String auditDescription;
        private String avatar;
        private List<BadFeedbackOptionBean> badFeedbackOptions;
        /**
         * The counters use mixed widths: browseSum, commentSum, favourSum and shareSum are long,
         * while answerSum and collectSum are int. Changing a type changes the setter and getter
         * signatures as well.
         */
        private long browseSum;
        private int collectSum;
        /**
         * A single nested comment; its CommentBean holds the commenter's accountId as a long,
         * whereas this class holds accountId as a String.
         */
        private CommentBean comment;
        private boolean commentLimit;
        private long commentSum;
        private String content;
        private String description;
        /**
         * Kept beside description as a separate field; only this one gets the "" fallback in its
         * getter.
         */
        private String descriptionHandled;
        private long favourSum;
        private GroupInfoRes group;
        private int id;
        private List<String> imageUrls;
        private List<RecommedBean.ImageBean> images;
        private String introduction;
        /**
         * isAttention and isAttentioned are independent flags with separate accessors; setting one
         * never touches the other.
         */
        private boolean isAttention;
        private boolean isAttentioned;
        private boolean isCollect;
        private boolean isEditorial;
        private boolean isFavour;
        private boolean isOpenBadFeedback;
        private boolean isProposal;
        private boolean isShowOperationTitle;
        private boolean isTop;
        private boolean isVertical;
        private PublicPraiseBean iwomVo;
        private int level;
        private String location;
        private String locationRouter;
        private String miniPath;
        private String nickname;
        private CommunityOperationBean operation;
        private List<RecommedBean.OperationBean> operations;
        private int picId;
        private String playTime;
        private String poiId;
        private int questionProductId;
        /**
         * Stored as a raw long; this class applies no time unit or conversion to it.
         */
        private long releaseTime;
        private String router;
        private long shareSum;
        private int status;
        private String stid;
        private String surfacePlot;
        private String title;
        private TopicBean topic;
        private List<TopicBean> topics;
        private int type;
        private List<LinkBean> urlRules;
        private List<Integer> userIdentities;
        private UserRes userInfoVo;
        /**
         * There is no setter for this list, so getUserInfoVos returns null unless the field is
         * filled by means other than the methods shown.
         */
        private List<RecommendAttentionsRes.ResultsBean> userInfoVos;
        private String userRouter;
        private String videoId;
        private String videoPixel;
        private String videoUrlHigh;
        private String videoUrlSource;
        private String videoUrlStandard;
        private String videoUrlSuper;
        /**
         * Coordinates are kept as Strings, unparsed; both getters return "" when the value is
         * null, so parse only after checking for an empty result.
         */
        private String wgs84Latitude;
        private String wgs84Longitude;

        public String getAccountId() {
            return accountId;
        }


        public String getAddress() {
            return address;
        }


        public int getAnswerSum() {
            return answerSum;
        }


        public long getAuditCode() {
            return auditCode;
        }


        public String getAuditDescription() {
            return auditDescription;
        }


        public String getAvatar() {
            return avatar;
        }


        public List<BadFeedbackOptionBean> getBadFeedbackOptions() {
            // Each call on a null field builds a new empty list that is not stored, so anything a
            // caller adds to it is lost and the field stays null. Call setBadFeedbackOptions to
            // keep items.
            if (badFeedbackOptions == null) return new ArrayList<>();
            return badFeedbackOptions;
        }


        public long getBrowseSum() {
            return browseSum;
        }


        public int getCollectSum() {
            return collectSum;
        }


        public CommentBean getComment() {
            return comment;
        }


        public long getCommentSum() {
            return commentSum;
        }


        public String getContent() {
            return content;
        }


        public String getDescription() {
            return description;
        }


        public String getDescriptionHandled() {
            if (descriptionHandled == null) return "";
            return descriptionHandled;
        }


        public long getFavourSum() {
            return favourSum;
        }


        public GroupInfoRes getGroup() {
            return group;
        }


        public int getId() {
            return id;
        }


        public List<String> getImageUrls() {
            // No null fallback here, unlike getOperations and getUrlRules; this may return null.
            return imageUrls;
        }


        public List<RecommedBean.ImageBean> getImages() {
            return images;
        }


        public String getIntroduction() {
            // Same null-to-empty rule as the other guarded String getters, written with braces.
            if (introduction == null) {
                return "";
            }
            return introduction;
        }


        public PublicPraiseBean getIwomVo() {
            return iwomVo;
        }


        public int getLevel() {
            return level;
        }


        public String getLocation() {
            return location;
        }


        public String getLocationRouter() {
            // locationRouter, router and userRouter all follow the same rule: null reads back as
            // "".
            if (locationRouter == null) return "";
            return locationRouter;
        }


        public String getMiniPath() {
            if (miniPath == null) return "";
            return miniPath;
        }


        public String getNickname() {
            return nickname;
        }


        public CommunityOperationBean getOperation() {
            return operation;
        }


        public List<RecommedBean.OperationBean> getOperations() {
            // Like getBadFeedbackOptions, the fallback list is new on every call and never stored.
            if (operations == null) return new ArrayList<>();
            return operations;
        }


        public int getPicId() {
            return picId;
        }


        public String getPlayTime() {
            return playTime;
        }

        public String getPoiId() {
            // A missing poiId reads as "" rather than null, so an emptiness check is the way to
            // detect it.
            if (poiId == null) {
                return "";
            }
            return poiId;
        }


        public int getQuestionProductId() {
            return questionProductId;
        }


        public long getReleaseTime() {
            return releaseTime;
        }


        public String getRouter() {
            if (router == null) return "";
            return router;
        }


        public long getShareSum() {
            return shareSum;
        }


        public int getStatus() {
            return status;
        }


        public String getStid() {
            return stid;
        }


        public String getSurfacePlot() {
            return surfacePlot;
        }


        public String getTitle() {
            return title;
        }


        public TopicBean getTopic() {
            return topic;
        }


        /**
         * Returns the stored list or null; the single topic field and this topics list are kept
         * separately and never synced.
         */
        public List<TopicBean> getTopics() {
            return topics;
        }


        public int getType() {
            return type;
        }


        public List<LinkBean> getUrlRules() {
            // A null urlRules reads as a new empty list, so callers can loop over it directly; as
            // with the other list fallbacks, the empty list is not kept.
            if (urlRules == null) return new ArrayList<>();
            return urlRules;
        }


        public List<Integer> getUserIdentities() {
            return userIdentities;
        }


        public UserRes getUserInfoVo() {
            return userInfoVo;
        }


        public List<RecommendAttentionsRes.ResultsBean> getUserInfoVos() {
            return userInfoVos;
        }


        public String getUserRouter() {
            if (userRouter == null) return "";
            return userRouter;
        }


        public String getVideoId() {
            return videoId;
        }


        public String getVideoPixel() {
            return videoPixel;
        }


        public String getVideoUrlHigh() {
            return videoUrlHigh;
        }


        public String getVideoUrlSource() {
            return videoUrlSource;
        }


        public String getVideoUrlStandard() {
            return videoUrlStandard;
        }


        public String getVideoUrlSuper() {
            return videoUrlSuper;
        }


        public String getWgs84Latitude() {
            if (wgs84Latitude == null) return "";
            return wgs84Latitude;
        }


        public String getWgs84Longitude() {
            if (wgs84Longitude == null) return "";
            return wgs84Longitude;
        }


        /**
         * The field is named isAttention, but under JavaBeans naming the accessor pair
         * isAttention/setAttention forms a property called "attention". Tools that bind by
         * accessors see that name, and tools that bind by fields see "isAttention". The same split
         * applies to every is-prefixed boolean field here.
         */
        public boolean isAttention() {
            return isAttention;
        }


        public boolean isAttentioned() {
            return isAttentioned;
        }


        public boolean isCollect() {
            return isCollect;
        }


        /**
         * commentLimit is the exception to that split: the field has no "is" prefix, so the
         * accessor pair isCommentLimit/setCommentLimit and the field share the name
         * "commentLimit".
         */
        public boolean isCommentLimit() {
            return commentLimit;
        }


        public boolean isEditorial() {
            return isEditorial;
        }


        public boolean isFavour() {
            return isFavour;
        }


        public boolean isOpenBadFeedback() {
            return isOpenBadFeedback;
        }


        public boolean isProposal() {
            return isProposal;
        }


        public boolean isShowOperationTitle() {
            return isShowOperationTitle;
        }


        public boolean isTop() {
            return isTop;
        }


        public boolean isVertical() {
            return isVertical;
        }


        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAnswerSum(int answerSum) {
            this.answerSum = answerSum;
        }


        /**
         * Assigns the is-prefixed field without this., which works because the parameter name
         * attention differs from the field name.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setAttentioned(boolean attentioned) {
            isAttentioned = attentioned;
        }

        public void setAuditCode(long auditCode) {
            this.auditCode = auditCode;
        }

        public void setAuditDescription(String auditDescription) {
            this.auditDescription = auditDescription;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        /**
         * Accepts null; getBadFeedbackOptions then reports an empty list rather than null.
         */
        public void setBadFeedbackOptions(List<BadFeedbackOptionBean> badFeedbackOptions) {
            this.badFeedbackOptions = badFeedbackOptions;
        }

        public void setBrowseSum(long browseSum) {
            this.browseSum = browseSum;
        }

        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        public void setCollectSum(int collectSum) {
            this.collectSum = collectSum;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public void setCommentLimit(boolean commentLimit) {
            this.commentLimit = commentLimit;
        }

        public void setCommentSum(long commentSum) {
            this.commentSum = commentSum;
        }


        public void setContent(String content) {
            this.content = content;
        }


        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Storing null here is later read back as "" by getDescriptionHandled.
         */
        public void setDescriptionHandled(String descriptionHandled) {
            this.descriptionHandled = descriptionHandled;
        }

        public void setEditorial(boolean editorial) {
            isEditorial = editorial;
        }

        public void setFavour(boolean favour) {
            isFavour = favour;
        }

        public void setFavourSum(long favourSum) {
            this.favourSum = favourSum;
        }


        public void setGroup(GroupInfoRes group) {
            this.group = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setImages(List<RecommedBean.ImageBean> images) {
            this.images = images;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIwomVo(PublicPraiseBean iwomVo) {
            this.iwomVo = iwomVo;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLocationRouter(String locationRouter) {
            this.locationRouter = locationRouter;
        }

        public void setMiniPath(String miniPath) {
            this.miniPath = miniPath;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenBadFeedback(boolean openBadFeedback) {
            isOpenBadFeedback = openBadFeedback;
        }

        public void setOperation(CommunityOperationBean operation) {
            this.operation = operation;
        }

        /**
         * A null value set here reads back as a new empty list from getOperations.
         */
        public void setOperations(List<RecommedBean.OperationBean> operations) {
            this.operations = operations;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public void setProposal(boolean proposal) {
            isProposal = proposal;
        }

        public void setQuestionProductId(int questionProductId) {
            this.questionProductId = questionProductId;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public void setShareSum(long shareSum) {
            this.shareSum = shareSum;
        }

        public void setShowOperationTitle(boolean showOperationTitle) {
            isShowOperationTitle = showOperationTitle;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setSurfacePlot(String surfacePlot) {
            this.surfacePlot = surfacePlot;
        }


        public void setTitle(String title) {
            this.title = title;
        }


        public void setTop(boolean top) {
            isTop = top;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public void setTopics(List<TopicBean> topics) {
            this.topics = topics;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A null value set here reads back as a new empty list from getUrlRules.
         */
        public void setUrlRules(List<LinkBean> urlRules) {
            this.urlRules = urlRules;
        }

        public void setUserIdentities(List<Integer> userIdentities) {
            this.userIdentities = userIdentities;
        }

        public void setUserInfoVo(UserRes userInfoVo) {
            this.userInfoVo = userInfoVo;
        }


        public void setUserRouter(String userRouter) {
            this.userRouter = userRouter;
        }

        public void setVertical(boolean vertical) {
            isVertical = vertical;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoPixel(String videoPixel) {
            this.videoPixel = videoPixel;
        }

        public void setVideoUrlHigh(String videoUrlHigh) {
            this.videoUrlHigh = videoUrlHigh;
        }

        public void setVideoUrlSource(String videoUrlSource) {
            this.videoUrlSource = videoUrlSource;
        }

        public void setVideoUrlStandard(String videoUrlStandard) {
            this.videoUrlStandard = videoUrlStandard;
        }

        public void setVideoUrlSuper(String videoUrlSuper) {
            this.videoUrlSuper = videoUrlSuper;
        }


        /**
         * The value is stored unvalidated; any String, including a non-numeric one, is kept as
         * given.
         */
        public void setWgs84Latitude(String wgs84Latitude) {
            this.wgs84Latitude = wgs84Latitude;
        }

        public void setWgs84Longitude(String wgs84Longitude) {
            this.wgs84Longitude = wgs84Longitude;
        }

    }

    /**
     * A nested comment summary. None of its getters has a null fallback, so avatar, comment and
     * nickname may come back null.
     */
    public static class CommentBean {
        /**
         * A long here, whereas ResultsBean.accountId is a String; copying between the two needs an
         * explicit conversion.
         */
        private long accountId;
        private String avatar;
        private String comment;
        private long commentId;
        private String nickname;

        public long getAccountId() {
            return accountId;
        }


        public String getAvatar() {
            return avatar;
        }


        public String getComment() {
            return comment;
        }


        public long getCommentId() {
            return commentId;
        }


        public String getNickname() {
            return nickname;
        }


        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


    }

    /**
     * Of the classes here, only this one implements Serializable. Its fields are an int and
     * Strings, so an instance can go through Java serialization, while HomePageRes and ResultsBean
     * cannot be written that way as they stand.
     */
    public static class LinkBean implements Serializable {
        /**
         * Like the other fields of LinkBean, level is stored and returned as given; nothing here
         * limits its range.
         */
        private int level;
        private String ref;
        private String title;
        private String url;

        public int getLevel() {
            return level;
        }


        public String getRef() {
            return ref;
        }


        public String getTitle() {
            return title;
        }


        public String getUrl() {
            return url;
        }


        public void setLevel(int level) {
            this.level = level;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
