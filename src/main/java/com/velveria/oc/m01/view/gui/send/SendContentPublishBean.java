/*
 * Carries every input of one publish action to SendContentPresenter as public mutable fields.
 * imageUrls feeds uploadImages, while imageBeans feeds publishPost. A non-null updateBean supplies
 * the edit data, and a product id on it marks the content as an edit.
 */
package com.velveria.oc.m01.view.gui.send;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.model.bean.UpdateSendBean;

import java.util.List;

public class SendContentPublishBean {

    public List<String> imageUrls;
    public List<PublishReq.PicBean.ImagesBean> imageBeans;
    public LocationInfo location;
    public List<String> topicIds;
    public String groupId;
    public NoaLogInfoBean noaLogInfo;
    public String groupName;
    public long questionHappenTime;
    public boolean isVideoUpload;
    public String videoUrl;
    public String videoImgUrl;
    public String coverUrl;
    public String content;
    public UpdateSendBean updateBean;
    public boolean unusedFlag;
    public String address;
    public String pixel;
}
