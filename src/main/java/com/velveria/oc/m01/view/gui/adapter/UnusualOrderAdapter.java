/*
 * Shows a list of SubOrderRes entries as rows in a RecyclerView and forwards taps on a row, or on
 * its reserve text, to an OrderActionListener. onCreateViewHolder inflates item_unusaual_order
 * into a MyHolder whose fields ButterKnife fills. onBindViewHolder writes the status, number,
 * product list, price and reserve-row visibility from the order at that position. Both click paths
 * record the tap with FedDataAutoTrackHelper, then call the listener only if one was set through
 * setOnClickListener and the holder still has an adapter position. Most methods first ask
 * PatchProxy, and return its result instead of running the body when it reports the call as
 * supported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.car.entity.responsebody.SubOrderRes;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class UnusualOrderAdapter extends RecyclerView.Adapter<UnusualOrderAdapter.MyHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference from the constructor, not copied, so changes the caller makes to the list
     * show up at the next bind or count. The adapter sends no change notifications for them
     * itself. A null list counts as empty.
     */
    private ArrayList<SubOrderRes> mOrders;
    private Context mContext;
    /**
     * Null until setOnClickListener is called; while null, taps are still tracked but not
     * forwarded.
     */
    private OrderActionListener mListener;
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    public UnusualOrderAdapter(Context context, ArrayList<SubOrderRes> subRes) {
        mContext = context;
        mOrders = subRes;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_status)
        TextView mTvServiceStatus;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_list)
        TextView mTvList;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_reserve)
        TextView mTvReserve;
        @BindView(R.id.rl_blue_click)
        RelativeLayout mRlReserve;
        @BindView(R.id.rl_money)
        RelativeLayout mRlMoney;
        @BindView(R.id.view_no_reserve)
        View mViewNoResrve;

        /**
         * Binding in the constructor means every field is set before onBindViewHolder first
         * touches it.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007610, new Class[]{ViewGroup.class, int.class}, MyHolder.class);
        if (result.isSupported) {
            return (MyHolder) result.result;
        }
        // Inflating with attachToRoot false uses parent to build the row's layout params while
        // leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unusaual_order, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007611, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final SubOrderRes subRes = mOrders.get(position);
        if (subRes != null) {
            holder.mTvServiceStatus.setText(subRes.getAppStatusDesc());
            // The listener reads the holder's current adapter position when clicked, so rows that
            // move without a rebind still report where they are now.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, holder.getAdapterPosition(), view));
            // Order type 0 shows the work order id in the number line; any other type shows the
            // bill code.
            if (subRes.getOrderType() == 0) {
                holder.mTvNumber.setText(mContext.getString(R.string.unusual_work_number,
                        subRes.getWorkOrderId()));
            } else {
                holder.mTvNumber.setText(mContext.getString(R.string.unusual_order_number, subRes.getBillCode()));
            }
            // With menu names, the list line shows them and the price gets its own money row. With
            // none, the pay title and price move into the list line and the money row is hidden.
            // For a price of 1999 the price part is built from "19.99".
            String productNames = joinMenuNames(subRes.getMenuList());
            String payTitleDesc = subRes.getPayTitleDesc();
            if (!TextUtils.isEmpty(productNames)) {
                holder.mTvList.setText(mContext.getString(R.string.unusual_order_list, productNames));
                holder.mTvMoney.setText(payTitleDesc + mContext.getString(R.string.unusual_order_money
                        , formatPrice(subRes.getPrice())));
                holder.mRlMoney.setVisibility(View.VISIBLE);
            } else {
                holder.mTvList.setText(payTitleDesc + mContext.getString(R.string.unusual_order_money
                        , formatPrice(subRes.getPrice())));
                holder.mRlMoney.setVisibility(View.GONE);
            }

            // Only the value 1 shows the reserve row. The view_no_reserve view is set from the
            // same test with the opposite result, so exactly one of the two is visible.
            holder.mRlReserve.setVisibility(subRes.getHasReturnCarService() == 1 ? View.VISIBLE : View.GONE);
            holder.mViewNoResrve.setVisibility(subRes.getHasReturnCarService() == 1 ? View.GONE : View.VISIBLE);
            // The reserve listener is set even while the row is hidden, and, like the item
            // listener, it reads the position at click time.
            holder.mTvReserve.setOnClickListener(view -> dispatchReserveClick(holder, holder.getAdapterPosition(), view));
        }
    }

    private void dispatchItemClick(MyHolder holder, int position, View view) {
        // Tracking runs before the PatchProxy check, so the tap is recorded even when the rest of
        // the method is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), view}, this, changeQuickRedirect, false, 5007616, new Class[]{MyHolder.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // getAdapterPosition gives NO_POSITION for a holder that is being removed or whose
        // position is not yet known, so such taps are dropped.
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemClick(holder.itemView, position);
        }
    }

    /**
     * Follows the same order as dispatchItemClick: record, proxy check, then forward to
     * onReserveClick. It passes the whole row view, not the tapped text view.
     */
    private void dispatchReserveClick(MyHolder holder, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), view}, this, changeQuickRedirect, false, 5007615, new Class[]{MyHolder.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onReserveClick(holder.itemView, position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007612, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (mOrders != null) {
            return mOrders.size();
        }
        return 0;
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnClickListener(OrderActionListener listener) {
        mListener = listener;
    }

    public interface OrderActionListener {
        /**
         * item 点击事件
         *
         * @param view     view
         * @param position 当前位置
         */
        void onItemClick(View view, int position);

        /**
         * 预约点击事件
         *
         * @param view     view
         * @param position 当前位置
         */
        void onReserveClick(View view, int position);
    }

    /**
     * Joins names with "/" between them by appending a slash after each one and then deleting the
     * last character, so ["Wash", "Wax"] gives "Wash/Wax". A null or empty list gives an empty
     * string, which onBindViewHolder treats as no products.
     */
    private String joinMenuNames(List<String> menuNames) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{menuNames}, this, changeQuickRedirect, false, 5007613, new Class[]{List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = "";
        if (menuNames != null && menuNames.size() >= 1) {
            StringBuilder products = new StringBuilder();
            for (String name : menuNames) {
                products.append(name);
                products.append("/");
            }
            products.deleteCharAt(products.length() - 1);
            result = products.toString();
        }
        return result;
    }

    /**
     * Inserts a decimal point before the last two digits of the number's text: 5 gives "0.05", 42
     * gives "0.42" and 12345 gives "123.45". The result is built from the digits, not by division,
     * so no rounding takes place.
     */
    private String formatPrice(int price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(price)}, this, changeQuickRedirect, false, 5007614, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String fen = String.valueOf(price);
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        } else {
            if (fen.length() == 1) {
                return "0.0" + fen;
            } else if (fen.length() == 2) {
                return "0." + fen;
            } else {
                return fen.substring(0, fen.length() - 2) + "." + fen.substring(fen.length() - 2);
            }
        }
    }
}
