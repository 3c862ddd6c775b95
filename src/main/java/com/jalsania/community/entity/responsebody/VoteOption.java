/*
 * Holds one option of a vote as mutable state: its content, vote count, whether the current user
 * picked it and the users who picked it. Nothing ties count to userList.size() or to isChecked, so
 * code that changes one must update the others itself.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class VoteOption {
    //index
    private int index;
    //content
    private String content;
    //image
    private String imageUrl;
    //用户是否已经选择了
    private boolean isChecked;
    //投票数
    private int count;
    //是否展示选择的用户
    private boolean isShowUser;
    //选择用户列表
    private List<VoteUser> userList;

    /**
     * Sets six of the eight fields. isShowUser starts false and selectDateTime starts 0 until
     * their setters run, and userList is stored as the given reference, possibly null.
     */
    public VoteOption(int index, String content, String imageUrl, boolean isChecked, int count, List<VoteUser> userList) {
        this.index = index;
        this.content = content;
        this.imageUrl = imageUrl;
        this.isChecked = isChecked;
        this.count = count;
        this.userList = userList;
    }

    private long selectDateTime;//投票时间，也就是选择时间

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public long getSelectDateTime() {
        return selectDateTime;
    }

    /**
     * Returns the same list the constructor or setter received, so edits made through it change
     * this option.
     */
    public List<VoteUser> getUserList() {
        return userList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShowUser() {
        return isShowUser;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectDateTime(long selectDateTime) {
        this.selectDateTime = selectDateTime;
    }

    public void setShowUser(boolean showUser) {
        isShowUser = showUser;
    }

    public void setUserList(List<VoteUser> userList) {
        this.userList = userList;
    }
}
