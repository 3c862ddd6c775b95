/*
 * Collects preview options in a Bundle through chained setters, then opens the image/video preview
 * route with ARouter using fade transitions. Model lists are stored as Gson JSON strings. navigate
 * reads the start code: a non-zero code opens the screen for a result when the context is an
 * Activity, and zero navigates from the context. Afterwards the bundle and context are nulled, so
 * each instance launches once and its setters must not be called again.
 */
package com.prilania.preview.img;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prilania.preview.R;
import com.zhihu.matisse.internal.entity.Item;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ImgVideoLauncher {
    private Gson gson = new Gson();

    private Context mContext;
    private Bundle mBundle;

    private ImgVideoLauncher(@NonNull Context context) {
        mContext = context;
        mBundle = new Bundle();
    }

    public static ImgVideoLauncher create(@NonNull Context context) {
        return new ImgVideoLauncher(context);
    }

    public ImgVideoLauncher setSelectPosition(int selectPosition) {
        mBundle.putInt("select_postion", selectPosition);
        return this;
    }

    public ImgVideoLauncher setModel(@NonNull ImgVideoModel imgVideoModel) {
        // One model is wrapped in a one-element list, so it is stored in the same JSON shape and
        // under the same key as setModelList; whichever setter runs last wins.
        List<ImgVideoModel> list = new ArrayList<>();
        list.add(imgVideoModel);
        mBundle.putString("select_imgvideomodel_json", gson.toJson(list));
        return this;
    }

    public ImgVideoLauncher setModelList(@NonNull List<ImgVideoModel> modelList) {
        mBundle.putString("select_imgvideomodel_json", gson.toJson(modelList));
        return this;
    }

    public ImgVideoLauncher setEnableDelete(boolean enableDelete) {
        mBundle.putBoolean("param_enable_delete", enableDelete);
        return this;
    }

    public ImgVideoLauncher setGroupId(String groupId) {
        mBundle.putString("group_id", groupId);
        return this;
    }

    public ImgVideoLauncher setIntentIcon(int mIntentIcon) {
        mBundle.putInt("intent_icon", mIntentIcon);
        return this;
    }

    public ImgVideoLauncher setSelectedItems(List<Item> selectedItems) {
        // The cast needs the list to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException.
        mBundle.putParcelableArrayList("select_det", (ArrayList<? extends Parcelable>) selectedItems);
        return this;
    }

    public ImgVideoLauncher setParameter1(boolean flag) {
        mBundle.putBoolean("parameter1", flag);
        return this;
    }

    public ImgVideoLauncher setSendContent(boolean sendcontent) {
        mBundle.putBoolean("send_content", sendcontent);
        return this;
    }

    public ImgVideoLauncher setStartCode(int startCode) {
        // The start code is also used as the request code when navigating for a result.
        mBundle.putInt("start_code", startCode);
        return this;
    }

    public void navigate() {
        if (mContext == null) {
            return;
        }
        if (mBundle == null) {
            return;
        }
        int requestCode = 0;
        if (mBundle != null) {
            requestCode = mBundle.getInt("start_code", 0);
        }
        // 0, also the default when no code was set, means no result is requested.
        if (requestCode != 0) {
            if (mContext instanceof Activity) {
                ARouter.getInstance().build("/img/imgVideoActivity")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .with(mBundle)
                        .navigation((Activity) mContext, requestCode);
            } else {
                // A non-Activity context with a request code navigates without any context and
                // without a result.
                ARouter.getInstance().build("/img/imgVideoActivity")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .with(mBundle).navigation();
            }
        } else {
            ARouter.getInstance().build("/img/imgVideoActivity")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .with(mBundle).navigation(mContext);
        }
        // 直接置空
        mBundle = null;
        mContext = null;
    }
}
