/*
 * Shows a list of report types with a free-text box and submits a report through the presenter.
 * onCreate reads identifiers from the intent extras and wires the toolbar so that cancel finishes
 * the screen and submit calls sendReport. It also asks the presenter for the types that match
 * bizType, which later arrive in showReportTypes. The adapter calls back onItemSelected to record
 * the chosen type, and sendReport refuses to submit until one is chosen. On success, a
 * popup_dismiss event is posted, a toast is shown and the screen closes.
 */
package com.velveria.oc.m01.view.gui.user.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.ReportReq;
import com.jalsania.community.entity.responsebody.ReportTypeRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.android.PassThroughUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The router opens this screen at this path; callers pass targetId, bizType, sourceId, type,
 * content_type and page_id as string extras.
 */
@Route(path = "/user/reportActivity")
public class ReportActivity extends BaseActivity<ReportPresenterImpl> implements ReportContract.ReportView, ReportAdapter.ItemSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ReportActivity_ViewBinding fills these view fields from the layout and sets them back to
     * null on unbind.
     */
    @BindView(R.id.am_tool_bar)
    AmToolBar mAmToolBar;

    @BindView(R.id.rv_report)
    RecyclerView mRvReport;

    @BindView(R.id.ed_report)
    EditText mEdReport;

    /**
     * This container's touch listener hides the keyboard whenever the area outside the text box is
     * touched.
     */
    @BindView(R.id.ll_report)
    View reportView;

    ReportAdapter adapter;
    private String targetId;
    // 为 "1" 时按 targetId 提交举报，否则按 sourceId 提交
    private String bizType;

    /**
     * Stays false until a row is tapped; sendReport checks it so that reportTypeId, which defaults
     * to 0, is never sent unset.
     */
    private boolean hasReportType;
    private int reportTypeId;

    /**
     * These are read from intent extras in onCreate and are null when the caller omits them;
     * sourceId and type go into the content request, while pageId and contentType go only into the
     * tracking event.
     */
    private String sourceId;
    private String type;
    private String contentType;
    private String pageId;


    @Override
    public ReportPresenterImpl createPresenter() {
        // If PatchProxy reports the call as supported, its result is returned in place of running
        // the body; every method here is guarded this way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010300, new Class[0], ReportPresenterImpl.class);
        if (result.isSupported) {
            return (ReportPresenterImpl) result.result;
        }
        return new ReportPresenterImpl();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010301, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        targetId = getIntent().getStringExtra("targetId");
        bizType = getIntent().getStringExtra("bizType");
        sourceId = getIntent().getStringExtra("sourceId");
        type = getIntent().getStringExtra("type");
        contentType = getIntent().getStringExtra("content_type");
        pageId = getIntent().getStringExtra("page_id");
        mAmToolBar.setTitle(getString(R.string.want_report));
        mAmToolBar.setLeftTitleNoBackImg(R.string.cancel);
        mAmToolBar.setRightTitle(R.string.submit);

        mAmToolBar.setNavOnClickListener(new com.prilania.android.view.AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010296, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Cancel closes the screen without submitting anything.
                finish();
            }

            @Override
            public void onRightImage2Click() {
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010297, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                sendReport();
            }
        });

        adapter = new ReportAdapter(this);
        mRvReport.setLayoutManager(new LinearLayoutManager(this));
        mRvReport.setAdapter(adapter);
        // The presenter answers through showReportTypes, which fills the adapter.
        presenter.loadReportTypes(bizType);

        mEdReport.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5010298, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (view.getId() == R.id.ed_report) {
                    if (mEdReport != null && isEditTextScrollable(mEdReport)) {
                        // While the text box can scroll, the parent is told not to intercept, so
                        // the drag scrolls the text and not the page; the lock is released again
                        // on ACTION_UP.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, so cursor
                // placement and scrolling keep working.
                return false;
            }
        });


        reportView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5010299, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Returning false lets the touch carry on to other handlers after the keyboard is
                // hidden.
                KeyboardUtils.hideKeyboard(ReportActivity.this);
                return false;
            }
        });


    }

    /**
     * Answers whether the text is taller than the visible area and can still move, which decides
     * whether the parent must be kept from intercepting the drag.
     */
    private boolean isEditTextScrollable(EditText editText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 5010302, new Class[]{EditText.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int scrollY = editText.getScrollY();
        // The range is the full text layout height minus the visible height inside the compound
        // padding, so it is negative when the text fits.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Example: a layout of 600, a view of 300 and padding of 20+20 give a range of 340, and
        // scrollY 0 yields true; a layout of 200 gives -60, where scrollY 0 satisfies both bounds
        // and yields false; a range of exactly 0 is always false.
        return scrollRange != 0 && !(scrollY <= 0 && scrollY >= scrollRange - 1);
    }

    @Override
    public void showReportTypes(List<ReportTypeRes> reportType) {
        if (PatchProxy.proxy(new Object[]{reportType}, this, changeQuickRedirect, false, 5010303, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The items are appended after any already in the adapter.
        adapter.addReportTypes(reportType);
    }

    @Override
    public void onReportSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts the value 0 under the tag popup_dismiss on the default bus for any subscriber with
        // that tag, then closes the screen.
        EventBus.getDefault().post(0, "popup_dismiss");
        ToastUtils.showShort(getString(R.string.report_success));
        finish();
    }

    @Override
    public void onItemSelected(ReportTypeRes reportType) {
        if (PatchProxy.proxy(new Object[]{reportType}, this, changeQuickRedirect, false, 5010305, new Class[]{ReportTypeRes.class}, Void.TYPE).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        hasReportType = true;
        // The type string must be a decimal integer, because parseInt converts it; for example,
        // "3" is stored as 3.
        reportTypeId = Integer.parseInt(reportType.getType());
    }

    private void sendReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a chosen type, submit only shows the required-field toast and sends nothing.
        if (!hasReportType) {
            ToastUtils.showShort("举报类型为必填");
            return;
        }

        // The tracking event fires before the request is built, so every submit with a type is
        // counted whatever the server replies.
        TrackerModel model = new TrackerModel();
        model.report_type = String.valueOf(reportTypeId);
        model.product_id = sourceId;
        model.page_id = pageId;
        model.content_type = contentType;
        TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_Report", model);


        ReportReq reportReq = new ReportReq();
        reportReq.setReportType(reportTypeId);
        // The typed text passes through PassThroughUtils and is then used as the reason or as the
        // content, depending on the branch.
        String content = PassThroughUtils.passThrough(mEdReport.getText().toString());

        // Example: bizType "1" sends targetId, bizType and the text as reason through
        // submitTargetReport; null or "2" sends the text as content, with type and sourceId,
        // through submitContentReport.
        if (!TextUtils.isEmpty(bizType) && bizType.equals("1")) {
            reportReq.setTargetId(targetId);
            reportReq.setBizType(bizType);
            reportReq.setReason(content);
            presenter.submitTargetReport(reportReq);
        } else {
            reportReq.setContent(content);
            reportReq.setType(type);
            reportReq.setId(sourceId);
            presenter.submitContentReport(reportReq);
        }
    }


}
