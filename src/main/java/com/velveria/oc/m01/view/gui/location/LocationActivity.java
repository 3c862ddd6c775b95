/*
 * Hosts a LocationFragment for a single place and is reached through the /community/location
 * route. onCreate reads the extras parameter1 to parameter5 as latitude, longitude, label, address
 * and extra parameter, fills blanks with defaults and installs the fragment. The same fragment
 * later supplies a file name for results of request 8080 and gets first chance at the back key.
 * GSYVideoManager playback is paused with the activity, and all videos are released on destroy.
 */
package com.velveria.oc.m01.view.gui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.Presenter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

@Route(path = "/community/location")
public class LocationActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
 private LocationFragment fragment;
 private String label = "示例大厦";
 /**
  * Unlike the other extras, address is passed on exactly as read, so it is null when the extra is
  * absent.
  */
 private String address = "";

    private String latitude = "";
    private String longitude = "";

    private String extraParam = "";


    @Override
    public void setStatusBar() {
        // If PatchProxy reports the call as supported, none of the status bar setup runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009279, new Class[0], void.class).isSupported) {
            return;
        }
        super.setStatusBar();
        // The transparent, light-mode status bar is applied after the base setup, so these
        // settings win.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_recommend_location;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A supported PatchProxy result skips the whole handler, including the call to super.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, 5009283, new Class[]{int.class, int.class, Intent.class}, void.class)
                .isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only for request 8080 with data. RESULT_OK is posted under the
        // picture tag and -9 under the video tag; other result codes are dropped. Both branches
        // add the fragment's temporary HTML file name as locationData before posting.
        if (data != null) {
            if (requestCode == 8080 && resultCode == Activity.RESULT_OK) {
                data.putExtra("locationData", fragment.getTempHtmlFileName());
                EventBus.getDefault().post(data, "event_home_pic_select_result");
            } else if (requestCode == 8080 && resultCode == -9) {
                data.putExtra("locationData", fragment.getTempHtmlFileName());
                EventBus.getDefault().post(data, "event_home_video_select_result");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009278,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate. Blank label and extra parameter become empty
        // strings, and coordinates that StringUtils2.isBlank rejects become "0".
        this.latitude = getIntent().getStringExtra("parameter1");
        this.longitude = getIntent().getStringExtra("parameter2");
        this.label = getIntent().getStringExtra("parameter3");
        this.address = getIntent().getStringExtra("parameter4");
        this.extraParam = getIntent().getStringExtra("parameter5");
        if (StringUtils2.isBlank(label)) {
            label="";
        }
        if (StringUtils2.isBlank(extraParam)) {
            extraParam="";
        }
        if (StringUtils2.isBlank(latitude)) {
            latitude="0";
        }
        if (StringUtils2.isBlank(longitude))  {
            longitude="0";
        }
        AppLogger.debugForClass(LocationActivity.class, "位置界面 mLabel " + label + " mLat " + latitude + " mLon " + longitude + " mAddress " + address);
        // The argument order is label, extraParam, address, latitude, longitude, which differs
        // from the order of the extras. The code runs on every onCreate, so replace swaps out any
        // fragment already in R.id.fragment and the field always points at the one just created.
        fragment = LocationFragment.newInstance(label,extraParam,address,latitude,longitude);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009281, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // All videos are released after the base teardown.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 5009282, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back goes to fragment.handleKeyDown first and stops here if it consumes the key.
        // Otherwise, when handleFullScreenBack reports leaving full screen, the method returns
        // false without calling super.onKeyDown, so the base class never sees that press. Any
        // other key goes to super.
        if (keyCode ==  KeyEvent.KEYCODE_BACK) {
            if(fragment!=null){
                boolean isHandle = fragment.handleKeyDown(keyCode,event);
                if(isHandle) return true;
                //退出全屏动作
                boolean isBackFull = fragment.handleFullScreenBack();
                if(isBackFull) return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009280, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // Playback is paused after the base onPause runs.
        GSYVideoManager.onPause();
    }
}
