package com.velveria.oc.m01.model;

/**
 * What a share sheet and its reports know of one piece of content: who wrote it, its state,
 * and the url, text and cover that go out when it is shared.
 */
public class ShareModel {
    public String productId;
    public String contentId;
    public String contentType;
    public int type;
    public int status;
    public boolean editorial;
    public String accountId;
    public String authorId;
    public String nickname;
    public int accountStatus;
    public boolean attention;
    public boolean collect;
    public long shareSum;
    public String title;
    public String description;
    public String content;
    public String publicShareContent;
    public String url;
    public String imageUrl;
    public String videoUrl;
    public String miniPath;
    public String pageId;
}
