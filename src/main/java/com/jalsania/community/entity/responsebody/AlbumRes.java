/*
 * Paged response of album items: page metadata (next marker, page number and size, page count,
 * total count, version) wraps a list of ResultsBean entries. Each entry describes one posted image
 * or video, with comment and like counts, a like flag, a thumbnail and video URLs at several
 * qualities. Several accessor names differ from their backing fields, so a mapper that binds
 * through accessors sees other property names than one that binds through fields.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class AlbumRes {

    /**
     * Returned as is, so it may be null, unlike AttentionRes.getNext, which maps null to an empty
     * string.
     */
    private String next;
    private int pageCount;
    private int pageNo;
    private int pageSize;
    /**
     * Stored and returned by reference; null until set, and the page counters read 0 until set.
     */
    private List<ResultsBean> results;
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

    public List<ResultsBean> getResults() {
        return results;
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

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One album item. The int type field is carried through without being interpreted here.
     */
    public static class ResultsBean {

        private int commentSum;
        private String content;
        private String contentId;
        /**
         * Creation time is kept as a string and is never parsed in this class.
         */
        private String createTime;
        private int favourSum;
        private String id;
        private String imageRes;
        /**
         * Exposed as isLike() and setLike(boolean), which bean tooling reads as a property named
         * like.
         */
        private boolean isLike;
        /**
         * Field named mThumbnail but exposed through getThumbnail and setThumbnail.
         */
        private String mThumbnail;
        private String playTime;
        private int type;
        private String url;
        private String videoId;
        /**
         * The high and standard URLs are exposed as getUrlHigh and getUrlStandard, while the
         * source and super URLs keep their field names in getVideoUrlSource and getVideoUrlSuper.
         */
        private String videoUrlHigh;
        private String videoUrlSource;
        private String videoUrlStandard;
        private String videoUrlSuper;

        public int getCommentSum() {
            return commentSum;
        }

        public String getContent() {
            return content;
        }

        /**
         * contentId is the only string in an entry that is made null-safe: null becomes an empty
         * string, while the other getters may return null.
         */
        public String getContentId() {
            return contentId == null ? "" : contentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFavourSum() {
            return favourSum;
        }

        public String getId() {
            return id;
        }

        public String getImageRes() {
            return imageRes;
        }

        public String getPlayTime() {
            return playTime;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlHigh() {
            return videoUrlHigh;
        }

        public String getUrlStandard() {
            return videoUrlStandard;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrlSource() {
            return videoUrlSource;
        }

        public String getVideoUrlSuper() {
            return videoUrlSuper;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setCommentSum(int commentSum) {
            this.commentSum = commentSum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFavourSum(int favourSum) {
            this.favourSum = favourSum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageRes(String imageRes) {
            this.imageRes = imageRes;
        }

        public void setLike(boolean like) {
            this.isLike = like;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public void setThumbnail(String thumbnail) {
            this.mThumbnail = thumbnail;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlHigh(String urlHigh) {
            this.videoUrlHigh = urlHigh;
        }

        public void setUrlStandard(String urlStandard) {
            this.videoUrlStandard = urlStandard;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoUrlSource(String videoUrlSource) {
            this.videoUrlSource = videoUrlSource;
        }

        public void setVideoUrlSuper(String videoUrlSuper) {
            this.videoUrlSuper = videoUrlSuper;
        }
    }
}
