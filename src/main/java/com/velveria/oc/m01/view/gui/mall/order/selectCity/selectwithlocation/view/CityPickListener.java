/*
 * Handles the city picker's callbacks on the city selection screen that also uses location. When a
 * city is picked, it checks the network and builds a CityTransBean. It then posts the bean on the
 * EventBus and returns the same id and name to the calling screen before finishing it. a() starts
 * a new location request through the activity's location helper, and onCancel and c() have no
 * handling of their own.
 */
package com.velveria.oc.m01.view.gui.mall.order.selectCity.selectwithlocation.view;

import android.app.Activity;
import android.content.Intent;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.CityTransBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zaaach.citypicker.adapter.c_2;
import com.zaaach.citypicker.model.City;

import logging.Logger2;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

/**
 * 城市选择的回调处理
 */
public class CityPickListener implements c_2{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity is set once in the constructor. The callbacks use its location helper, its
     * mCityId, and its setResult and finish.
     */
    final SelectCityWithLocationActivity activity;

    CityPickListener(SelectCityWithLocationActivity activity) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    @Override
    public void a() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If PatchProxy.proxy reports the call as handled, the method returns and no location
        // request starts.
        if(PatchProxy.proxy(new Object[0],this,CityPickListener.changeQuickRedirect,false,164014604,new Class[0],Void.TYPE).isSupported){
            return;
        }

        // The result of this new request goes to a RelocateCallback built around this listener.
        activity.mLocationHelper.startLocation(new RelocateCallback(this));

    }

    /**
     * 选中城市后通过事件和结果回传城市 id 与名称，并关闭页面
     * @param position 选中位置，0 为定位城市
     * @param data 选中的城市
     */
    @Override
    public void b(int position, City data) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Integer(position), data},this, CityPickListener.changeQuickRedirect, false, 164014603, new Class[]{Integer.TYPE, City.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a network the pick is ignored: a toast is shown and the page stays open, so no
        // event or result is sent.
        if (!NetworkUtils.isAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.net_unavailable));
            return;
        }
        Logger2.log("position " + position + " data " + data.getName());
        String name = data.getName();
        CityTransBean bean = new CityTransBean();
        bean.setName(name);
        // Position 0 is the located city entry, so its id comes from activity.mCityId instead of
        // the City's code. For example, position 0 with mCityId 5 gives cityId "5", while position
        // 3 uses data.getCode().
        if(position == 0){
            bean.setCityId(String.valueOf(activity.mCityId));
        }else{
            bean.setCityId(data.getCode());
        }
        // The event is posted with the tag "EVENT_DISPLAY_ORDER_CITY", so subscribers registered
        // for that tag get the bean.
        EventBus.getDefault().post(bean,"EVENT_DISPLAY_ORDER_CITY");

        //把选择的城市 回调 给上一个界面
        Intent intent = new Intent();
        intent.putExtra("cityId",bean.getCityId());
        intent.putExtra("cityName",bean.getName());
        // The "cityId" and "cityName" extras hold the same values as the posted bean, so event
        // subscribers and the caller see one selection.
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    @Override
    public void c() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }
}
