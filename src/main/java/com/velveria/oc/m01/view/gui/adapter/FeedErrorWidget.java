/*
 * Shows a content-audit message for a feed item and hides itself when there is nothing to show.
 * init inflates the layout and binds tvErrorContent and rootError. It also makes a tap on
 * rootError post a CHANGER_TOURIST event when the privacy agreement has not been accepted, and
 * otherwise open a web page at H5UrlPaths.EMPTY_PATH_N. Three entry points set the text and
 * visibility: setData reads serverType, status and description from a RecommedBean, while
 * showStatus and showAuditError take the status and description as arguments. isContentEmpty
 * reports whether the text view holds any text, which depends on which of these ran last.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.web.WebActivityBuilder;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.simple.eventbus.EventBus;

/**
 * 信息流内容审核错误提示：
 * 1. serverType=1 且 status=4 时：内容展示 AuditDescription；
 * 2. serverType 为其他值且 status=3 时：内容展示 AuditDescription；
 * 3. 其他情况隐藏。
 */
public class FeedErrorWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int ERROR_LEVEL_NORMAL = 1;
    public static final int MAX_CONTENT_LINES = 10;

    @BindView(R2.id.tv_error_content)
    TextView tvErrorContent;

    @BindView(R2.id.root_error)
    RelativeLayout rootError;

    public FeedErrorWidget(Context context) {
        super(context);
        init(context);
    }

    public FeedErrorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedErrorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007254, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_feed_error_show, this, true);

        ButterKnife.bind(this);

        // The lambda forwards to a static handler, so the click result does not depend on this
        // widget's fields.
        rootError.setOnClickListener(v -> onRootClick(v));
    }

    private static void onRootClick(View view) {
        // The tap is recorded by the tracking helper before the PatchProxy check, so it is tracked
        // even when the proxy takes over the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5007261, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            // While the agreement is not accepted, this event is posted and no web page opens.
            EventBus.getDefault().post("", "CHANGER_TOURIST");
        } else {
            WebActivityBuilder.newBuilder().withUrl(H5UrlPaths.EMPTY_PATH_N).navigate();
        }
    }

    /**
     * item must not be null. Every branch writes to the text view except a blank-description case,
     * so after a call the text view may hold exception_alert text even while the widget is hidden.
     * Example: serverType 2 with status 4 takes the last branch, which writes exception_alert and
     * hides the widget.
     */
    public void setData(RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5007255, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        int serverType = item.getServerType();
        int status = item.getStatus();

        String AuditDescription = item.getAuditDescription();

        if (serverType == 1) {
            if (status == 4) {
                // The text is set before the blank check, so a blank description still replaces
                // the earlier text even though the widget is then hidden.
                tvErrorContent.setText(AuditDescription);

                if (StringUtils2.isBlank(AuditDescription)) {
                    ViewUtils.setViewVisibility(this, GONE);
                } else {
                    ViewUtils.setViewVisibility(this, VISIBLE);
                }
            } else {
                tvErrorContent.setText(M01Application.getInstance().getString(R.string.exception_alert));
                ViewUtils.setViewVisibility(this, GONE);
            }
        } else {
            // Every serverType other than 1, including 0 and negative values, treats status 3 as
            // the only visible state.
            if (status == 3) {
                if (StringUtils2.isBlank(AuditDescription)) {
                    ViewUtils.setViewVisibility(this, GONE);
                } else {
                    ViewUtils.setViewVisibility(this, VISIBLE);
                }
                tvErrorContent.setText(AuditDescription);
            } else {
                tvErrorContent.setText(M01Application.getInstance().getString(R.string.exception_alert));

                ViewUtils.setViewVisibility(this, GONE);
            }
        }
    }

    public void setRootBackgroundResource(int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 5007258, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        rootError.setBackgroundResource(resource);
    }

    public void setRootPaddingHorizontal(int padding) {
        if (PatchProxy.proxy(new Object[]{new Integer(padding)}, this, changeQuickRedirect, false, 5007259, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only left and right padding come from the argument; top and bottom are set to 0, which
        // replaces any vertical padding from the layout.
        rootError.setPadding(padding, 0, padding, 0);
    }


    /**
     * @param status            状态
     * @param errorType         错误类型
     * @param AuditDescription 错误原因
     */
    public void showStatus(int status, int errorType, String AuditDescription) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), new Integer(errorType), AuditDescription}, this, changeQuickRedirect, false, 5007256, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Unlike setData, serverType plays no part here. Status 3 shows a non-empty description;
        // status 4 hides the widget without touching the text; any other status writes
        // exception_alert and hides. TextUtils.isEmpty treats null as empty, and an empty
        // description leaves the previous text in place.
        if (status == 3) {
            if (TextUtils.isEmpty(AuditDescription)) {
                ViewUtils.setViewVisibility(this, GONE);
            } else {
                tvErrorContent.setText(AuditDescription);
                ViewUtils.setViewVisibility(this, VISIBLE);
            }
        } else if (status == 4) {
            ViewUtils.setViewVisibility(this, GONE);
        } else {
            tvErrorContent.setText(M01Application.getInstance().getString(R.string.exception_alert));

            ViewUtils.setViewVisibility(this, GONE);
        }
    }


    /**
     * @param status            状态
     * @param AuditDescription 错误原因
     */
    public void showAuditError(int status, String AuditDescription) {

        if (PatchProxy.proxy(new Object[]{new Integer(status), AuditDescription}, this, changeQuickRedirect, false, 5007260, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike showStatus, status 3 sets the text and shows the widget without checking the
        // description, so a null or empty description still makes the widget visible.
        if (status == 3) {
            tvErrorContent.setText(AuditDescription);
            ViewUtils.setViewVisibility(this, VISIBLE);
        } else if (status == 4) {
            ViewUtils.setViewVisibility(this, GONE);
        } else {
            tvErrorContent.setText(M01Application.getInstance().getString(R.string.exception_alert));

            ViewUtils.setViewVisibility(this, GONE);
        }
    }

    public boolean isContentEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007257, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Status-4 calls to showStatus or showAuditError leave the text unchanged, so the result
        // can reflect an earlier call.
        return TextUtils.isEmpty(tvErrorContent.getText().toString());
    }
}
