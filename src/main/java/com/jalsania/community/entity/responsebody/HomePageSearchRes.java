/*
 * Holds one page of search results as a tree of plain beans. The outer object carries next, a
 * trace id and a list of DataBeanX entries; each entry pairs a template id and name with one
 * DataBean payload. DataBean gathers text, author, position, counters, topics, media and relation
 * flags through further nested bean classes. Nothing is computed except in a few getters that turn
 * null into an empty string or list. Every other getter can return null for an object field, or
 * 0/false for a primitive field that was never set.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.util.ArrayList;
import java.util.List;

public class HomePageSearchRes {

    /**
     * Kept as an opaque String that this class never parses or checks, so whatever was passed to
     * setNext comes back unchanged from getNext, null included.
     */
    private String next;
    private String searchTraceId;
    /**
     * Null until setData is called, and getData adds no fallback, so callers looping over results
     * must check for null themselves; only DataBean.getImages and a few String getters substitute
     * empty values.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public String getNext() {
        return next;
    }

    public String getSearchTraceId() {
        return searchTraceId;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setSearchTraceId(String searchTraceId) {
        this.searchTraceId = searchTraceId;
    }

    /**
     * One result entry. templateId and templateName sit beside the payload rather than inside it,
     * so code choosing how to show an entry reads them here and the content from getData.
     */
    public static class DataBeanX {

        private DataBean data;
        /**
         * A primitive int, so an entry whose template id was never set reads as 0 and cannot be
         * told apart from a real id of 0.
         */
        private int templateId;
        private String templateName;

        public DataBean getData() {
            return data;
        }

        public int getTemplateId() {
            return templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        /**
         * Flat payload used by every result entry, with no grouping of its fields. Fields a given
         * entry leaves unset stay null, 0 or false. Several lists reuse bean types declared
         * elsewhere (HomePageRes.LinkBean, RecommedBean.ImageBean, UserRes.VehicleLabelsBean) as
         * well as AuthorBean.LabelsBean below, so changing those types changes what this payload
         * can hold.
         */
        public static class DataBean {

            private String accountId;
            private String avatar;
            private String avatarBadge;
            private PositionBean position;
            private String router;
            private SumBeanX sum;
            private String name;
            private String title;
            private String descriptionHandled;
            /**
             * Stored as a raw int with no mapping or range check in this class; an unset value
             * reads as 0.
             */
            private int type;
            private String nickname;
            /**
             * Reached through two setter names, setIsAgainEdited and setAgainEdited, and two
             * getter names, isIsAgainEdited and isAgainEdited, all on this one field. A bean
             * mapper using either property name, isAgainEdited or againEdited, therefore reads and
             * writes the same value.
             */
            private boolean isAgainEdited;
            private List<HomePageRes.LinkBean> refUrls;// 外部链接
            private String stid;
            private int id;
            private int level;
            private String content;
            /**
             * A long, so values beyond the int range fit. The class fixes no unit and does no
             * conversion, and an unset value reads as 0.
             */
            private long releasedAt;
            private List<VideosBean> videos;
            private List<RecommedBean.ImageBean> images;
            private TopicBean topic;
            private List<AuthorBean.LabelsBean> labels;//用戶標籤
            private List<UserRes.VehicleLabelsBean> vehicleLabels;//用戶車輛
            private AuthorBean author;
            private AtMeBean atMe;
            /**
             * Kept separate from the single topic field; nothing here copies between topic and
             * topics, so callers must choose which one to read.
             */
            private List<TopicBean> topics;
            private List<CoverBean> cover;

            public String getAccountId() {
                return accountId;
            }

            public AtMeBean getAtMe() {
                return atMe;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public List<CoverBean> getCover() {
                return cover;
            }

            public void setCover(List<CoverBean> cover) {
                this.cover = cover;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAvatarBadge() {
                return avatarBadge;
            }

            public String getDescriptionHandled() {
                return descriptionHandled;
            }

            public int getId() {
                return id;
            }

            public List<AuthorBean.LabelsBean> getLabels() {
                return labels;
            }

            /**
             * Returns a fresh empty ArrayList when no list was set, so callers can loop without a
             * null check. Items added to that empty list are not stored back: images stays null
             * until setImages is called, and the next call returns another new list.
             */
            public List<RecommedBean.ImageBean> getImages() {
                return images == null ? new ArrayList<>() : images;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public PositionBean getPosition() {
                return position;
            }

            public long getReleasedAt() {
                return releasedAt;
            }

            public String getRouter() {
                return router;
            }

            public String getStid() {
                return stid;
            }

            public SumBeanX getSum() {
                return sum;
            }

            /**
             * Turns a null title into "", so display code and String calls never see null here. As
             * a result, setTitle(null), an unset title and an empty title all read back the same
             * way.
             */
            public String getTitle() {
                return title == null ? "" : title;
            }

            public TopicBean getTopic() {
                return topic;
            }

            public List<TopicBean> getTopics() {
                return topics;
            }

            public void setTopics(List<TopicBean> topics) {
                this.topics = topics;
            }

            public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
                return vehicleLabels;
            }

            public int getType() {
                return type;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAtMe(AtMeBean atMe) {
                this.atMe = atMe;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatarBadge(String avatarBadge) {
                this.avatarBadge = avatarBadge;
            }

            public void setDescriptionHandled(String descriptionHandled) {
                this.descriptionHandled = descriptionHandled;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Writes the same field as setAgainEdited; see the field comment for why both names
             * exist.
             */
            public void setIsAgainEdited(boolean againEdited) {
                isAgainEdited = againEdited;
            }

            public void setAgainEdited(boolean againEdited) {
                isAgainEdited = againEdited;
            }

            public void setImages(List<RecommedBean.ImageBean> images) {
                this.images = images;
            }

            public void setLabels(List<AuthorBean.LabelsBean> labels) {
                this.labels = labels;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPosition(PositionBean position) {
                this.position = position;
            }

            public void setReleasedAt(long releasedAt) {
                this.releasedAt = releasedAt;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public void setSum(SumBeanX sum) {
                this.sum = sum;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTopic(TopicBean topic) {
                this.topic = topic;
            }

            public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
                this.vehicleLabels = vehicleLabels;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            public boolean isAgainEdited() {
                return isAgainEdited;
            }

            /**
             * Returns the same field as isAgainEdited, so both getters always agree.
             */
            public boolean isIsAgainEdited() {
                return isAgainEdited;
            }

            public List<HomePageRes.LinkBean> getRefUrls() {
                return refUrls;
            }

            public void setRefUrls(List<HomePageRes.LinkBean> refUrls) {
                this.refUrls = refUrls;
            }

            /**
             * Cover image entry with a resource string and a URL, both returned as set. VideosBean
             * has its own CoverBeanX with the same two fields, but the two are distinct types, so
             * a list of one cannot be assigned to a field expecting the other.
             */
            public static class CoverBean {
                private String imageRes;
                private String imageUrl;

                public String getImageRes() {
                    return imageRes;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageRes(String imageRes) {
                    this.imageRes = imageRes;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }

            /**
             * Five boolean flags, all false until set, so an unset flag and an explicit false look
             * the same.
             */
            public static class AtMeBean {
                private boolean isCollected;
                private boolean isEditable;
                private boolean isFavoured;
                private boolean isFollowed;
                private boolean isFollowedMe;

                public boolean isCollected() {
                    return isCollected;
                }

                public boolean isFollowed() {
                    return isFollowed;
                }

                public boolean isFollowedMe() {
                    return isFollowedMe;
                }

                /**
                 * The accessor names differ by flag. isEditable and isFavoured use
                 * isIs.../setIs..., while the other three use is.../set.... A mapper that derives
                 * property names from accessors therefore sees isEditable and isFavoured for these
                 * two flags, but collected, followed and followedMe for the rest.
                 */
                public boolean isIsEditable() {
                    return isEditable;
                }

                public boolean isIsFavoured() {
                    return isFavoured;
                }

                public void setCollected(boolean collected) {
                    isCollected = collected;
                }

                public void setFollowed(boolean followed) {
                    isFollowed = followed;
                }

                public void setFollowedMe(boolean followedMe) {
                    isFollowedMe = followedMe;
                }

                public void setIsEditable(boolean editable) {
                    isEditable = editable;
                }

                public void setIsFavoured(boolean favoured) {
                    isFavoured = favoured;
                }
            }

            /**
             * Author details nested inside DataBean. DataBean also has its own accountId,
             * nickname, avatar, level, router and labels. Nothing here copies values between the
             * two, so a field may be filled in one place and null in the other.
             */
            public static class AuthorBean {

                private String accountId;
                private String nickname;
                private String avatar;
                private int level;
                private String router;
                private List<LabelsBean> labels;

                public String getAccountId() {
                    return accountId;
                }

                public String getAvatar() {
                    return avatar;
                }

                public List<LabelsBean> getLabels() {
                    return labels;
                }

                public int getLevel() {
                    return level;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getRouter() {
                    return router;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setLabels(List<LabelsBean> labels) {
                    this.labels = labels;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                /**
                 * Used for both DataBean.labels and AuthorBean.labels, so both label lists share
                 * this id-and-name shape; id is an int that reads as 0 when unset.
                 */
                public static class LabelsBean {

                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Holds two coordinate pairs, latitude/longitude and wgs84Latitude/wgs84Longitude,
             * plus address, location and router text. All are Strings the class never parses, so
             * callers must convert them and handle empty or non-numeric text.
             */
            public static class PositionBean {

                private String address;
                private String wgs84Latitude;
                private String wgs84Longitude;
                private String latitude;
                private String location;
                private String longitude;
                private String router;


                public String getAddress() {
                    return address;
                }

                public String getLatitude() {
                    return latitude;
                }

                public String getLocation() {
                    return location;
                }

                public String getLongitude() {
                    return longitude;
                }

                public String getRouter() {
                    return router;
                }

                /**
                 * Only the two wgs84 getters turn null into "". getLatitude and getLongitude still
                 * return null when unset, so code switching between the pairs needs a different
                 * empty check for each.
                 */
                public String getWgs84Latitude() {

                    return wgs84Latitude == null ? "" : wgs84Latitude;
                }

                /**
                 * Same null-to-empty rule as getWgs84Latitude: an empty result means the value was
                 * unset, set to null or set to "".
                 */
                public String getWgs84Longitude() {
                    return wgs84Longitude == null ? "" : wgs84Longitude;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                public void setWgs84Latitude(String wgs84Latitude) {
                    this.wgs84Latitude = wgs84Latitude;
                }

                public void setWgs84Longitude(String wgs84Longitude) {
                    this.wgs84Longitude = wgs84Longitude;
                }
            }

            /**
             * Counters for one entry. All are primitive ints that read as 0 when never set, so a
             * missing count and a real zero look the same, and no value above Integer.MAX_VALUE
             * can be held.
             */
            public static class SumBeanX {

                private int participantNum;
                private int answeredSum;
                private int commentedSum;
                private int collectedSum;
                private int favouredSum;
                private int browsedSum;
                private int contentNum;

                public int getAnsweredSum() {
                    return answeredSum;
                }

                public int getBrowsedSum() {
                    return browsedSum;
                }

                public int getCollectedSum() {
                    return collectedSum;
                }

                public int getCommentedSum() {
                    return commentedSum;
                }

                public int getContentNum() {
                    return contentNum;
                }

                public int getFavouredSum() {
                    return favouredSum;
                }

                public int getParticipantNum() {
                    return participantNum;
                }

                public void setAnsweredSum(int answeredSum) {
                    this.answeredSum = answeredSum;
                }

                public void setBrowsedSum(int browsedSum) {
                    this.browsedSum = browsedSum;
                }

                public void setCollectedSum(int collectedSum) {
                    this.collectedSum = collectedSum;
                }

                public void setCommentedSum(int commentedSum) {
                    this.commentedSum = commentedSum;
                }

                public void setContentNum(int contentNum) {
                    this.contentNum = contentNum;
                }

                public void setFavouredSum(int favouredSum) {
                    this.favouredSum = favouredSum;
                }

                public void setParticipantNum(int participantNum) {
                    this.participantNum = participantNum;
                }
            }

            public static class TopicBean {

                private int id;
                private String name;
                private SumBean sum;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public SumBean getSum() {
                    return sum;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSum(SumBean sum) {
                    this.sum = sum;
                }

                /**
                 * Counter holder for a topic. It is a separate type from SumBeanX and has only
                 * participantNum.
                 */
                public static class SumBean {

                    /**
                     * Typed Object, so it keeps whatever the setter received (a Number, a String
                     * or null) with no conversion. Callers must check its runtime type before
                     * treating it as a count, unlike the int participantNum in SumBeanX.
                     */
                    private Object participantNum;

                    public Object getParticipantNum() {
                        return participantNum;
                    }

                    public void setParticipantNum(Object participantNum) {
                        this.participantNum = participantNum;
                    }
                }
            }

            /**
             * One video: an id, a resolution string, four URL fields and playTime, all Strings
             * returned as set. This class does not choose among the URLs, so picking one and
             * falling back when it is null is up to callers.
             */
            public static class VideosBean {

                private String videoHighUrl;
                private String videoId;
                private String videoRes;
                private String videoSourceUrl;
                private String videoStandardUrl;
                private String videoSuperUrl;
                /**
                 * A String rather than a number, so any duration arithmetic needs the caller to
                 * parse it first.
                 */
                private String playTime;
                /**
                 * Null until setCover is called; unlike DataBean.getImages, getCover gives no
                 * empty-list fallback.
                 */
                private List<VideosBean.CoverBeanX> cover;

                public List<VideosBean.CoverBeanX> getCover() {
                    return cover;
                }

                public String getPlayTime() {
                    return playTime;
                }

                public String getVideoHighUrl() {
                    return videoHighUrl;
                }

                public String getVideoId() {
                    return videoId;
                }

                public String getVideoRes() {
                    return videoRes;
                }

                public String getVideoSourceUrl() {
                    return videoSourceUrl;
                }

                public String getVideoStandardUrl() {
                    return videoStandardUrl;
                }

                public String getVideoSuperUrl() {
                    return videoSuperUrl;
                }

                public void setCover(List<VideosBean.CoverBeanX> cover) {
                    this.cover = cover;
                }

                public void setPlayTime(String playTime) {
                    this.playTime = playTime;
                }

                public void setVideoHighUrl(String videoHighUrl) {
                    this.videoHighUrl = videoHighUrl;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public void setVideoRes(String videoRes) {
                    this.videoRes = videoRes;
                }

                public void setVideoSourceUrl(String videoSourceUrl) {
                    this.videoSourceUrl = videoSourceUrl;
                }

                public void setVideoStandardUrl(String videoStandardUrl) {
                    this.videoStandardUrl = videoStandardUrl;
                }

                public void setVideoSuperUrl(String videoSuperUrl) {
                    this.videoSuperUrl = videoSuperUrl;
                }

                public static class CoverBeanX {

                    private String imageUrl;
                    private String imageRes;

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getImageRes() {
                        return imageRes;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setImageRes(String imageRes) {
                        this.imageRes = imageRes;
                    }
                }
            }

            /**
             * Link entry with title, url, ref and an int level, all returned as set; level reads
             * as 0 when never set.
             */
            public static class RefUrlsBean {

                private String title;
                private String url;
                private int level;
                private String ref;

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
    }
}
