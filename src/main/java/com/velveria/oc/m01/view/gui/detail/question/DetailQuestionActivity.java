/*
 * Hosts the question detail screen. Callers launch it through start or startForResult with a post
 * id in "parameter1" and, for start, a second string in "parameter2". initEventAndData reads those
 * extras, builds a DetailQuestionFragment from them, gives it the title widget, puts it into
 * R.id.frameLayout and registers this activity as the title bar listener. Title bar and back-key
 * events are then passed to that fragment or close the screen, and the pause and destroy callbacks
 * stop GSYVideoManager playback. Every method first calls PatchProxy.proxy and returns early, or
 * returns its result, when isSupported is true.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import androidx.annotation.NonNull;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

@Route(path = "/community/detail/question")
@TrackerPageVariable(pageId = "Page_Question_Detail")
public class DetailQuestionActivity extends BaseActivity implements TitleImageTextWidget.TitleBarListener {

    /**
     * Static handle passed to every PatchProxy.proxy call in this class, so all the early-return
     * guards depend on it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ll_root)
    LinearLayout mLinearLayout;

    @BindView(R.id.title_image_text)
    TitleImageTextWidget mTitleImageTextWidget;

    /**
     * Stays null until initEventAndData runs, which is why onKeyDown, onMore and onCollect check
     * it before use.
     */
    private DetailQuestionFragment fragment;

    @Override
    public int getLayout() {
        return R.layout.activity_detail_question;
    }

    /**
     * Puts only "parameter1" in the intent, so initEventAndData later reads "parameter2" as null
     * and passes that null to the fragment.
     */
    public static void startForResult(Activity context, String postId) {
        if (PatchProxy.proxy(new Object[]{context, postId}, null, changeQuickRedirect, true, 5007984, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, DetailQuestionActivity.class);
        i.putExtra("parameter1", postId);
        // The calling activity gets this screen's result back under request code 101 and must
        // match that code.
        context.startActivityForResult(i, 101);
    }

    /**
     * Plain launch with no result; both extras are set, although either string may still be null
     * if the caller passes null.
     */
    public static void start(Activity context, String postId, String mEditorial) {
        if (PatchProxy.proxy(new Object[]{context, postId, mEditorial}, null, changeQuickRedirect, true, 5007985, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(context, DetailQuestionActivity.class);
        i.putExtra("parameter1", postId);
        i.putExtra("parameter2", mEditorial);
        context.startActivity(i);
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Runs after super.setStatusBar, so the transparent bar and light mode override whatever
        // the base class set.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the activity is opened without these extras, both values are null and are passed to
        // the fragment as they are.
        String questionId = getIntent().getStringExtra("parameter1");
        String mEditorial = getIntent().getStringExtra("parameter2");
        AppLogger.debugFormat("是否是新的 mEditorial " + mEditorial);
        // Binds the tracker page id to the same value as the @TrackerPageVariable annotation on
        // this class.
        TrackerManager.getInstance().bindActivity(this, "page_id_pvar", "Page_Question_Detail");
        fragment = DetailQuestionFragment.newInstance(questionId, mEditorial);
        // The widget is handed over before the transaction, so the fragment already has it when it
        // is attached.
        fragment.setTitleWidget(mTitleImageTextWidget);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        // commit() is asynchronous, so the fragment's views do not exist yet when this method
        // returns.
        transaction.commit();
        mTitleImageTextWidget.setTitleBarListener(this);
    }

    @Override
    public Presenter createPresenter() {
        // Returns null, so this activity supplies no presenter of its own.
        return null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clearing the listener afterwards stops the title widget from holding on to this
        // destroyed activity.
        GSYVideoManager.onPause();
        if (mTitleImageTextWidget != null) {
            mTitleImageTextWidget.setTitleBarListener(null);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Every time the screen is paused, all videos are released, so playback never goes on
        // behind another screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5007990, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When the fragment reports that it handled back for its video, super is skipped, so the
        // activity's default back handling does not start and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment != null && fragment.onBackPressedVideo()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5007991, new Class[]{String.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The audio service is taken from the application context, so the AudioManager is tied to
        // the application rather than to this activity. If no application context exists, it falls
        // back to the activity's own lookup.
        if (Context.AUDIO_SERVICE.equals(name)) {
            if (getApplicationContext() == null) {
                return super.getSystemService(name);
            }
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    /**
     * Any event-bus post with the tag "upload_success" closes this screen, whatever the string
     * value is.
     */
    @Subscriber(tag = "upload_success")
    public void uploadSuccess(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5007992, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }


    /**
     * The title bar's back button closes the screen directly, without the fragment's video back
     * check in onKeyDown.
     */
    @Override
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ignored if initEventAndData has not yet created the fragment.
        if (fragment != null) {
            fragment.showMoreMenu();
        }
    }

    @Override
    public void onCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment != null) {
            fragment.onCollectAction();
        }
    }
}
