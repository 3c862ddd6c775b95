/*
 * Handles taps on phone, image and link spans in rendered rich text, and declines video and @
 * spans by returning false. Phone taps open a cancel/call dialog and dial only when confirmed.
 * Image taps open a previewer over the list given through setImageModels, starting at the tapped
 * picture. Link taps go to MiniAppRouter. Image and link taps also send a tracker event tagged
 * with the productId set through setProductId, so both setters should be called before taps
 * arrive.
 */
package com.velveria.oc.m01.view.html;

import android.content.Context;
import android.content.DialogInterface;
import android.text.style.URLSpan;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.DialogHelper;
import com.selvinor.richtext.spans.AreImageSpan;
import com.selvinor.richtext.spans.AreVideoSpan;
import com.selvinor.richtext.spans.AtSpan;
import com.selvinor.richtext.spans.PhoneSpan;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.business.usercomponent.util.PhoneDialer;
import com.velveria.oc.m01.view.MiniAppRouter;

import java.util.ArrayList;
import java.util.List;

import strategy.ClickStrategy;

/**
 * 默认的clickStrategy实现
 */
public class RichTextClickHandler implements ClickStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so an image tap before setImageModels opens the previewer with an empty list
     * at position 0.
     */
    private List<ImgVideoModel> imageModels=new ArrayList<>();
    private String productId;//帖子的productId 用于埋点等

    @Override
    public boolean onPhoneClick(final Context context, final PhoneSpan span) {
        //拨打电话
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, span}, this, changeQuickRedirect, false, 5010449, new Class[]{Context.class, PhoneSpan.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns true even though dialing waits for the dialog, marking the tap as handled.
        choiceAlert(context, span);
        return true;
    }

    /**
     * 弹出拨打电话确认框
     */
    private void choiceAlert(Context context, PhoneSpan span) {
        // The first listener (cancel) only records the click. The second (call) records it and
        // then dials.
        DialogHelper.createTwoButtonDialog(context, span.getPhoneNumber(), context.getString(R.string.cancel), context.getString(R.string.call), (dialog, which) -> {
            trackDialogClick(dialog, which);
        }, (dialog, which) -> {
            callPhoneOnConfirm(span, dialog, which);
        }).show();
    }

    private static void trackDialogClick(DialogInterface dialogInterface, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
    }

    private static void callPhoneOnConfirm(PhoneSpan span, DialogInterface dialogInterface, int which) {
        // The click is recorded before the PatchProxy check, so it is tracked even when the proxy
        // handles the rest.
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
        if (PatchProxy.proxy(new Object[]{span, dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, 5010450, new Class[]{PhoneSpan.class, DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PhoneDialer.dial(span.getPhoneNumber());
    }

    @Override
    public boolean onImageClick(final Context context, AreImageSpan span) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, span}, this, changeQuickRedirect, false, 5010447, new Class[]{Context.class, AreImageSpan.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A tap that comes too soon after the last one is still reported as handled (true), but no
        // preview opens and no event is sent.
        if (!ClickUtils.isClickAllowed()) {//限制快速点击
            return true;
        }
        int selectPosition = 0;
        // There is no break, so with duplicate URLs the last match wins. For models [a, b, a] and
        // a tap on a, selectPosition is 2. With no match it stays 0.
        for (int i = 0; i < imageModels.size(); i++) {
            if (imageModels.get(i).getImgUrl().equals(span.getImageUrl())) {
                selectPosition = i;
            }
        }
        TrackerModel model = new TrackerModel();
        model.product_id = productId;
        // The image URL serves as the picture id in the event.
        model.pic_id=span.getImageUrl();
        TrackerManager.getInstance().trackModelEvent("lxzz_40000003_Content_Click_picView", model);
        //预览图片
        ImgVideoLauncher.create(context).setModelList(imageModels).setSelectPosition(selectPosition).navigate();
        return true;
    }

    @Override
    public boolean onUrlClick(Context context, URLSpan span) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, span}, this, changeQuickRedirect, false, 5010448, new Class[]{Context.class, URLSpan.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        TrackerModel model = new TrackerModel();
        model.product_id = productId;
        // Tracking happens before routing, so the event is sent whatever openRoute then does with
        // the URL.
        TrackerManager.getInstance().trackModelEvent("lxzz_40000003_Content_Click_link", model);
        new MiniAppRouter(context).openRoute(span.getURL());
        return true;
    }

    @Override
    public boolean onVideoClick(Context context, AreVideoSpan span) {
        // Both onVideoClick and onAtClick return false, leaving these taps unclaimed by this
        // handler.
        return false;
    }

    @Override
    public boolean onAtClick(Context context, AtSpan span) {
        return false;
    }

    public List<ImgVideoModel> getImageModels() {
        // Returns the live list, not a copy, so changes the caller makes affect later image taps.
        return imageModels;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setImageModels(List<ImgVideoModel> imageModels) {
        // Stores the caller's list by reference, so later edits to that list change what the
        // previewer shows.
        this.imageModels = imageModels;
    }
}
