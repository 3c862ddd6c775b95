/*
 * Video view that lets a caller force vertical-video handling. setRnVerticalFlag stores a string,
 * and isVerticalVideo returns true when that string is "landscape"; otherwise it returns
 * SampleCoverVideo's own result. The flag starts null, so until it is set the inherited behaviour
 * is unchanged.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class RNSampleCoverVideo extends SampleCoverVideo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String verticalFlag = null;

    public RNSampleCoverVideo(Context context) {
        super(context);
    }

    public RNSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public RNSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isLandscape() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011113, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;

        // Calling equals on the constant means a null flag returns false instead of throwing.
        return "landscape".equals(verticalFlag);
    }

    @Override
    public boolean isVerticalVideo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011112, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;

        if (isLandscape()) return true;
        return super.isVerticalVideo();
    }

    public void setRnVerticalFlag(String verticalFlag) {
        // Nothing is refreshed here; the new flag takes effect only at the next isVerticalVideo
        // call.
        this.verticalFlag = verticalFlag;
    }

}
