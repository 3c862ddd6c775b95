/*
 * Shows a result page with a title and one text body. The title is chosen from the KEY_TYPE extra
 * at start. The order named by the KEY_SERVICE_ORDER_ID extra is then fetched with only its order
 * and memos modules, and the body is built from the answer on the main thread. A failed request
 * puts the response's message in the body instead.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.text.TextUtils;
import android.widget.TextView;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.SimpleActivity;

/**
 * 权益激活：the rights of a service order (KEY_SERVICE_ORDER_ID) and how they are activated: the order's
 * status and memos, and who is contacted (KEY_CONTACT_TYPE). KEY_TYPE SELF_PAGE is the self-drive tour's
 * page (order type ROAD_TRIP_SERVICE), which titles the page with the tour.
 */
public class ActivationServiceActivity extends SimpleActivity {
    public static final String KEY_TYPE = "type";
    public static final String KEY_SERVICE_ORDER_ID = "service_order_id";
    public static final String KEY_CONTACT_TYPE = "contact_type";
    public static final String KEY_ORDER_TYPE = "order_type";
    public static final String SELF_PAGE = "self_page";

    private TextView mTvTitle;
    private TextView mTvContent;

    @Override
    public int getLayout() {
        // Uses the activity_examination_result layout, so tv_result_title and tv_result_content
        // must exist in it.
        return R.layout.activity_examination_result;
    }

    @Override
    public void initEventAndData() {
        mTvTitle = findViewById(R.id.tv_result_title);
        mTvContent = findViewById(R.id.tv_result_content);
        // Any KEY_TYPE other than SELF_PAGE, including a missing one, gives the service title.
        mTvTitle.setText(getString(SELF_PAGE.equals(getIntent().getStringExtra(KEY_TYPE)) ? R.string.activation_self_tour : R.string.activation_service));
        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // what lets onSucceed and onFailed touch mTvContent.
        ModelManager.getInstance().getMallApi().getOrderDetail(getIntent().getStringExtra(KEY_SERVICE_ORDER_ID), "order,memos")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        OrderV2Bean order = response.getData();
                        StringBuilder text = new StringBuilder();
                        // The status is added only when the order part came back. Without it, the
                        // text starts with the next part's newline.
                        if (order.getOrder() != null) {
                            text.append(order.getOrder().getStatusName());
                        }
                        if (!CollectionUtils.isListEmpty(order.getMemos())) {
                            // Memos are joined by newlines after one leading newline. For example,
                            // status S with memos A and B gives "S\nA\nB".
                            text.append('\n').append(TextUtils.join("\n", order.getMemos()));
                        }
                        String contactType = getIntent().getStringExtra(KEY_CONTACT_TYPE);
                        if (!TextUtils.isEmpty(contactType)) {
                            // The contact type is passed as the format argument of the
                            // activation_contact string.
                            text.append('\n').append(getString(R.string.activation_contact, contactType));
                        }
                        mTvContent.setText(text);
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        // On failure the body holds only the response message; the title set
                        // earlier stays.
                        mTvContent.setText(response.getMsg());
                    }
                });
    }
}
