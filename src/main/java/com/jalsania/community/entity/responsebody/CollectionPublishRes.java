/*
 * Carries one page of posts and combines cursor-style fields (next, version, total) with page
 * counters. The list is typed as HomePageRes.ResultsBean. Getters and setters store and return
 * values unchanged, with no null defaults. The nested ResultsBean separately describes a single
 * post's author, text, media and counters.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class CollectionPublishRes {

    /**
     * next and version are strings stored as given; this class builds nothing from them.
     */
    private String next;
    private String version;
    /**
     * total is separate from the page counters. Nothing ties it to pageCount times pageSize or to
     * the size of results.
     */
    private int total;
    private int pageCount;
    private int pageNo;
    private int pageSize;
    /**
     * Elements are of type HomePageRes.ResultsBean. The list stays null until setResults is
     * called.
     */
    private List<HomePageRes.ResultsBean> results;

    public String getNext() {
        return next;
    }

    public String getVersion() {
        return version;
    }

    public int getTotal() {
        return total;
    }

    public List<HomePageRes.ResultsBean> getResults() {
        return results;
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

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResults(List<HomePageRes.ResultsBean> results) {
        this.results = results;
    }

    /**
     * A single post record with author, text, media and counters. Each field defaults to zero or
     * null until set.
     */
    public static class ResultsBean{

        /**
         * type is an int code kept as received. Nothing here branches on it.
         */
        private int type;
        private String avatar;
        private String accountId;
        private int commentSum;
        /**
         * A raw long with no unit conversion applied here.
         */
        private long releaseTime;
        private String content;
        private int id;
        private String title;
        private int shareSum;
        private int collectSum;
        private String nickname;
        private String surfacePlot;
        /**
         * picId, imageUrls and videoId are stored independently, and nothing here keeps them
         * consistent with each other.
         */
        private int picId;
        private int favourSum;
        private int browseSum;
        /**
         * Null until set, and getImageUrls returns that null.
         */
        private List<String> imageUrls;
        private String videoId;

        public int getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAccountId() {
            return accountId;
        }

        public int getCommentSum() {
            return commentSum;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getShareSum() {
            return shareSum;
        }

        public int getCollectSum() {
            return collectSum;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSurfacePlot() {
            return surfacePlot;
        }

        public int getPicId() {
            return picId;
        }

        public int getFavourSum() {
            return favourSum;
        }

        public int getBrowseSum() {
            return browseSum;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCommentSum(int commentSum) {
            this.commentSum = commentSum;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShareSum(int shareSum) {
            this.shareSum = shareSum;
        }

        public void setCollectSum(int collectSum) {
            this.collectSum = collectSum;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSurfacePlot(String surfacePlot) {
            this.surfacePlot = surfacePlot;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public void setFavourSum(int favourSum) {
            this.favourSum = favourSum;
        }

        public void setBrowseSum(int browseSum) {
            this.browseSum = browseSum;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
