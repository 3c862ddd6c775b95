package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.QuestionResult;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterConfig;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailRecyclerAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailTopAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/qa/detail/quimagetext")
public class DetailQuestionImageTextRecyclerViewActivity extends DetailImageTextRecyclerViewActivity {

    private DetailRecyclerAdapterHelper recyclerAdapterHelper;
    private boolean answerDecremented;

    @Override
    public void initEventAndData() {
        // Runs first, so the helper below binds to the adapter, recycler view and title widget as
        // the parent set them up.
        super.initEventAndData();
        DetailAdapterConfig config = mDetailAdapter.getAdapterConfig();
        recyclerAdapterHelper = new DetailRecyclerAdapterHelper();
        recyclerAdapterHelper.attachRecyclerView(mRecyclerView);
        recyclerAdapterHelper.setAdapterConfig(config);
        recyclerAdapterHelper.bind(mDetailAdapter, mTitleImageTextWidget);

    }

    @Override
    public void showProductDetail(ProductDetailRes productDetailRes) {
        super.showProductDetail(productDetailRes);
        // For example, an id of "123" gives DETAIL_URL_PREFIX followed by "123.html".
        String shareUrl = AppConfig.DETAIL_URL_PREFIX + productDetailRes.getId() + ".html";
        getShareHelper().setShareType(String.valueOf(40000009));
        getShareHelper().setShareUrl(shareUrl);
        getShareHelper().setProductDetail(productDetailRes);
        mDetailBottomBarLayout.setVisibility(View.GONE);
        mTitleImageTextWidget.setCollectVisible(View.GONE);
        // the "more" menu is only offered to the author of the question
        String selfAccountId = ModelManager.getInstance().getUserManager().getAccountId();
        // getUserInfoVo() must not be null here. TextUtils.equals also treats two nulls as equal,
        // so a missing author id with no account id still shows the menu.
        if(TextUtils.equals(productDetailRes.getUserInfoVo().getAccountId(),selfAccountId)){
            mTitleImageTextWidget.setMoreVisible(View.VISIBLE);
        }else{
            mTitleImageTextWidget.setMoreVisible(View.GONE);
        }
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next removal event after the page comes back take effect
        // again.
        answerDecremented = false;
    }

    @Subscriber(tag = "BACK_QU_DETAIL")
    public void syncBack(String code) {
        finish();
    }

    @Subscriber(tag = "success_question")
    public void syscReplyQuestion(QuestionResult questionResult) {
        // Without a detail adapter or top adapter the event is dropped and the answer count is
        // left alone.
        DetailTopAdapter adapter = getDetailAdapter() == null ? null : getDetailAdapter().getAdapterConfig().getTopAdapter();
        if (adapter != null) {
            // Types other than 6, 2 and 5 are ignored. Each handled case refreshes the header with
            // a one-item list holding mDetailRes.
            switch (questionResult.getType()) {
                case 6:
                    if (mDetailRes != null) {
                        mDetailRes.setAnswerSum(mDetailRes.getAnswerSum());
                    }
                    List<ProductDetailRes> productDetailResList = new ArrayList<>();
                    productDetailResList.add(mDetailRes);
                    adapter.updateQuestionItems(productDetailResList);
                    break;
                case 2:
                    if (mDetailRes != null) {
                        // For example, an answer sum of 3 becomes 4 before the header refresh.
                        mDetailRes.setAnswerSum(mDetailRes.getAnswerSum() + 1);
                    }
                    productDetailResList = new ArrayList<>();
                    productDetailResList.add(mDetailRes);
                    adapter.updateQuestionItems(productDetailResList);
                    break;
                case 5:
                    // only count one removal until the page is paused again
                    if (answerDecremented) {
                        // Returns rather than breaks, so the header refresh is skipped as well.
                        return;
                    }
                    answerDecremented = true;
                    if (mDetailRes != null) {
                        mDetailRes.setAnswerSum(mDetailRes.getAnswerSum() - 1);
                    }
                    productDetailResList = new ArrayList<>();
                    productDetailResList.add(mDetailRes);
                    adapter.updateQuestionItems(productDetailResList);
                    break;
            }
        }
    }

}
