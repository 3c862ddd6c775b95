/*
 * Holds the state of one video post while it is uploaded: the local video and cover paths,
 * duration, size, the images to send and those already sent, and the ids, upload id, part ETags
 * and media-id response gathered along the way. The picIndex and uploadIndex counters record how
 * far the publish has got. Every String getter turns null into an empty string. The image lists,
 * media-id response, sizes and counters are returned as stored.
 */
package com.jalsania.data.bean;

import com.baidubce.services.bos.model.PartETag;
import com.baidubce.services.vod.model.GenerateMediaIdResponse;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoBean {
    private String mVideoImgUrl;//封面图片
    private String mVideoUrl;//视频本地URL
    private String mVideoTime;//视频时长
    private List<UploadImageBean> mImagesBeans;//上传的照片
    private String videoId;//上传后的视频id
    private String uploadId;//上传视频时百度bos开启完整任务后--获取uploadId
    /**
     * The two counters are plain ints that start at 0 and change only through their setters, so
     * the caller that drives the upload must advance them itself.
     */
    private int picIndex;//上传发布过程中，传到第几张照片
    private int uploadIndex;//上传发布过程中，传到第几步
    private String surfacePlotBD;//视频封面上传到服务器后的id
    /**
     * This is a long, unlike the int size in UploadImageBean, so files larger than
     * Integer.MAX_VALUE can be recorded.
     */
    private long videoSize;
    private boolean isEditMode;//是否是编辑发布

    private String pixel;//视频像素
    private String mUploadBdVideoUrl;
    private String mUploadedMediaId;
    private int videoIndex;

    /**
     * Both image lists are stored and returned by reference without copying, so a caller's later
     * changes to a list show up here.
     */
    private List<UploadImageBean> imgUploaded;//已上传到百度的图片
    /**
     * These are the ETags of parts already sent in the multipart upload opened under uploadId.
     */
    private List<PartETag> partETags;
    private GenerateMediaIdResponse generateMediaIdresponse;

    public GenerateMediaIdResponse getGenerateMediaIdresponse() {
        return generateMediaIdresponse;
    }

    public List<UploadImageBean> getImagesBeans() {
        return mImagesBeans;
    }

    public List<UploadImageBean> getImgUploaded() {
        return imgUploaded;
    }

    public List<PartETag> getPartETags() {
        // While unset, each call returns a new empty list that is not kept, so parts added to it
        // are lost. Store the list with setPartETags before adding to it.
        return partETags==null?new ArrayList<PartETag>():partETags;
    }

    public int getPicIndex() {
        return picIndex;
    }

    public String getPixel() {
        return pixel==null? "":pixel;
    }

    public String getSurfacePlotBD() {
        return surfacePlotBD==null?"":surfacePlotBD;
    }

    public String getUploadBdVideoUrl() {
        return mUploadBdVideoUrl==null?"":mUploadBdVideoUrl;
    }

    public String getUploadId() {
        return uploadId==null?"":uploadId;
    }

    public int getUploadIndex() {
        return uploadIndex;
    }

    public String getUploadedMediaId() {
        return mUploadedMediaId==null?"":mUploadedMediaId;
    }

    public String getVideoId() {
        return videoId==null?"":videoId;
    }

    public String getVideoImgUrl() {
        return mVideoImgUrl==null?"":mVideoImgUrl;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoTime() {
        return mVideoTime==null?"":mVideoTime;
    }

    public String getVideoUrl() {
        return mVideoUrl==null?"":mVideoUrl;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void setGenerateMediaIdresponse(GenerateMediaIdResponse generateMediaIdresponse) {
        this.generateMediaIdresponse = generateMediaIdresponse;
    }

    public void setImagesBeans(List<UploadImageBean> imagesBeans) {
        mImagesBeans = imagesBeans;
    }

    public void setImgUploaded(List<UploadImageBean> imgUploaded) {
        this.imgUploaded = imgUploaded;
    }

    public void setPartETags(List<PartETag> partETags) {
        this.partETags = partETags;
    }

    public void setPicIndex(int picIndex) {
        this.picIndex = picIndex;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public void setSurfacePlotBD(String surfacePlotBD) {
        this.surfacePlotBD = surfacePlotBD;
    }

    public void setUploadBdVideoUrl(String uploadBdVideoUrl) {
        mUploadBdVideoUrl = uploadBdVideoUrl;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadIndex(int uploadIndex) {
        this.uploadIndex = uploadIndex;
    }

    public void setUploadedMediaId(String uploadedMediaId) {
        mUploadedMediaId = uploadedMediaId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        mVideoImgUrl = videoImgUrl;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoTime(String videoTime) {
        mVideoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
