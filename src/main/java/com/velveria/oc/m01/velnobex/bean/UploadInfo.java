/*
 * Mutable holder for an upload id, a list of part ETags, a media id response, a file name, an
 * object key and a chunk size. The String getters turn null into an empty string and getPartETags
 * turns null into an empty list, so callers need not check those for null. getMediaIdResponse can
 * still return null.
 */
package com.velveria.oc.m01.velnobex.bean;

import com.baidubce.services.bos.model.PartETag;
import com.baidubce.services.vod.model.GenerateMediaIdResponse;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class UploadInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String uploadId;
    private List<PartETag> partETags;
    private GenerateMediaIdResponse mediaIdResponse;
    private String fileName;
    private String objectKey;
    /**
     * Primitive, so it is 0 until setChunkSize is called.
     */
    private int chunkSize;

    public UploadInfo() {
    }

    public String getUploadId() {
        return this.uploadId == null ? "" : this.uploadId;
    }

    public List<PartETag> getPartETags() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019193, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // The empty list made for a null field is new on each call and is not stored, so parts
            // added to it are lost; setPartETags has to be called to keep a list. A stored list is
            // returned as is, so changes to it show in this object.
            return this.partETags == null ? new ArrayList() : this.partETags;
        }
    }

    public GenerateMediaIdResponse getMediaIdResponse() {
        return this.mediaIdResponse;
    }

    public String getFileName() {
        return this.fileName == null ? "" : this.fileName;
    }

    public String getObjectKey() {
        return this.objectKey == null ? "" : this.objectKey;
    }

    public int getChunkSize() {
        return this.chunkSize;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setPartETags(List<PartETag> partETags) {
        this.partETags = partETags;
    }

    public void setMediaIdResponse(GenerateMediaIdResponse mediaIdResponse) {
        this.mediaIdResponse = mediaIdResponse;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
