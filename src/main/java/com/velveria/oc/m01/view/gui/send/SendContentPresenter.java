/*
 * Turns a SendContentPublishBean into a publish request and hands it to UploadManager or the event
 * bus. The single shared instance holds one SendContentCallback, set with setCallback and cleared
 * with clearCallback. uploadVideo fills an UpLoadBean and starts a video publish on a new
 * UploadManager. uploadImages builds per-image size or URL data and posts the bean on the event
 * bus, adding an edit-sync event when updateBean is present. publishPost builds a PublishReq from
 * images that are already uploaded, then either submits an edit or publishes new content. In every
 * path, a non-empty product id on updateBean marks the content as an edit.
 */
package com.velveria.oc.m01.view.gui.send;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ImageUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.velveria.oc.emoji.EmojiFilter;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;
import org.simple.eventbus.EventBus;

public class SendContentPresenter {

    /**
     * Created eagerly and shared; because the callback lives on this one instance, the last caller
     * of setCallback receives the results of every flow.
     */
    private static final SendContentPresenter INSTANCE = new SendContentPresenter();
    private SendContentCallback callback;

    private SendContentPresenter() {
    }


    /**
     * Removes every occurrence of two specific characters from the text, and returns null or empty
     * input unchanged. replaceAll takes a regex, but neither character is a regex metacharacter,
     * so each one matches literally.
     */
    public static String removeInvisibleChars(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        if (content.contains("\u0737")) {
            content = content.replaceAll("\u0737", "");
        }

        if (content.contains("\u0736")) {
            content = content.replaceAll("\u0736", "");
        }
        return content;
    }

    static SendContentPresenter getInstance() {
        return INSTANCE;
    }


    /**
     * Converts each id in order with String.valueOf; a null element becomes the text "null", and a
     * null list throws.
     */
    public static List<String> toStringList(List<Long> mList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            list.add(String.valueOf(mList.get(i)));
        }
        return list;
    }

    /**
     * Keeps the order and any duplicates, and skips topics whose product id is null or empty.
     */
    public List<String> getProductIds(List<TopicRes> mTopics) {
        List<String> list = new ArrayList<>();
        for (TopicRes topicRes : mTopics) {
            if (!TextUtils.isEmpty(topicRes.getProductId())) {
                list.add(topicRes.getProductId());
            }
        }
        return list;
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * 上传视频内容
     */
    public void uploadVideo(SendContentPublishBean sendContentPublishBean) {
        // Each call makes its own UploadManager with its own listener. Of that listener's events,
        // only onPublishSucceed is passed on to SendContentCallback.
        UploadManager uploadManager = UploadManager.createInstance();
        uploadManager.setImgCallBack(new UploadManager.ImageUploadCallBack() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onPublishSucceed(BaseResponse<Object> response) {
                if (callback != null) {
                    callback.onPublishSucceed(response);
                }
            }

            @Override
            public void onImageUploadRequired() {
            }

            @Override
            public void onVideoUploaded(String videoId, String imageUrl) {
            }

            @Override
            public void onImagesUploaded(List<UploadImageBean> imagesBeans, String imgs, List<String> imgList, String localImgList) {
            }

            @Override
            public void onFail(BaseResponse<Object> response, String msg) {
            }
        });
        // An empty coverUrl or pixel leaves the manager's own value as it was.
        if (!TextUtils.isEmpty(sendContentPublishBean.coverUrl)) {
            uploadManager.setVideoTime(sendContentPublishBean.coverUrl);
        }

        if (!TextUtils.isEmpty(sendContentPublishBean.pixel)) {
            uploadManager.setVideoPixel(sendContentPublishBean.pixel);
        }
        UpLoadBean upLoadBean = new UpLoadBean();

        if (!TextUtils.isEmpty(sendContentPublishBean.groupId)) {
            upLoadBean.setGroupId(sendContentPublishBean.groupId);
        }
        // These fields are copied as they are, including nulls and empty text.
        upLoadBean.setNoaLogInfoBean(sendContentPublishBean.noaLogInfo);
        upLoadBean.setVideoUrl(sendContentPublishBean.videoUrl);
        upLoadBean.setVideoImgUrl(sendContentPublishBean.videoImgUrl);
        upLoadBean.setContent(sendContentPublishBean.content);
        upLoadBean.setQuestionHappenTime(sendContentPublishBean.questionHappenTime);

        // The upload type is 6 for a video upload and 0 otherwise, the same as in uploadImages.
        if (sendContentPublishBean.isVideoUpload) {
            upLoadBean.setUploadType(6);
        } else {
            upLoadBean.setUploadType(0);
        }


        if (!CollectionUtils.isListEmpty(sendContentPublishBean.topicIds)) {
            upLoadBean.setTopicIdList(sendContentPublishBean.topicIds);
        }


        // Edit mode needs both an updateBean and a non-empty product id on it.
        if (sendContentPublishBean.updateBean != null && !TextUtils.isEmpty(sendContentPublishBean.updateBean.getProductId())) {
            upLoadBean.setEditMode(true);
        } else {
            upLoadBean.setEditMode(false);
        }

        if (sendContentPublishBean.updateBean != null) {
            upLoadBean.setVideoId(sendContentPublishBean.updateBean.getVideoId());
        }
        // The address is copied only together with a non-null location, so an address given
        // without a location is dropped.
        if (sendContentPublishBean.location != null) {
            upLoadBean.setAddress(sendContentPublishBean.address);
            upLoadBean.setLocationInfo(sendContentPublishBean.location);
        }
        // Server type defaults to 2, and updateBean's own value replaces it below whenever
        // updateBean is present.
        upLoadBean.setServerType(2);
        // Runs for any non-null updateBean, even one without a product id that left edit mode
        // false. The content is used as the title and as the answer content.
        if (sendContentPublishBean.updateBean != null) {
            String content = sendContentPublishBean.content;
            upLoadBean.setTitle(content);
            upLoadBean.setAnswerTitle(sendContentPublishBean.updateBean.getAnswerTitle());
            upLoadBean.setAnswerContent(content);
            upLoadBean.setServerType(sendContentPublishBean.updateBean.getServerType());
            upLoadBean.setProductId(sendContentPublishBean.updateBean.getProductId());
            upLoadBean.setQuestionId(sendContentPublishBean.updateBean.getQuestionId());
        }
        // The video id is whatever updateBean supplied, or the bean's default when there is none;
        // the cover passed is videoImgUrl.
        uploadManager.publishVideoUpload(upLoadBean.getVideoId(), upLoadBean.getVideoImgUrl(), upLoadBean);
    }

    /**
     * 本地图片的上传
     */
    public void uploadImages(SendContentPublishBean sendContentPublishBean) {

        // Unlike uploadVideo, these values are set on the shared UploadManager instance rather
        // than on a new one.
        if (!TextUtils.isEmpty(sendContentPublishBean.coverUrl)) {
            UploadManager.getInstance().setVideoTime(sendContentPublishBean.coverUrl);
        }

        if (!TextUtils.isEmpty(sendContentPublishBean.pixel)) {
            UploadManager.getInstance().setVideoPixel(sendContentPublishBean.pixel);
        }

        //组合数据
        UpLoadBean upLoadBean = new UpLoadBean();
        // The first topic is also stored as the single topic id, alongside the full list.
        if (!CollectionUtils.isListEmpty(sendContentPublishBean.topicIds)) {
            upLoadBean.setTopicId(String.valueOf(sendContentPublishBean.topicIds.get(0)));
            upLoadBean.setTopicIdList(sendContentPublishBean.topicIds);
        }
        if (!TextUtils.isEmpty(sendContentPublishBean.groupId)) {
            upLoadBean.setGroupId(sendContentPublishBean.groupId);
        }
        upLoadBean.setNoaLogInfoBean(sendContentPublishBean.noaLogInfo);
        if (!TextUtils.isEmpty(sendContentPublishBean.groupName)) {
            upLoadBean.setGroupName(sendContentPublishBean.groupName);
        }
        if (!TextUtils.isEmpty(sendContentPublishBean.pixel)) {
            upLoadBean.setPixel(sendContentPublishBean.pixel);
        }
        // One ImagesBean is built per entry of imageUrls, in order, and collected in beans.
        List<PublishReq.PicBean.ImagesBean> beans = new ArrayList<>();
        List<PublishReq.PicBean.ImagesBean> imagesBeans = null;
        // The images of the content being edited; a remote URL reuses the stored size of a
        // matching entry here.
        if (sendContentPublishBean.updateBean != null) {
            imagesBeans = sendContentPublishBean.updateBean.getImagesBeans();
        }
        //编辑状态
        if (sendContentPublishBean.updateBean != null && !TextUtils.isEmpty(sendContentPublishBean.updateBean.getProductId())) {
            upLoadBean.setEditMode(true);
        } else {
            upLoadBean.setEditMode(false);
        }
        //图片列表
        for (int i = 0; i < sendContentPublishBean.imageUrls.size(); i++) {
            String url = sendContentPublishBean.imageUrls.get(i);
            PublishReq.PicBean.ImagesBean imageBean = new PublishReq.PicBean.ImagesBean();
            String bitmapSize = "";
            // An empty or non-http entry is treated as a local file. Its size is measured and
            // stored as the first and second values from getImageSize joined by "*"; for example,
            // {1080, 1920} gives "1080*1920".
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                //不是http校验使用默认方式
                imageBean.setLocalurl(url);
                int imageSize[] = ImageUtils.getImageSize(url);
                bitmapSize = (imageSize[0] + "*" + imageSize[1]);
                imageBean.setImageRes(bitmapSize);
            } else {
                //如果图片列表返回的有收图片,上传从旧图片里面取
                if (!CollectionUtils.isListEmpty(imagesBeans)) {
                    imageBean.setUrl(url);
                    for (int j = 0; j < imagesBeans.size(); j++) {
                        PublishReq.PicBean.ImagesBean bean = imagesBeans.get(j);
                        if (url.equals(bean.getUrl())) {
                            imageBean.setImageRes(bean.getImageRes());
                            imageBean.setUrl(url);
                        }
                    }
                } else {
                    //没有图片时,直接赋值
                    imageBean.setUrl(url);
                }

            }
            // bitmapSize stays empty for remote URLs, so their log line shows no size.
            AppLogger.debugFormat("Bitmap Height == " + bitmapSize + " url " + url);
            beans.add(imageBean);
        }
        if (sendContentPublishBean.updateBean != null) {
            upLoadBean.setVideoId(sendContentPublishBean.updateBean.getVideoId());
        }


        upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(beans));
        upLoadBean.setVideoUrl(sendContentPublishBean.videoUrl);
        upLoadBean.setVideoImgUrl(sendContentPublishBean.videoImgUrl);
        upLoadBean.setQuestionHappenTime(sendContentPublishBean.questionHappenTime);
        upLoadBean.setContent(sendContentPublishBean.content);

        if (sendContentPublishBean.isVideoUpload) {
            upLoadBean.setUploadType(6);
        } else {
            upLoadBean.setUploadType(0);
        }

        if (sendContentPublishBean.location != null) {
            upLoadBean.setAddress(sendContentPublishBean.address);
            upLoadBean.setLocationInfo(sendContentPublishBean.location);
        }
        upLoadBean.setServerType(2);
        if (sendContentPublishBean.updateBean != null) {
            upLoadBean.setTitle(sendContentPublishBean.content);
            upLoadBean.setAnswerTitle(sendContentPublishBean.updateBean.getAnswerTitle());
            upLoadBean.setAnswerContent(sendContentPublishBean.content);
            upLoadBean.setServerType(sendContentPublishBean.updateBean.getServerType());
            upLoadBean.setProductId(sendContentPublishBean.updateBean.getProductId());
            upLoadBean.setQuestionId(sendContentPublishBean.updateBean.getQuestionId());
            // Any non-null updateBean also posts an EditPic sync event under "event_sync_state".
            // It carries this same UpLoadBean marked as not uploaded, and it is posted before the
            // upload event.
            EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
            eventSyncStateBean.setEventType(EventStateType.EditPic);
            upLoadBean.setUploadStatus(false);
            eventSyncStateBean.setUpLoadBean(upLoadBean);

            EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");

        }

        // No upload happens here directly. The bean is posted under "event_upload", and
        // onUploadFinished fires as soon as that post call returns.
        EventBus.getDefault().post(upLoadBean, "event_upload");
        if (callback != null) {
            callback.onUploadFinished();
        }
    }

    public void setCallback(SendContentCallback iSendContentCallBack) {
        this.callback = iSendContentCallBack;
    }

    /**
     * Expects the images to be uploaded already: imageBeans are sent as given, and imageUrls is
     * never read.
     */
    public void publishPost(SendContentPublishBean sendContentPublishBean) {
        PublishReq req = new PublishReq();
        PublishReq.PostBean post = new PublishReq.PostBean();
        PublishReq.PicBean pic = new PublishReq.PicBean();
        //设置时间
        pic.setQuestionHappenTime(sendContentPublishBean.questionHappenTime);
        if (!TextUtils.isEmpty(sendContentPublishBean.groupId)) {
            pic.setGroupId(sendContentPublishBean.groupId);
        }
        pic.setGroupFeedback(sendContentPublishBean.noaLogInfo);

        // Location fields are set only when both the location and its coordinates exist. The place
        // name falls back to the city when the name is empty.
        if (sendContentPublishBean.location != null && sendContentPublishBean.location.getLxLatLng() != null) {
            pic.setLatitude(sendContentPublishBean.location.getLxLatLng().latitude);
            pic.setLongitude(sendContentPublishBean.location.getLxLatLng().longitude);
            pic.setAddress(sendContentPublishBean.location.getAddress());
            if (TextUtils.isEmpty(sendContentPublishBean.location.getName())) {
                pic.setLocation(sendContentPublishBean.location.getCity());
            } else {
                pic.setLocation(sendContentPublishBean.location.getName());
            }
            pic.setPoiId(sendContentPublishBean.location.getPoiId());
        }
        // The two characters are removed first, then EmojiFilter.filter runs on what remains, and
        // the result becomes the post text.
        String content = removeInvisibleChars(sendContentPublishBean.content);
        pic.setContent(EmojiFilter.filter(content));

        //topic
        if (!CollectionUtils.isListEmpty(sendContentPublishBean.topicIds)) {
            pic.setTopicProductIdList(sendContentPublishBean.topicIds);
        }
        // pic is attached before its images are set; since post holds the same object, the images
        // set afterwards still reach the request.
        post.setPic(pic);
        //图片
        if (!CollectionUtils.isListEmpty(sendContentPublishBean.imageBeans)) {
            pic.setImages(sendContentPublishBean.imageBeans);
        }
        req.setPost(post);
        UploadManager uploadManager = UploadManager.createInstance();
        // On failure the message is shown as a short toast; on success the response is passed on
        // to SendContentCallback.
        uploadManager.setImgCallBack(new UploadManager.ImageUploadCallBack() {
            public void onProgress(int progress) {

            }

            @Override
            public void onPublishSucceed(BaseResponse<Object> response) {
                if (callback != null) {
                    callback.onPublishSucceed(response);
                }
            }

            @Override
            public void onImageUploadRequired() {

            }

            @Override
            public void onVideoUploaded(String videoId, String imageUrl) {

            }

            @Override
            public void onImagesUploaded(List<UploadImageBean> imagesBeans, String imgs, List<String> imgList, String localImgList) {

            }

            @Override
            public void onFail(BaseResponse<Object> response, String msg) {
                ToastUtils.showShort(msg);
            }
        });
        // An edit sends updateBean's product id in the request through submitPublish; new content
        // goes through publish.
        if (sendContentPublishBean.updateBean != null && !TextUtils.isEmpty(sendContentPublishBean.updateBean.getProductId())) {
            req.setProductId(sendContentPublishBean.updateBean.getProductId());
            uploadManager.submitPublish(req);
        } else {
            uploadManager.publish(req);
        }

    }

    public interface SendContentCallback {

        /**
         * 发送评论、动态成功
         */
        void onPublishSucceed(BaseResponse<Object> response);

        /**
         * Called by uploadImages once its upload event has been posted.
         */
        void onUploadFinished();
    }
}
