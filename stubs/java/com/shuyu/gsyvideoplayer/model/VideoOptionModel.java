/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): one player option (category, name, value). */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    public final int category;
    public final String name;
    public final int valueInt;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
    }
}
