/*
 * Shows push messages for one category as rows with a title, summary, relative send time, an
 * optional cover image and an optional detail link. setElements replaces the list and addElements
 * grows it, and both trigger a full refresh. Tapping either the detail text or the whole row runs
 * handleNotificationClick. It navigates according to the message's ActionPushBean, marks the
 * message read under this adapter's category and sends a tracker event. The Activity given at
 * construction supplies string resources, route opening and intent starts.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.sharing.helper.PushMessageStatusManager;
import com.velveria.oc.m01.view.EvvaRexRouter;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.prilania.android.tracker.TrackerManager;

import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description  消息中心Adapter
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * One ImageOptions object serves every row. Its path and size are overwritten on each bind
     * before preloadImage is called with it.
     */
    private ImageOptions imageRequest = new ImageOptions(1);
    private List<GetPushMsgListRes.Elements> elements = new ArrayList<>();
    private Activity activity;
    private String category;

    public NotificationAdapter(Activity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return elements != null ? elements.size() : 0;
    }

    public void setElements(List<GetPushMsgListRes.Elements> elements) {
        // The old list is cleared first, unless it is the list passed in. Then the caller's list is
        // kept by reference, without copying.
        if (this.elements != null && this.elements != elements) {
            this.elements.clear();
        }
        this.elements = elements;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list. When that list is the one a caller passed to
     * setElements, the caller's list grows too.
     */
    public void addElements(List<GetPushMsgListRes.Elements> elements) {
        if (this.elements == null) {
            this.elements = new ArrayList<>();
        }
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what the adapter shows after
     * the next refresh.
     */
    public List<GetPushMsgListRes.Elements> getElements() {
        return elements == null ? new ArrayList<>() : elements;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder viewHolder, int position) {
        final GetPushMsgListRes.Elements item = elements.get(position);
        // Stores the item as the row view's tag.
        viewHolder.bind(item);
        ActionPushBean actionPushBean = item.getActionPushBean();
        if (null == actionPushBean) {
            ViewUtils.setViewVisibility(viewHolder.getImage(), View.GONE);
        } else {
            String surfacePlot = actionPushBean.getSurfacePlot();
            // With no ActionPushBean or a blank cover path, the image view is hidden. Visibility
            // is set in each case because holders are recycled.
            if (StringUtils2.isBlank(surfacePlot)) {
                ViewUtils.setViewVisibility(viewHolder.getImage(), View.GONE);
            } else {
                ViewUtils.setViewVisibility(viewHolder.getImage(), View.VISIBLE);
                imageRequest.setLocalPath(surfacePlot);
                int screenWidth = DeviceUtils2.getScreenWidth(M01Application.getInstance());
                // The image spans the screen width minus 40 dp, with a 16:9 height. For example,
                // on a 1080 px screen where 40 dp is 120 px, the width is 960. Integer division
                // then gives 960 / 16 * 9 = 540, which is passed to dpToPx to get the height.
                int itemImageWidth = screenWidth - DeviceUtils2.dpToPxSystem(40);
                int itemImageHeight = DeviceUtils2.dpToPx(itemImageWidth / 16 * 9);
                imageRequest.setImageSize(new ImageSize(itemImageWidth, itemImageHeight));
                viewHolder.getImage().preloadImage(imageRequest);
            }
            // Uses the tip text, or the default string when it is empty. The text is set even when
            // the detail view is hidden below.
            if (!TextUtils.isEmpty(actionPushBean.getTipText())) {
                viewHolder.getDetail().setText(actionPushBean.getTipText());
            } else {
                viewHolder.getDetail().setText(activity.getResources().getString(R.string.examine_detail));
            }
        }
        String title = item.getTitle();
        String summary = item.getSummary();
        long sendOn = item.getSendOn();
        viewHolder.getTime().setText(DisplayFormatUtils.formatRelativeTime(sendOn));
        // The detail link is visible only when there is an ActionPushBean with a non-empty router
        // and a type other than 0, and hidden otherwise. The title is made visible only when the
        // bean is null. Otherwise its visibility stays as the layout or an earlier bind left it.
        if (null == actionPushBean) {
            viewHolder.getTitle().setVisibility(View.VISIBLE);
            viewHolder.getTitle().setText(title);
            viewHolder.getDetail().setVisibility(View.GONE);
        } else {
            String router = actionPushBean.getRouter();
            if (TextUtils.isEmpty(router)) {
                viewHolder.getDetail().setVisibility(View.GONE);
                viewHolder.getTitle().setText(title);
            } else {
                if (actionPushBean.getType() == 0)  {
                    viewHolder.getDetail().setVisibility(View.GONE);
                    viewHolder.getTitle().setText(title);
                } else {
                    viewHolder.getTitle().setText(title);
                    viewHolder.getDetail().setVisibility(View.VISIBLE);
                }
            }
        }
        // EmojiSpanHelper turns the summary into a spannable with emoji spans before it is shown.
        SpannableString content = EmojiSpanHelper.createEmojiStringWithWidth(M01Application.getInstance(), summary, 0, 58);
        viewHolder.getContent().setText(content);
        // Both views lead to the same handler, so when the detail view is hidden a tap on the row
        // still does the same thing.
        viewHolder.getDetail().setOnClickListener(v -> onDetailClick(actionPushBean, title, item, v));
        viewHolder.getRootLayout().setOnClickListener(v -> onRootClick(actionPushBean, title, item, v));
    }



    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_notification_have_img, viewGroup, false);
        NotificationViewHolder viewHolder = new NotificationViewHolder(view);
        return viewHolder;
    }

    private void onDetailClick(ActionPushBean actionPushBean, String title, GetPushMsgListRes.Elements item, View v) {
        handleNotificationClick(v, actionPushBean, title, item.getMessageId());
    }

    private void onRootClick(ActionPushBean actionPushBean, String title, GetPushMsgListRes.Elements item, View v) {
        handleNotificationClick(v, actionPushBean, title, item.getMessageId());
    }

    private void handleNotificationClick(View v,ActionPushBean actionPushBean, String title, String messageId) {
        // When ClickUtils.isClickAllowed() returns false, nothing happens, including the read mark
        // and tracking.
        if (ClickUtils.isClickAllowed()) {
            Map data = new HashMap<>();
            data.put("notification_title", title);
            // Navigation needs an ActionPushBean with a type other than 0. Messages without one,
            // or with type 0, are still marked read and tracked with only their title.
            if (null != actionPushBean && actionPushBean.getType() != 0) {
                data.put("vin", actionPushBean.getVin());
                String router = actionPushBean.getRouter();
                if (!TextUtils.isEmpty(router)) {
                    data.put("router", router);
                    // Routes containing OccupyingPage are parsed as a URI for the orderNo query
                    // parameter and passed to EvvaRexRouter.checkOccupyStatus, which gets null
                    // when the parameter is absent.
                    if (router.contains("OccupyingPage")) {
                        Uri uri = Uri.parse(router);
                        String orderNo = uri.getQueryParameter("orderNo");
                        if (orderNo != null) {
                            AppLogger.debugFormat("OrderNo", "订单号为: " + orderNo);
                        } else {
                            AppLogger.debugFormat("OrderNo","未找到订单号参数");
                        }
                        EvvaRexRouter.checkOccupyStatus(orderNo, router);
                    } else {
                        MiniAppRouter miniAppRouter = new MiniAppRouter(activity);
                        // Zero-width space characters (U+200B) are removed from the route before
                        // MiniAppRouter opens it.
                        String routerStr = router.replace("\u200b","");
                        miniAppRouter.openRoute(routerStr);
                    }
                } else {
                    // With no router and no URL the method returns here, so the message is neither
                    // marked read nor tracked.
                    if (TextUtils.isEmpty(actionPushBean.getUrl())) {
                        return;
                    }
                    // The intent is built from the message type, the product id as a string and
                    // the URL. If the result is null nothing starts, but the read mark and tracker
                    // event below still run.
                    Intent intent = PushIntentFactory.resolvePushIntent(activity, actionPushBean.getType(),
                            String.valueOf(actionPushBean.getProductId()), actionPushBean.getUrl());
                    if (null != intent) {
                        activity.startActivity(intent);
                    }
                }
            }
            //点击条目上报消息已读状态
            PushMessageStatusManager.getInstance().markPushMessageRead(category, messageId);
            // The event data holds the title, plus the VIN and any router for messages whose type
            // is not 0.
            TrackerManager.getInstance().trackEventWithData("c_default_Q78qW192Y9", data);
        }
    }

    /**
     * Looks up the row's views by id once, when the holder is created. The adapter reaches them
     * through the package-private getters.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, contentText, timeText, detailText;
        private UniversalView image;
        private RelativeLayout rootLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            image = (UniversalView) itemView.findViewById(R.id.iv_img);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            detailText = (TextView) itemView.findViewById(R.id.tv_detail);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }

        public void bind(GetPushMsgListRes.Elements item) {
            this.itemView.setTag(item);
        }

        UniversalView getImage() {
            return image;
        }

        RelativeLayout getRootLayout() {
            return rootLayout;
        }

        TextView getContent() {
            return contentText;
        }

        TextView getDetail() {
            return detailText;
        }

        TextView getTime() {
            return timeText;
        }

        TextView getTitle() {
            return titleText;
        }
    }
}
