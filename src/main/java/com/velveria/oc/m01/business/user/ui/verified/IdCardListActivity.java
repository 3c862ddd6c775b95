/*
 * Shows the user's identity card as a vertical list screen. onCreate sets up the toolbar's back
 * button, attaches an IdCardAdapter to the RecyclerView and asks the presenter for the card. The
 * presenter later calls showIdCard, which wraps the single card in a one-item list and hands it to
 * the adapter. The adapter copies cards into its own list and inflates one row layout per item. It
 * fills in each row's type, name and number, plus a real-name label shown only for identified
 * cards. The adapter is created in onCreate, before showIdCard can use it.
 */
package com.velveria.oc.m01.business.user.ui.verified;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.user.usercenter.UserInfoContract;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IdCardListActivity extends BaseActivity<IdCardPresenter> implements UserInfoContract.IdCardView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.rv_id_card)
    RecyclerView mRecyclerView;

    @BindView(R.id.tb_id_card)
    AmToolBar mTbIdCard;

    /**
     * Assigned in onCreate. showIdCard reads it without a null check.
     */
    private IdCardAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_id_card_list;
    }

    @Override
    public void showIdCard(IdCardRes card) {
        // Each patched method here begins this way: a supported proxy result skips the body.
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 5003864,
                new Class[]{IdCardRes.class}, void.class).isSupported) {
            return;
        }
        // card is not checked here. A null card still counts as one row, and onBindViewHolder then
        // leaves that row's views as they were.
        List<IdCardRes> data = new ArrayList<>();
        data.add(card);
        adapter.setCards(data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5003863,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // mTbIdCard and mRecyclerView are read only after this call returns. If they were not
        // bound by then, the lines below would throw NullPointerException.
        super.onCreate(savedInstanceState);
        mTbIdCard.setTitle(R.string.authentication);
        // Only the back arrow has behaviour, and it closes this screen. The two right-side
        // callbacks have empty bodies.
        mTbIdCard.setNavOnClickListener(new com.prilania.android.view.AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003854, new Class[0], void.class).isSupported) {
                    return;
                }
                IdCardListActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightImage2Click() {

            }
        });

        // The adapter starts with an empty list, so no rows show until showIdCard delivers the
        // card.
        adapter = new IdCardAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(adapter);
        // The request is sent last, after the adapter is attached to the RecyclerView, so a result
        // arriving on the main thread finds an adapter to fill.
        presenter.requestIdCard();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003861, new Class[0], void.class).isSupported) {
            return;
        }
         super.setStatusBar();
        // These calls run after super.setStatusBar, so their transparent, light-mode settings are
        // the ones applied last.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }


    @Override
    public IdCardPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003862,
                new Class[0], IdCardPresenter.class);
        if (result.isSupported) {
            // A supported proxy result supplies the presenter in place of the new one below.
            return (IdCardPresenter) result.result;
        }
        return new IdCardPresenter();
    }

    public class IdCardAdapter extends RecyclerView.Adapter<IdCardAdapter.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;

        /**
         * Owned by the adapter. setCards and resetCards copy entries into it instead of keeping
         * the caller's list, so later changes to that list are not seen.
         */
        private List<IdCardRes> cards = new ArrayList<>();

        public IdCardAdapter(Context context) {
            this.context = context;
        }


        // An empty list leaves the current cards in place.
        public void setCards(List<IdCardRes> data){
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5003856, new Class[]{List.class},
                    void.class).isSupported) {
                return;
            }
            // The guard only protects the copy. notifyDataSetChanged runs in both cases, so the
            // list redraws even when its contents did not change.
            if(!CollectionUtils.isListEmpty(data)){
                cards.clear();
                cards.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5003859,
                    new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            // RecyclerView passes a position below getItemCount, which is cards.size().
            IdCardRes res = cards.get(position);
            // A null entry leaves the recycled holder's previous texts and label visibility
            // unchanged.
            if(res != null){
                holder.mTvCard.setText(res.getCardTypeMeaning());
                holder.mTvCardName.setText(res.getIdentityName());
                holder.mTvCardNum.setText(res.getCardNum());
                // Both branches set visibility so a recycled row keeps no state from its previous
                // item. For example, a row that showed an identified card and is rebound to an
                // unidentified one gets GONE.
                if (res.isIdentified()) {
                    holder.mTvRealName.setVisibility(View.VISIBLE);
                }else {
                    holder.mTvRealName.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003860,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The row count equals the stored card count. After showIdCard this is 1.
            return cards != null ? cards.size() : 0;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this,
                    changeQuickRedirect, false, 5003858, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row's layout params are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_credentials, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_card)
            ImageView mIvCard;
            @BindView(R.id.tv_card)
            TextView mTvCard;
            @BindView(R.id.tv_card_name)
            TextView mTvCardName;
            @BindView(R.id.tv_card_num)
            TextView mTvCardNum;
            @BindView(R.id.tv_real_name)
            TextView mTvRealName;

            public ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind uses the matching ViewHolder_ViewBinding, which fills the five
                // view fields from itemView.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Same body as setCards: the list is replaced only for non-empty data, and the list
         * refreshes in both cases.
         */
        public void resetCards(List<IdCardRes> data){
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5003857, new Class[]{List.class},
                    void.class).isSupported) {
                return;
            }
            if(!CollectionUtils.isListEmpty(data)){
                cards.clear();
                cards.addAll(data);
            }
            notifyDataSetChanged();
        }
    }
}
