/*
 * Holds one item read from a response: text, image and video strings, link beans and vote data,
 * all reached through getters and setters. Vote options arrive as a list of nested VoteOptionsRes
 * records, each with its own voter list. getTargetOption turns the whole object into a VoteOption
 * list on first request and keeps it until setVoteOptions drops it. As a Parcelable it can cross
 * Android component boundaries, but only the ten fields written by writeToParcel travel; ids,
 * links, vote data and the cached options come back as null, zero or false.
 */
package com.jalsania.community.entity.responsebody;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.Utils;

public class GraphicDetails implements Parcelable {

    private String id;
    private String customGraphicId;
    private String url;
    private HomePageRes.LinkBean imageHref;
    private List<HomePageRes.LinkBean> urlRules;
    private String descriptionHandled;

    private String thumbnail;

    private String content;
    private String pixel;
    private String playTime;
    private String surfacePlot;
    private int type;

    private String videoUrlHigh;
    private String videoUrlStandard;
    private String videoUrlSuper;
    private String videoId;

    private int headCount;
    private String answer;
    private int maxChoice;
    private boolean isAnonymity;
    private boolean isVoted;

    private List<VoteOptionsRes> voteOptions;
    /**
     * Cache for getTargetOption: null means not built yet, so any null stored here makes the next
     * read rebuild it.
     */
    private List<VoteOption> targetOption;

    // Built lazily and cleared whenever the vote options change
    public List<VoteOption> getTargetOption() {
        // Utils.toVoteOptions is given the whole object, so the result reflects the state at the
        // first call; setters other than setVoteOptions, such as setVoted, do not refresh it.
        if (targetOption == null) {
            targetOption = Utils.toVoteOptions(this);
        }
        return targetOption;
    }

    /**
     * Stores the list as given in place of the derived one; it stays until it is replaced or
     * setVoteOptions clears it.
     */
    public void setTargetOption(List<VoteOption> targetOption) {
        this.targetOption = targetOption;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCustomGraphicId() {
        return customGraphicId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isAnonymity() {
        return isAnonymity;
    }

    public void setAnonymity(boolean anonymity) {
        isAnonymity = anonymity;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public void setCustomGraphicId(String customGraphicId) {
        this.customGraphicId = customGraphicId;
    }

    public String getDescriptionHandled() {
        // Never returns null: a missing value reads as an empty string, so callers need no null
        // check.
        return descriptionHandled == null ? "" : descriptionHandled;
    }

    public void setDescriptionHandled(String descriptionHandled) {
        this.descriptionHandled = descriptionHandled;
    }

    public HomePageRes.LinkBean getImageHref() {
        return imageHref;
    }

    public void setImageHref(HomePageRes.LinkBean imageHref) {
        this.imageHref = imageHref;
    }

    public String getContent() {
        return content;
    }

    public List<HomePageRes.LinkBean> getUrlRules() {
        // With no rules set, each call returns a new empty list that is not stored, so items added
        // to it are lost; rules only stick when passed to setUrlRules.
        return urlRules == null ? new ArrayList<HomePageRes.LinkBean>() : urlRules;
    }

    public void setUrlRules(List<HomePageRes.LinkBean> urlRules) {
        this.urlRules = urlRules;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getVideoUrlHigh() {
        return videoUrlHigh;
    }

    public void setVideoUrlHigh(String videoUrlHigh) {
        this.videoUrlHigh = videoUrlHigh;
    }

    public String getVideoUrlStandard() {
        return videoUrlStandard;
    }

    public void setVideoUrlStandard(String videoUrlStandard) {
        this.videoUrlStandard = videoUrlStandard;
    }

    public String getVideoUrlSuper() {
        return videoUrlSuper;
    }

    public void setVideoUrlSuper(String videoUrlSuper) {
        this.videoUrlSuper = videoUrlSuper;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getHeadCount() {
        return headCount;
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public int getMaxChoice() {
        return maxChoice;
    }

    public void setMaxChoice(int maxChoice) {
        this.maxChoice = maxChoice;
    }

    public List<VoteOptionsRes> getVoteOptions() {
        return voteOptions;
    }

    public void setVoteOptions(List<VoteOptionsRes> voteOptions) {
        this.voteOptions = voteOptions;
        // Clears the cached option list so the next getTargetOption call rebuilds it from the new
        // options.
        targetOption = null;
    }

    /**
     * One vote choice with its text, url, selection flag, head count and the voters who picked it.
     * Unlike the enclosing Parcelable class, it and its nested voter type use Java serialization.
     */
    public static class VoteOptionsRes implements Serializable {

        private String id;
        private String content;
        private String url;
        private boolean isSelected;
        private int headCount;
        private List<VoteUserInfoRes> voteUserInfos;

        public List<VoteUserInfoRes> getVoteUserInfos() {
            return voteUserInfos;
        }

        public void setVoteUserInfos(List<VoteUserInfoRes> voteUserInfos) {
            this.voteUserInfos = voteUserInfos;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getHeadCount() {
            return headCount;
        }

        public void setHeadCount(int headCount) {
            this.headCount = headCount;
        }

        /**
         * One voter, described by account id, avatar and nickname strings.
         */
        public static class VoteUserInfoRes implements Serializable {

            private String avatar;
            private String accountId;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }


    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content bit mask is
        // zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back by position, so this order must match the Parcel constructor
        // exactly; for example, type is the fifth value, read with readInt after four readString
        // calls.
        dest.writeString(this.content);
        dest.writeString(this.pixel);
        dest.writeString(this.playTime);
        dest.writeString(this.surfacePlot);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.videoId);
        dest.writeString(this.videoUrlHigh);
        dest.writeString(this.videoUrlStandard);
        dest.writeString(this.videoUrlSuper);
    }

    /**
     * Leaves every field at its Java default, for code that fills the object through setters.
     */
    public GraphicDetails() {
    }

    /**
     * Restores only the ten parceled fields, in write order; every other field keeps its Java
     * default, so getTargetOption on such a copy calls Utils.toVoteOptions while voteOptions is
     * still null.
     */
    protected GraphicDetails(Parcel in) {
        this.content = in.readString();
        this.pixel = in.readString();
        this.playTime = in.readString();
        this.surfacePlot = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.videoId = in.readString();
        this.videoUrlHigh = in.readString();
        this.videoUrlStandard = in.readString();
        this.videoUrlSuper = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<GraphicDetails> CREATOR = new Creator<GraphicDetails>() {
        @Override
        public GraphicDetails createFromParcel(Parcel source) {
            return new GraphicDetails(source);
        }

        @Override
        public GraphicDetails[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new GraphicDetails[size];
        }
    };
}
