/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the angles at which a
 * rotation counts as portrait, landscape or reverse landscape.
 */
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
    public int getNormalLandAngleStart() {
        return 230;
    }

    public int getNormalLandAngleEnd() {
        return 310;
    }

    public int getNormalPortraitAngleStart() {
        return 30;
    }

    public int getNormalPortraitAngleEnd() {
        return 330;
    }

    public int getReverseLandAngleStart() {
        return 30;
    }

    public int getReverseLandAngleEnd() {
        return 95;
    }
}
