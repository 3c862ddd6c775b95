/*
 * Holds the data for publishing content as a tree of plain getter/setter beans. The top-level
 * object carries an optional answer, post, question or topic section plus a product id. Each
 * section points at shared media beans (PicBean, VideoBean, CustomGraphic, IwomBean), and several
 * sections reuse PicBean.ImagesBean for images. Nothing here checks which sections are filled or
 * calls other code: callers build the tree through setters and readers walk it through getters. A
 * few getters return an empty string or empty list in place of null, so those fields can read
 * differently from their stored values. Every type declared here implements Serializable.
 */
package com.jalsania.community.entity.requestbody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishReq implements Serializable {
    /**
     * Each of the four section fields starts null and is independent of the others. The class
     * neither requires one to be set nor forbids setting several at once, so a reader has to
     * null-check every section before walking into it.
     */
    private AnswerBean answer;
    private PostBean post;
    /**
     * Top-level product id. CustomGraphic keeps its own productId, and the media beans keep a
     * questionProductId; this class never copies one of these into another.
     */
    private String productId;
    private QuestionBean question;
    private TopicBean topic;

    public AnswerBean getAnswer() {
        return answer;
    }

    public PostBean getPost() {
        return post;
    }

    public String getProductId() {
        return productId;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    /**
     * Answer section whose media is held either as an image group (pic) or as a video. Both start
     * null, and nothing here stops both from being set together.
     */
    public static class AnswerBean implements Serializable {
        private PicBean pic;
        private VideoBean video;

        public PicBean getPic() {
            return pic;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }

    /**
     * Post section with four payload shapes, each in its own field and all null by default. Which
     * one is read is left entirely to the caller.
     */
    public static class PostBean implements Serializable {
        private CustomGraphic customGraphic;
        private IwomBean iwom;
        private PicBean pic;
        private VideoBean video;

        public CustomGraphic getCustomGraphic() {
            return customGraphic;
        }

        public IwomBean getIwom() {
            return iwom;
        }

        public PicBean getPic() {
            return pic;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setCustomGraphic(CustomGraphic customGraphic) {
            this.customGraphic = customGraphic;
        }

        public void setIwom(IwomBean iwom) {
            this.iwom = iwom;
        }

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }

    /**
     * Question section. Unlike AnswerBean, it keeps images directly as a list of
     * PicBean.ImagesBean rather than inside a PicBean. Address, coordinate and group fields are
     * therefore reachable only through its video, if one is set.
     */
    public static class QuestionBean implements Serializable {
        private String content;
        /**
         * Null until set. The getter returns this same list reference, so elements added through
         * it become part of the bean.
         */
        private List<PicBean.ImagesBean> images;
        private String name;
        private VideoBean video;

        public String getContent() {
            return content;
        }

        public List<PicBean.ImagesBean> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(List<PicBean.ImagesBean> images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }

    /**
     * Topic section holding only a name. It is a different type from the response-side TopicBean
     * that CustomGraphic.trashTopics uses.
     */
    public static class TopicBean implements Serializable {
        private String name;

        /**
         * Returns "" when the name is null, so callers can use string methods without a null
         * check. setName still stores null as given, so the raw field and this getter can differ.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Video payload: cover, duration, id, resolution and URL source, plus the same address,
     * coordinate, group, question-time and product fields that PicBean has, with the same types.
     */
    public static class VideoBean implements Serializable {
        private String address;
        private String content;
        private String cover;
        /**
         * Duration is stored as a String; the bean does no parsing or unit checking.
         */
        private String duration;
        private NoaLogInfoBean groupFeedback;
        private String groupId;
        /**
         * Latitude and longitude are primitive doubles, so an unset coordinate reads as 0.0 rather
         * than null and cannot be told apart from a real 0.0. CustomGraphic holds the same
         * coordinates as Strings, so copying between the two needs a conversion step.
         */
        private double latitude;
        private String location;
        private double longitude;
        private String poiId;
        /**
         * Boxed Long so it can be null when unset. Assigning the getter's result to a primitive
         * long unboxes it and throws NullPointerException if nothing was set.
         */
        private Long questionHappenTime;
        private String questionProductId;
        /**
         * Null until set; the getter hands back the stored list itself rather than a copy made
         * here.
         */
        private List<String> topicProductIdList;
        private String videoId;
        private String videoRes;
        private String videoUrlSource;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getDuration() {
            return duration;
        }

        public NoaLogInfoBean getGroupFeedback() {
            return groupFeedback;
        }

        public String getGroupId() {
            // Substitutes "" for a null group id. The other string getters in this bean return
            // null as stored.
            return groupId == null ? "" : groupId;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public double getLongitude() {
            return longitude;
        }

        public Long getQuestionHappenTime() {
            return questionHappenTime;
        }

        public String getQuestionProductId() {
            return questionProductId;
        }

        public List<String> getTopicProductIdList() {
            return topicProductIdList;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoRes() {
            return videoRes;
        }

        public String getVideoUrlSource() {
            return videoUrlSource;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setGroupFeedback(NoaLogInfoBean groupFeedback) {
            this.groupFeedback = groupFeedback;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public void setQuestionHappenTime(Long questionHappenTime) {
            this.questionHappenTime = questionHappenTime;
        }

        public void setQuestionProductId(String questionProductId) {
            this.questionProductId = questionProductId;
        }

        public void setTopicProductIdList(List<String> topicProductIdList) {
            this.topicProductIdList = topicProductIdList;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoRes(String videoRes) {
            this.videoRes = videoRes;
        }

        public void setVideoUrlSource(String videoUrlSource) {
            this.videoUrlSource = videoUrlSource;
        }
    }

    /**
     * Record of integer scores, two lists of dimension entries, vehicle and city strings, a
     * delivery number and two double consumption figures. String fields start as "" and numbers as
     * 0, so a new instance reads empty rather than null everywhere except the two dimension lists.
     */
    public static class IwomBean implements Serializable {
        private int buyCarScore;
        /**
         * Both dimension lists start null, unlike the string fields, so code iterating them must
         * check for null first.
         */
        private List<DimensionsBean> coreDimensions;
        /**
         * Primitive long that reads 0 when unset. The bean stores whatever number it is given
         * without interpreting it.
         */
        private long deliveryAt;
        private int deliveryScore;
        private List<DimensionsBean> dimensions;
        private double electricityWear;
        private double oilWear;
        /**
         * String fields from here on start as "", so their getters return "" until a setter
         * replaces them. The setters do not guard against null: setTitle(null) stores null, and
         * getTitle then returns null.
         */
        private String buyCarPurpose = "";
        private String cityCode = "";
        private String cityName = "";
        private String surfacePlot = "";
        private String surfacePlotFixel = "";
        private String title = "";
        private String vehicleName = "";
        private String vehicleType = "";
        /**
         * The explicit 0 equals the default an int field would get anyway. The int type caps the
         * stored value at 2147483647.
         */
        private int vehicleVkt = 0;
        private String vin = "";

        public String getBuyCarPurpose() {
            return buyCarPurpose;
        }

        public int getBuyCarScore() {
            return buyCarScore;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<DimensionsBean> getCoreDimensions() {
            return coreDimensions;
        }

        public long getDeliveryAt() {
            return deliveryAt;
        }

        public int getDeliveryScore() {
            return deliveryScore;
        }

        public List<DimensionsBean> getDimensions() {
            return dimensions;
        }

        public double getElectricityWear() {
            return electricityWear;
        }

        public double getOilWear() {
            return oilWear;
        }

        public String getSurfacePlot() {
            return surfacePlot;
        }

        public String getSurfacePlotFixel() {
            return surfacePlotFixel;
        }

        public String getTitle() {
            return title;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public int getVehicleVkt() {
            return vehicleVkt;
        }

        public String getVin() {
            return vin;
        }

        public void setBuyCarPurpose(String buyCarPurpose) {
            this.buyCarPurpose = buyCarPurpose;
        }

        public void setBuyCarScore(int buyCarScore) {
            this.buyCarScore = buyCarScore;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCoreDimensions(List<DimensionsBean> coreDimensions) {
            this.coreDimensions = coreDimensions;
        }

        public void setDeliveryAt(long deliveryAt) {
            this.deliveryAt = deliveryAt;
        }

        public void setDeliveryScore(int deliveryScore) {
            this.deliveryScore = deliveryScore;
        }

        public void setDimensions(List<DimensionsBean> dimensions) {
            this.dimensions = dimensions;
        }

        public void setElectricityWear(double electricityWear) {
            this.electricityWear = electricityWear;
        }

        public void setOilWear(double oilWear) {
            this.oilWear = oilWear;
        }

        public void setSurfacePlot(String surfacePlot) {
            this.surfacePlot = surfacePlot;
        }

        public void setSurfacePlotFixel(String surfacePlotFixel) {
            this.surfacePlotFixel = surfacePlotFixel;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVehicleVkt(int vehicleVkt) {
            this.vehicleVkt = vehicleVkt;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * One dimension entry. secondDimensions holds child entries of this same type, so a
         * dimension list forms a tree whose depth is limited only by the data. A recursive walk
         * has to treat a null child list, as well as an empty one, as a leaf.
         */
        public static class DimensionsBean implements Serializable {
            /**
             * description and name start as "", while guide, medias and secondDimensions start
             * null, so their getters return null until set.
             */
            private String description = "";
            /**
             * Defaults to false. Its accessor uses the boolean is-prefix (isEditor), so
             * JavaBeans-style introspection names the property editor.
             */
            private boolean editor;
            private String guide;
            private int id;
            private List<MediasBean> medias;
            private String name = "";
            private int score;
            private List<DimensionsBean> secondDimensions;

            public String getDescription() {
                return description;
            }

            public String getGuide() {
                return guide;
            }

            public int getId() {
                return id;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public List<DimensionsBean> getSecondDimensions() {
                return secondDimensions;
            }

            public boolean isEditor() {
                return editor;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEditor(boolean editor) {
                this.editor = editor;
            }

            public void setGuide(String guide) {
                this.guide = guide;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSecondDimensions(List<DimensionsBean> secondDimensions) {
                this.secondDimensions = secondDimensions;
            }
        }

        /**
         * Media entry attached to a dimension. type is a plain int with no range check and reads 0
         * when unset. Every string field starts as "", so its getter returns "" until a setter
         * stores another value, null included.
         */
        public static class MediasBean implements Serializable {
            private int type;
            private String description = "";
            private String image = "";
            private String pixel = "";
            private String playTime = "";
            private String videoId = "";
            private String videoUrlSource = "";

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getPixel() {
                return pixel;
            }

            public String getPlayTime() {
                return playTime;
            }

            public int getType() {
                return type;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoUrlSource() {
                return videoUrlSource;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setPixel(String pixel) {
                this.pixel = pixel;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setVideoUrlSource(String videoUrlSource) {
                this.videoUrlSource = videoUrlSource;
            }
        }
    }

    /**
     * Image-group payload: a list of images plus the address, coordinate, group, question-time and
     * product fields that VideoBean also carries. It includes the same primitive double
     * coordinates, which read 0.0 when unset.
     */
    public static class PicBean implements Serializable {
        private String address;
        private String content;
        private NoaLogInfoBean groupFeedback;
        private String groupId;
        /**
         * Null until set. QuestionBean and CustomGraphic reuse this nested ImagesBean type for
         * their own image lists.
         */
        private List<ImagesBean> images;
        private double latitude;
        private String location;
        private double longitude;
        private String poiId;
        private Long questionHappenTime;
        private String questionProductId;
        private List<String> topicProductIdList;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public NoaLogInfoBean getGroupFeedback() {
            return groupFeedback;
        }

        public String getGroupId() {
            // Returns "" for a null group id, the same as VideoBean.getGroupId. getAddress,
            // getContent and getLocation return null when unset.
            return groupId == null ? "" : groupId;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public double getLongitude() {
            return longitude;
        }

        public Long getQuestionHappenTime() {
            return questionHappenTime;
        }

        public String getQuestionProductId() {
            return questionProductId;
        }

        public List<String> getTopicProductIdList() {
            return topicProductIdList;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroupFeedback(NoaLogInfoBean groupFeedback) {
            this.groupFeedback = groupFeedback;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public void setQuestionHappenTime(Long questionHappenTime) {
            this.questionHappenTime = questionHappenTime;
        }

        public void setQuestionProductId(String questionProductId) {
            this.questionProductId = questionProductId;
        }

        public void setTopicProductIdList(List<String> topicProductIdList) {
            this.topicProductIdList = topicProductIdList;
        }

        /**
         * One image reference in four string forms (imageRes, localurl, originUrl, url). The bean
         * does not check that any of them is set or that they agree.
         */
        public static class ImagesBean implements Serializable {
            private String imageRes;
            private String localurl;
            private String originUrl;
            private String url;

            public String getImageRes() {
                return imageRes;
            }

            public String getLocalurl() {
                return localurl;
            }

            public String getOriginUrl() {
                // Only originUrl is null-guarded: a missing value reads as "" here, while getUrl,
                // getLocalurl and getImageRes return null when unset.
                return originUrl == null ? "" : originUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setImageRes(String imageRes) {
                this.imageRes = imageRes;
            }

            public void setLocalurl(String localurl) {
                this.localurl = localurl;
            }

            public void setOriginUrl(String originUrl) {
                this.originUrl = originUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Post payload made of a list of detail forms, each tagged with an int type, plus surfacePlot
     * strings, title, release time, location, group data and two topic lists. Three of its getters
     * replace null with an empty value; the rest return fields as stored.
     */
    public static class CustomGraphic implements Serializable {
        private String address;
        private List<CustomGraphicDetailFormsBean> customGraphicDetailForms;
        private NoaLogInfoBean groupFeedback;
        private String groupId;
        /**
         * Defaults to false and changes only through its setter. It is not derived from
         * imagesBeansTemp, so the two disagree unless the caller updates both.
         */
        private boolean hasImageNeedUpload;
        private List<PicBean.ImagesBean> imagesBeansTemp;
        /**
         * Coordinates are Strings here, unlike the doubles in PicBean and VideoBean, so an unset
         * value reads as null rather than 0.0. Moving values between these beans needs parsing or
         * formatting.
         */
        private String latitude;
        private String location;
        private String longitude;
        private String poiId;
        private String productId;
        private Long questionHappenTime;
        /**
         * Release time is kept as an unparsed String, while questionHappenTime below is a boxed
         * Long that may be null.
         */
        private String releaseTime;
        private String surfacePlot;
        private String surfacePlotFixel;
        private String surfacePlotLocal;
        private String title;
        private List<String> topicProductIdList;
        /**
         * Fully qualified because, inside PublishReq, the simple name TopicBean resolves to the
         * nested request-side TopicBean, which would shadow the response-side type.
         */
        private List<com.jalsania.community.entity.responsebody.TopicBean> trashTopics;

        public String getAddress() {
            return address;
        }

        public List<CustomGraphicDetailFormsBean> getCustomGraphicDetailForms() {
            return customGraphicDetailForms;
        }

        public NoaLogInfoBean getGroupFeedback() {
            return groupFeedback;
        }

        public String getGroupId() {
            return groupId;
        }

        public List<PicBean.ImagesBean> getImagesBeansTemp() {
            // When the field is null, a new empty ArrayList is returned but not stored, so
            // anything added to it is lost. On a new instance, getImagesBeansTemp().add(img)
            // leaves the field null, and the next call again returns an empty list. Call
            // setImagesBeansTemp with a list first if items must be kept.
            return imagesBeansTemp == null ? new ArrayList<>():imagesBeansTemp;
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

        public String getPoiId() {
            // Returns "" for a null poi id. The other location getters (address, location,
            // latitude, longitude) return null when unset.
            return poiId==null ? "":poiId;
        }

        public String getProductId() {
            return productId;
        }

        public Long getQuestionHappenTime() {
            return questionHappenTime;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getSurfacePlot() {
            return surfacePlot;
        }

        public String getSurfacePlotFixel() {
            return surfacePlotFixel;
        }

        public String getSurfacePlotLocal() {
            // Of the three surfacePlot fields, only surfacePlotLocal is null-guarded;
            // getSurfacePlot and getSurfacePlotFixel return null when unset.
            return surfacePlotLocal == null ? "" : surfacePlotLocal;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTopicProductIdList() {
            return topicProductIdList;
        }

        public List<com.jalsania.community.entity.responsebody.TopicBean> getTrashTopics() {
            return trashTopics;
        }

        public boolean isHasImageNeedUpload() {
            return hasImageNeedUpload;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCustomGraphicDetailForms(List<CustomGraphicDetailFormsBean> customGraphicDetailForms) {
            this.customGraphicDetailForms = customGraphicDetailForms;
        }

        public void setGroupFeedback(NoaLogInfoBean groupFeedback) {
            this.groupFeedback = groupFeedback;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHasImageNeedUpload(boolean hasImageNeedUpload) {
            this.hasImageNeedUpload = hasImageNeedUpload;
        }

        public void setImagesBeansTemp(List<PicBean.ImagesBean> imagesBeansTemp) {
            this.imagesBeansTemp = imagesBeansTemp;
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

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuestionHappenTime(Long questionHappenTime) {
            this.questionHappenTime = questionHappenTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setSurfacePlot(String surfacePlot) {
            this.surfacePlot = surfacePlot;
        }

        public void setSurfacePlotFixel(String surfacePlotFixel) {
            this.surfacePlotFixel = surfacePlotFixel;
        }

        public void setSurfacePlotLocal(String surfacePlotLocal) {
            this.surfacePlotLocal = surfacePlotLocal;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicProductIdList(List<String> topicProductIdList) {
            this.topicProductIdList = topicProductIdList;
        }

        public void setTrashTopics(List<com.jalsania.community.entity.responsebody.TopicBean> trashTopics) {
            this.trashTopics = trashTopics;
        }

        /**
         * One piece of the custom graphic body. type is an int with no range check and reads 0
         * when unset. The content, url, surfacePlot, videoId, pixel and playTime strings all start
         * null, and nothing here links any of them to a particular type value.
         */
        public static class CustomGraphicDetailFormsBean implements Serializable {
            private String content;
            private String pixel;
            private String playTime;
            private String surfacePlot;
            private int type;
            private String url;
            private String videoId;

            public String getContent() {
                return content;
            }

            public String getPixel() {
                return pixel;
            }

            public String getPlayTime() {
                return playTime;
            }

            public String getSurfacePlot() {
                return surfacePlot;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPixel(String pixel) {
                this.pixel = pixel;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public void setSurfacePlot(String surfacePlot) {
                this.surfacePlot = surfacePlot;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
