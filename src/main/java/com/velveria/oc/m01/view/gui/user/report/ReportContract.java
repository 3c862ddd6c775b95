/*
 * Pairs the report screen with its presenter: the view shows the loaded report types and reacts to
 * a finished report, while the presenter loads the types for a bizType and sends one of two kinds
 * of report request.
 */
package com.velveria.oc.m01.view.gui.user.report;

import com.jalsania.community.entity.requestbody.ReportReq;
import com.jalsania.community.entity.responsebody.ReportTypeRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface ReportContract {

    interface ReportView extends LoadingView2 {

        void showReportTypes(List<ReportTypeRes> res);


        void onReportSuccess();


    }

    interface ReportPresenter extends Presenter<ReportView> {
        /**
         * 加载举报类型
         */
        void loadReportTypes(String bizType);

        /**
         * 按 targetId 提交举报
         */
        void submitTargetReport(ReportReq reportReq);


        /**
         * 按内容 id 提交举报
         */
        void submitContentReport(ReportReq reportReq);


    }
}
