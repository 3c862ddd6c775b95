/*
 * Holds the data of one recommended feed entry as a mutable bean, with nested static classes for
 * the sub-objects it carries. Callers fill an instance through setters and read it back through
 * getters, and no setter checks or changes its argument. Many getters turn a null String into ""
 * and a null List into a fresh empty ArrayList, so readers of those members can skip null checks.
 * The other getters pass null straight through. The expand state is read and written through the
 * two ExpandableStatusFix overrides, and six boolean flags start out true instead of false.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.user.entity.responsebody.UserRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ExpandableStatusFix through getExpanstatus and setExpanstatus, which read and write
 * the expanstatus field and nothing else.
 */
public class RecommedBean implements ExpandableStatusFix {
    /**
     * May stay null; getBadFeedbackOptions covers that by returning an empty list, but that list
     * is not stored here.
     */
    private List<BadFeedbackOptionBean> badFeedbackOptions;
    /**
     * getChannelKey returns "" while this is null, so an unset key and an empty key look the same
     * to callers.
     */
    private String channelKey;
    /**
     * longPicPath and miniPath both read back as "" when null, unlike singlePic and surfacePlot,
     * which are returned as stored.
     */
    private String longPicPath;
    private String miniPath;
    private List<RecommedAttentionBean> recommedAttentionBeans;
    private String videoPixel;
    /**
     * Starts at -1, not 0, so an instance whose setter was never called reports -1 from
     * getRecommendAttentionBeansCurrentPageNo. Code that compares it with page numbers must allow
     * for that value.
     */
    private int recommendAttentionBeansCurrentPageNo = -1;
    private String videoId;
    private String playUrl;
    private String nickname;
    private String playTime;

    private int id;
    /**
     * stid is a String kept apart from the int id, and the two are never derived from each other.
     * getStid returns null when unset, while getId returns 0.
     */
    private String stid;
    private int type;
    private String avatar;
    private String address;
    /**
     * accountId is a String on this bean, while CommentBean keeps its accountId as a long and
     * UserInfoSampleVo keeps its accountId as a String. Moving ids between them needs a
     * conversion.
     */
    private String accountId;
    private String description;
    /**
     * Set apart from description by its own setter. Only this field's getter turns null into "",
     * so getDescription can still return null.
     */
    private String descriptionHandled;
    private String content;
    private String groupId;
    /**
     * Held as a long and returned as stored. auditDescription is a separate String with its own
     * setter, and nothing here links the two.
     */
    private long auditCode;
    private String auditDescription;
    private int index;
    private String singlePic;
    /**
     * getPoiId returns "" for null, so testing for an unset point id means checking isEmpty(), not
     * comparing with null.
     */
    private String poiId;
    private String surfacePlot;
    /**
     * picWidth and picHeight both default to 0 when never set, so a ratio built from them, such as
     * 0 / 0 in int arithmetic, throws ArithmeticException unless zero is checked first.
     */
    private int picWidth;
    private int picHeight;
    /**
     * Starts true, as do isVisibleTime, isShowInfo, isOpenBadFeedback, isShowLocation and
     * isRecommedAttentionVisibility. Every other boolean field in this class starts false.
     */
    private boolean isShowQuestionInfo = true;
    private boolean commentLimit;
    private int showCommentStatus;
    private boolean isProposal;
    private boolean isLockOneV;
    private String targetValue;
    private boolean isEmployees;
    /**
     * getRouter, getUserRouter and getLocationRouter each return "" for null, whereas getRouteName
     * returns routeName as stored, possibly null.
     */
    private String router;
    private int questionProductId;
    private boolean isVerticalVideo;
    private boolean isVertical;
    private String location;
    private long total;
    private long answerSum;
    private long browseSum;
    /**
     * The counters mix widths. collectSum and commentSum are int, so they hold at most 2147483647.
     * total, answerSum, browseSum, favourSum and shareSum are long, and each setter takes the same
     * type as its field.
     */
    private int collectSum;
    private boolean isCollect;
    private long favourSum;
    private boolean isFavour;
    private int commentSum;
    private boolean hasComment;
    private long shareSum;
    private boolean isTop;
    /**
     * releaseTime is a long while realTime is a String. Each has its own setter, and neither is
     * computed from the other here.
     */
    private long releaseTime;
    private int level;
    /**
     * Holds a single CommentBean, not a list. getComment returns null until setComment is called.
     */
    private CommentBean comment;
    private PublicPraiseBean publicPraise;
    private boolean isMySelf;
    private long number;
    private String avatarBadge;
    private boolean isVisibleTime = true;
    /**
     * Accessed through getVehicleLabels and setVehicleLabels, without the m prefix. The getter
     * returns null when unset.
     */
    private List<UserRes.VehicleLabelsBean> mVehicleLabels;
    private String introduction;
    private int operationStyle;
    private boolean isShowInfo=true;
    /**
     * group holds the GroupInfoRes object and groupId is a separate String. Setting one does not
     * update the other, and only getGroupId turns null into "".
     */
    private GroupInfoRes group;
    private int status;
    private String realTime;
    /**
     * Kept apart from hasComment, with its own accessors isHasComment and isHasCommented, so the
     * two flags can disagree.
     */
    private boolean hasCommented;
    private boolean isFold;
    private boolean isEditorial;
    private boolean isBigV;
    private boolean isOneV;
    private TopicBean topic;
    /**
     * getUrlRules returns a new empty list while this is null, so iterating the result is always
     * possible without a null check.
     */
    private List<HomePageRes.LinkBean> urlRules;
    private int marginTop;
    /**
     * Typed as the nested BaseAdapterViewModel, which declares no members. The bean only stores
     * and returns the reference.
     */
    private BaseAdapterViewModel baseAdapterViewModel;
    /**
     * Read and written through getImageBeans and setImageBeans, not through accessors named after
     * the field. The getter returns null when unset.
     */
    private List<ImageBean> images;
    private List<OperationBean> operations;
    /**
     * Public and also exposed through getPublishConfigBean and setPublishConfigBean, so direct
     * field writes and setter calls replace the same reference.
     */
    public ChjCommunityConfigBean.PublishConfigBean mPublishConfigBean;
    private String title;
    /**
     * The four quality variants and playUrl each have their own getter and setter, and none of
     * those getters substitutes "" for null. Callers picking one must null-check each candidate.
     */
    private String videoUrlSuper;
    private String videoUrlHigh;
    private String videoUrlStandard;
    private String videoUrlSource;
    private String routeName;
    private int serverType;
    private String serverTitle;
    private String serverLocation;
    private String serverDescription;
    /**
     * Backs the two ExpandableStatusFix overrides. It starts null, so getExpanstatus returns null
     * until setExpanstatus is called.
     */
    private StatusType expanstatus;
    private int picId;
    private boolean isOpenBadFeedback = true;
    /**
     * Held separately from topic, and setting one leaves the other untouched. getTopics returns
     * null when unset, unlike the list getters that hand back an empty list.
     */
    private List<TopicBean> topics;
    /**
     * Exposed through getFeedCommend and setFeedCommend. That getter can return null even though
     * FeedCommend's own getters never do.
     */
    private FeedCommend mFeedCommend;
    private List<PublicVehiclePraiseOptionsRes> vehiclePraiseOptionsResList;
    private int locationWidth;
    private int locationHeight;
    private String locationRouter;
    private boolean isShowLocation = true;
    private boolean isAttention;
    private boolean isAttentioned;
    private boolean isCliper;
    private boolean isHaveAttentionData;
    /**
     * Public with no getter or setter, so callers read and assign it directly.
     */
    public boolean isQuestionDetail;
    private boolean isShowComment;
    private boolean isShowOperationTitle;
    /**
     * A list of lists. getMainPoints replaces a null outer list with an empty one, but inner lists
     * come back as stored and may be null.
     */
    private List<List<OperationBean>> mainPoints;
    /**
     * Holds boxed Integer values returned as stored. Unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> userIdentities;
    private String userRouter;
    /**
     * Coordinates are kept as Strings, and both getters return "" for null. Double.parseDouble("")
     * throws NumberFormatException, so a parse must check for empty first.
     */
    private String wgs84Latitude;
    private String wgs84Longitude;
    private boolean isRecommedAttentionVisibility = true;
    /**
     * commentEmojiId and commentContent both read back as "" when null, so a missing emoji id and
     * a missing text need no separate null checks.
     */
    private String commentEmojiId;
    private String commentContent;

    public String getAccountId() {
        return accountId;
    }

    public String getAddress() {
        return address;
    }

    public long getAnswerSum() {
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

    public String getAvatarBadge() {
        return avatarBadge;
    }

    /**
     * Each call while the field is null builds a new empty ArrayList. Two calls give different
     * objects, and items added to them are lost. Once a list is set, that same list is returned
     * and changes to it persist.
     */
    public List<BadFeedbackOptionBean> getBadFeedbackOptions() {
        return badFeedbackOptions == null ? new ArrayList<BadFeedbackOptionBean>() : badFeedbackOptions;
    }

    public BaseAdapterViewModel getBaseAdapterViewModel() {
        return baseAdapterViewModel;
    }

    public long getBrowseSum() {
        return browseSum;
    }

    public String getChannelKey() {
        return channelKey == null ? "" : channelKey;
    }

    public int getCollectSum() {
        return collectSum;
    }

    public CommentBean getComment() {
        return comment;
    }

    public String getCommentContent() {
        return commentContent == null ? "" : commentContent;
    }

    public String getCommentEmojiId() {
        return commentEmojiId == null ? "" : commentEmojiId;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public String getContent() {
        return content;
    }

    /**
     * Unlike the other list fields, this one starts as an empty ArrayList, so additions through
     * getCurrentMeComment are kept from the start. setCurrentMeComment replaces the list and can
     * also store null.
     */
    private List<String> currentMeComment = new ArrayList<>();

    public List<String> getCurrentMeComment() {
        return currentMeComment;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHandled() {
        return descriptionHandled == null ? "" : descriptionHandled;
    }

    /**
     * Reads isEditorial. It is the only boolean accessor in the outer class that uses the get
     * prefix instead of is.
     */
    public boolean getEditorial() {
        return isEditorial;
    }

    /**
     * Returns whatever setExpanstatus last stored, or null if it was never called.
     */
    @Override
    public StatusType getExpanstatus() {
        return expanstatus;
    }

    public long getFavourSum() {
        return favourSum;
    }

    public FeedCommend getFeedCommend() {
        return mFeedCommend;
    }

    public GroupInfoRes getGroup() {
        return group;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the images field; there is no accessor pair named for images itself.
     */
    public List<ImageBean> getImageBeans() {
        return images;
    }

    public int getIndex() {
        return index;
    }

    public String getIntroduction() {
        return introduction == null ? "" : introduction;
    }

    public int getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationHeight() {
        return locationHeight;
    }

    public String getLocationRouter() {
        return locationRouter == null ? "" : locationRouter;
    }

    public int getLocationWidth() {
        return locationWidth;
    }

    public String getLongPicPath() {
        return longPicPath == null ? "" : longPicPath;
    }

    /**
     * The empty list returned for a null field is new on each call, so callers should not add to
     * it expecting the bean to change.
     */
    public List<List<OperationBean>> getMainPoints() {
        return mainPoints == null ? new ArrayList<List<OperationBean>>() : mainPoints;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public String getMiniPath() {
        return miniPath == null ? "" : miniPath;
    }

    public String getNickname() {
        return nickname;
    }

    public long getNumber() {
        return number;
    }

    public int getOperationStyle() {
        return operationStyle;
    }

    /**
     * Same null handling as getBadFeedbackOptions: the returned empty list is not stored and
     * changes to it are lost.
     */
    public List<OperationBean> getOperations() {
        return operations == null ? new ArrayList<OperationBean>() : operations;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public int getPicId() {
        return picId;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPoiId() {
        return poiId == null ? "" : poiId;
    }

    public PublicPraiseBean getPublicPraise() {
        return publicPraise;
    }

    public ChjCommunityConfigBean.PublishConfigBean getPublishConfigBean() {
        return mPublishConfigBean;
    }

    public int getQuestionProductId() {
        return questionProductId;
    }

    public String getRealTime() {
        return realTime;
    }

    /**
     * Returns the stored list or null, with no empty-list substitute, unlike getOperations and
     * getUrlRules.
     */
    public List<RecommedAttentionBean> getRecommedAttentionBeans() {
        return recommedAttentionBeans;
    }

    /**
     * Returns -1 for a bean whose page number was never set, because of the field's initializer.
     */
    public int getRecommendAttentionBeansCurrentPageNo() {
        return recommendAttentionBeansCurrentPageNo;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouter() {
        return router == null ? "" : router;
    }

    public String getServerDescription() {
        return serverDescription;
    }

    public String getServerLocation() {
        return serverLocation;
    }

    public String getServerTitle() {
        return serverTitle;
    }

    public int getServerType() {
        return serverType;
    }

    public long getShareSum() {
        return shareSum;
    }

    public int getShowCommentStatus() {
        return showCommentStatus;
    }

    public String getSinglePic() {
        return singlePic;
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

    public String getTargetValue() {
        return targetValue;
    }

    public String getTitle() {
        return title;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public long getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public List<HomePageRes.LinkBean> getUrlRules() {
        return urlRules == null ? new ArrayList<HomePageRes.LinkBean>() : urlRules;
    }

    public List<Integer> getUserIdentities() {
        return userIdentities;
    }

    public String getUserRouter() {
        return userRouter == null ? "" : userRouter;
    }

    public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
        return mVehicleLabels;
    }

    public List<PublicVehiclePraiseOptionsRes> getVehiclePraiseOptionsResList() {
        return vehiclePraiseOptionsResList;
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

    /**
     * A null latitude reads back as "", so a coordinate that was never set and one set to "" look
     * the same here.
     */
    public String getWgs84Latitude() {
        return wgs84Latitude == null ? "" : wgs84Latitude;
    }

    public String getWgs84Longitude() {
        return wgs84Longitude == null ? "" : wgs84Longitude;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public boolean isBigV() {
        return isBigV;
    }

    public boolean isCliper() {
        return isCliper;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isCommentLimit() {
        return commentLimit;
    }

    public boolean isEmployees() {
        return isEmployees;
    }

    public boolean isFavour() {
        return isFavour;
    }

    public boolean isFold() {
        return isFold;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isHasCommented() {
        return hasCommented;
    }

    public boolean isHaveAttentionData() {
        return isHaveAttentionData;
    }

    public boolean isLockOneV() {
        return isLockOneV;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public boolean isOneV() {
        return isOneV;
    }

    public boolean isOpenBadFeedback() {
        return isOpenBadFeedback;
    }

    public boolean isProposal() {
        return isProposal;
    }

    public boolean isRecommedAttentionVisibility() {
        return isRecommedAttentionVisibility;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public boolean isShowInfo() {
        return isShowInfo;
    }

    public boolean isShowLocation() {
        return isShowLocation;
    }

    public boolean isShowOperationTitle() { return isShowOperationTitle;
    }

    public boolean isShowQuestionInfo() {
        return isShowQuestionInfo;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public boolean isVerticalVideo() {
        return isVerticalVideo;
    }

    public boolean isVisibleTime() {
        return isVisibleTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnswerSum(long answerSum) {
        this.answerSum = answerSum;
    }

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

    public void setAvatarBadge(String avatarBadge) {
        this.avatarBadge = avatarBadge;
    }

    public void setBadFeedbackOptions(List<BadFeedbackOptionBean> badFeedbackOptions) {
        this.badFeedbackOptions = badFeedbackOptions;
    }

    public void setBaseAdapterViewModel(BaseAdapterViewModel baseAdapterViewModel) {
        this.baseAdapterViewModel = baseAdapterViewModel;
    }

    public void setBigV(boolean isBigV) {
        this.isBigV = isBigV;
    }

    public void setBrowseSum(long browseSum) {
        this.browseSum = browseSum;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setCliper(boolean cliper) {
        isCliper = cliper;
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

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentEmojiId(String commentEmojiId) {
        this.commentEmojiId = commentEmojiId;
    }

    public void setCommentLimit(boolean commentLimit) {
        this.commentLimit = commentLimit;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentMeComment(List<String> currentMeComment) {
        this.currentMeComment = currentMeComment;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHandled(String descriptionHandled) {
        this.descriptionHandled = descriptionHandled;
    }

    public void setEditorial(boolean isEditorial) {
        this.isEditorial = isEditorial;
    }

    public void setEmployees(boolean employees) {
        isEmployees = employees;
    }

    @Override
    public void setExpanstatus(StatusType expanstatus) {
        this.expanstatus = expanstatus;
    }

    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    public void setFavourSum(long favourSum) {
        this.favourSum = favourSum;
    }

    public void setFeedCommend(FeedCommend feedCommend) {
        mFeedCommend = feedCommend;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setGroup(GroupInfoRes group) {
        this.group = group;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setHasCommented(boolean hasCommented) {
        this.hasCommented = hasCommented;
    }

    public void setHaveAttentionData(boolean haveAttentionData) {
        isHaveAttentionData = haveAttentionData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageBeans(List<ImageBean> images) {
        this.images = images;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationHeight(int locationHeight) {
        this.locationHeight = locationHeight;
    }

    public void setLocationRouter(String locationRouter) {
        this.locationRouter = locationRouter;
    }

    public void setLocationWidth(int locationWidth) {
        this.locationWidth = locationWidth;
    }

    public void setLockOneV(boolean lockOneV) {
        isLockOneV = lockOneV;
    }

    public void setLongPicPath(String longPicPath) {
        this.longPicPath = longPicPath;
    }

    public void setMainPoints(List<List<OperationBean>> mainPoints) {
        this.mainPoints = mainPoints;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setMySelf(boolean mySelf) {
        isMySelf = mySelf;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setOneV(boolean oneV) {
        isOneV = oneV;
    }

    public void setOpenBadFeedback(boolean openBadFeedback) {
        isOpenBadFeedback = openBadFeedback;
    }

    public void setOperationStyle(int operationStyle) {
        this.operationStyle = operationStyle;
    }

    public void setOperations(List<OperationBean> operations) {
        this.operations = operations;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setProposal(boolean proposal) {
        isProposal = proposal;
    }

    public void setPublicPraise(PublicPraiseBean publicPraise) {
        this.publicPraise = publicPraise;
    }

    public void setPublishConfigBean(ChjCommunityConfigBean.PublishConfigBean publishConfigBean) {
        mPublishConfigBean = publishConfigBean;
    }

    public void setQuestionProductId(int questionProductId) {
        this.questionProductId = questionProductId;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public void setRecommedAttentionBeans(List<RecommedAttentionBean> recommedAttentionBeans) {
        this.recommedAttentionBeans = recommedAttentionBeans;
    }

    public void setRecommedAttentionVisibility(boolean recommedAttentionVisibility) {
        isRecommedAttentionVisibility = recommedAttentionVisibility;
    }

    public void setRecommendAttentionBeansCurrentPageNo(int recommendAttentionBeansCurrentPageNo) {
        this.recommendAttentionBeansCurrentPageNo = recommendAttentionBeansCurrentPageNo;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setServerDescription(String serverDescription) {
        this.serverDescription = serverDescription;
    }

    public void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    public void setServerTitle(String serverTitle) {
        this.serverTitle = serverTitle;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setShareSum(long shareSum) {
        this.shareSum = shareSum;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    public void setShowCommentStatus(int showCommentStatus) {
        this.showCommentStatus = showCommentStatus;
    }

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    public void setShowLocation(boolean showLocation) {
        isShowLocation = showLocation;
    }

    public void setShowOperationTitle(boolean showOperationTitle) {
        isShowOperationTitle = showOperationTitle;
    }

    public void setShowQuestionInfo(boolean showQuestionInfo) {
        isShowQuestionInfo = showQuestionInfo;
    }

    public void setSinglePic(String singlePic) {
        this.singlePic = singlePic;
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

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Writes surfacePlot, the same field that setSurfacePlot writes and getSurfacePlot reads.
     * Whichever of the two setters runs last decides the stored value.
     */
    public void setThumbPic(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public void setTime(String time) {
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

    public void setTotal(long total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrlRules(List<HomePageRes.LinkBean> urlRules) {
        this.urlRules = urlRules;
    }

    public void setUserIdentities(List<Integer> userIdentities) {
        this.userIdentities = userIdentities;
    }

    public void setUserRouter(String userRouter) {
        this.userRouter = userRouter;
    }

    public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
        mVehicleLabels = vehicleLabels;
    }

    public void setVehiclePraiseOptionsResList(List<PublicVehiclePraiseOptionsRes> vehiclePraiseOptionsResList) {
        this.vehiclePraiseOptionsResList = vehiclePraiseOptionsResList;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setVerticalVideo(boolean verticalVideo) {
        isVerticalVideo = verticalVideo;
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

    public void setVisibleTime(boolean visibleTime) {
        isVisibleTime = visibleTime;
    }

    public void setWgs84Latitude(String wgs84Latitude) {
        this.wgs84Latitude = wgs84Latitude;
    }

    public void setWgs84Longitude(String wgs84Longitude) {
        this.wgs84Longitude = wgs84Longitude;
    }

    /**
     * Holds one comment preview with numeric account and comment ids and string avatar, nickname
     * and text. Only the nickname getter guards against null.
     */
    public static class CommentBean {
        private long accountId;
        private long commentId;
        private String avatar;
        private String nickname;
        private String comment;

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

        /**
         * Stores "" into the field when it is null and then returns it, so after the first read
         * the field is no longer null. A later setNickname(null) makes it null again until the
         * next read.
         */
        public String getNickname() {
            if (nickname == null) {
                nickname = "";
            }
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
     * Only getCliperUrl substitutes "" for null. imageRes, imageUrl and thumbnail are returned as
     * stored and may be null.
     */
    public static class ImageBean {
        private String cliperUrl;
        private String imageRes;
        private String imageUrl;
        private String thumbnail;

        public String getImageRes() {
            return imageRes;
        }

        public void setImageRes(String imageRes) {
            this.imageRes = imageRes;
        }

        public String getCliperUrl() {
            return cliperUrl == null ? "" : cliperUrl;
        }

        public void setCliperUrl(String cliperUrl) {
            this.cliperUrl = cliperUrl;
        }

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
    }

    /**
     * Each of its four getters returns "" for null, so a caller holding a non-null instance can
     * use the values directly. OperationBean stores two of these, and those references themselves
     * can be null.
     */
    public static class AppointShowBean {
        private String title;
        private String action;
        private String url;
        private String buttonTitle;

        public String getAction() {
            return action == null ? "" : action;
        }

        public String getButtonTitle() {
            return buttonTitle == null ? "" : buttonTitle;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Declares no fields or methods; the outer bean keeps a reference typed with it.
     */
    public static class BaseAdapterViewModel {
    }

    /**
     * Holds two name and content pairs in fields whose names start with a capital letter. Each
     * getter returns "" for null, and each setter assigns the matching capitalized field.
     */
    public static class FeedCommend {
        private String CommendName1;
        private String CommendName2;
        private String CommendContent1;
        private String CommendContent2;

        public String getCommendContent1() {
            return CommendContent1 == null ? "" : CommendContent1;
        }

        public String getCommendContent2() {
            return CommendContent2 == null ? "" : CommendContent2;
        }

        public String getCommendName1() {
            return CommendName1 == null ? "" : CommendName1;
        }

        public String getCommendName2() {
            return CommendName2 == null ? "" : CommendName2;
        }

        public void setCommendContent1(String commendContent1) {
            CommendContent1 = commendContent1;
        }

        public void setCommendContent2(String commendContent2) {
            CommendContent2 = commendContent2;
        }

        public void setCommendName1(String commendName1) {
            CommendName1 = commendName1;
        }

        public void setCommendName2(String commendName2) {
            CommendName2 = commendName2;
        }
    }

    /**
     * Most String getters here return "" for null, but getStid, getRecommendId and getSubTitle
     * return the stored value as is. The list getter and both AppointShowBean getters follow their
     * own rules, described below.
     */
    public static class OperationBean {
        /**
         * chineseLiveUrl and englishLiveUrl have getters that return "" for null, but this class
         * declares no setters for them.
         */
        private String chineseLiveUrl;
        private String englishLiveUrl;

        public String getChineseLiveUrl() {
            return chineseLiveUrl == null ? "" : chineseLiveUrl;
        }

        public String getEnglishLiveUrl() {
            return englishLiveUrl == null ? "" : englishLiveUrl;
        }

        /**
         * liveId, the three timestamps and mp4Url are read through getters only; no setter for
         * them appears in this class. The timestamps are longs and default to 0 when never filled.
         */
        private int liveId;
        private String stid;
        private long beginTimeStamp;
        private long endTimeStamp;
        private long serviceTimeStamp;
        private String mp4Url;

        public long getBeginTimeStamp() {
            return beginTimeStamp;
        }

        public long getEndTimeStamp() {
            return endTimeStamp;
        }

        public long getServiceTimeStamp() {
            return serviceTimeStamp;
        }

        private String productId;
        private String name;
        private String subTitle;
        private List<UserInfoSampleVo> participator;
        /**
         * participantsNum and contentNum are Strings, so an unset value reads back as "" rather
         * than 0. Any numeric use needs a parse that handles "".
         */
        private String participantsNum;
        private String imageRes;
        private String videoUrl;
        private String recommendId;
        private String contentNum;
        /**
         * The main and second button titles and websites each return "" for null, so a missing
         * button reads as empty text instead of throwing.
         */
        private String mainButtonTitle;
        private String mainButtonWebsite;
        private String secondButtonTitle;
        private String secondButtonWebsite;
        private String website;
        private String image;
        private String operationContentId;
        /**
         * mark and type are ints with setters and default to 0. Nothing here restricts their
         * range.
         */
        private int mark;
        private int type;
        /**
         * hasAppointed and hasAppointedShow have setters, while hasAppointmentModule and
         * toAppointShow are only read here. Both show getters return null when unset, so check the
         * reference before calling its null-safe getters.
         */
        private boolean hasAppointmentModule;
        private boolean hasAppointed;
        private AppointShowBean hasAppointedShow;
        private AppointShowBean toAppointShow;

        public String getStid() {
            return stid;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getContentNum() {
            return contentNum == null ? "" : contentNum;
        }

        public AppointShowBean getHasAppointedShow() {
            return hasAppointedShow;
        }

        public AppointShowBean getToAppointShow() {
            return toAppointShow;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getImageRes() {
            return imageRes == null ? "" : imageRes;
        }

        public String getOperationContentId() {
            return operationContentId == null ? "" : operationContentId;
        }

        public int getType() {
            return type;
        }

        public boolean isHasAppointed() {
            return hasAppointed;
        }

        public boolean isHasAppointmentModule() {
            return hasAppointmentModule;
        }

        public int getLiveId() {
            return liveId;
        }

        public int getMark() {
            return mark;
        }

        public String getMp4Url() {
            return mp4Url == null ? "" : mp4Url;
        }

        public String getMainButtonTitle() {
            return mainButtonTitle == null ? "" : mainButtonTitle;
        }

        public String getMainButtonWebsite() {
            return mainButtonWebsite == null ? "" : mainButtonWebsite;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getParticipantsNum() {
            return participantsNum == null ? "" : participantsNum;
        }

        /**
         * Returns a new empty ArrayList while participator is null, so additions to that result
         * are not kept. A list set through setParticipator is returned itself.
         */
        public List<UserInfoSampleVo> getParticipator() {
            return participator == null ? new ArrayList<UserInfoSampleVo>() : participator;
        }

        public String getProductId() {
            return productId == null ? "" : productId;
        }

        public String getSecondButtonTitle() {
            return secondButtonTitle == null ? "" : secondButtonTitle;
        }

        public String getSecondButtonWebsite() {
            return secondButtonWebsite == null ? "" : secondButtonWebsite;
        }

        public String getWebsite() {
            return website == null ? "" : website;
        }

        public void setImageRes(String imageRes) {
            this.imageRes = imageRes;
        }

        public String getVideoUrl() {
            return videoUrl == null ? "" : videoUrl;
        }

        public void setParticipator(List<UserInfoSampleVo> participator) {
            this.participator = participator;
        }

        public void setHasAppointedShow(AppointShowBean hasAppointedShow) {
            this.hasAppointedShow = hasAppointedShow;
        }

        public void setHasAppointed(boolean hasAppointed) {
            this.hasAppointed = hasAppointed;
        }

        public void setOperationContentId(String operationContentId) {
            this.operationContentId = operationContentId;
        }

        public void setContentNum(String contentNum) {
            this.contentNum = contentNum;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setParticipantsNum(String participantsNum) {
            this.participantsNum = participantsNum;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * Holds an account id and avatar as Strings, and both getters return "" for null. The
     * accountId here is a String, unlike CommentBean's long accountId.
     */
    public static class UserInfoSampleVo {
        private String accountId;
        private String avatar;

        public String getAccountId() {
            return accountId == null ? "" : accountId;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
