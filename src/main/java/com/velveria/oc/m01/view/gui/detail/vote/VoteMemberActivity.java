/*
 * Shows the members who voted for one poll option, growing a page at a time. initEventAndData sets
 * up the list and either shows the empty state straight away or asks for the first page.
 * loadMembers is the only request path, used for the first page and for every load-more. It sends
 * the option id with the cursor held in next, adds each page's rows to members and hands the whole
 * list to the adapter. The next cursor from each answer decides whether the list may ask again.
 */
package com.velveria.oc.m01.view.gui.detail.vote;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.community.entity.responsebody.VoteMemberListBean;
import com.jalsania.user.UserHttpStatus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.databinding.VoteMemberListBinding;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.video.businessutils.RxTransformers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>投票成员页</p>: the voters of one poll option (parameter1 the option id; parameter2 true when the poll is not
 * anonymous, else nobody is listed), a page at a time, with their total; each row opens the voter or follows them.
 */
@Route(path = "/community/detail/member")
public class VoteMemberActivity extends SimpleActivity {
    /**
     * Set in initEventAndData before any request, and read by the request callbacks.
     */
    private VoteMemberListBinding binding;
    private VoteMemberAdapter adapter;
    /**
     * Holds every row loaded so far and is never cleared, so each page is appended and the adapter
     * always gets the full list.
     */
    private final List<VoteMemberListBean.ResultsBean> members = new ArrayList<>();
    private String optionId;
    /**
     * Cursor for the next page, null on the first request; after each successful answer it is the
     * server's value, and an empty or null value means no page is left.
     */
    private String next;

    @Override
    public int getLayout() {
        // The screen's view comes from the binding inflated in initEventAndData, not from a layout
        // id.
        return 0;
    }

    @Override
    public void initEventAndData() {
        binding = VoteMemberListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(getString(R.string.vote_member_title));
        optionId = getIntent().getStringExtra("parameter1");
        adapter = new VoteMemberAdapter(this);
        binding.voteMemberList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so the empty onRefresh is not reached from a pull, and only
        // load-more at the list's end triggers later requests.
        binding.voteMemberList.setPullRefreshEnabled(false);
        binding.voteMemberList.setLoadingMoreEnabled(true);
        binding.voteMemberList.setAdapter(adapter);
        binding.voteMemberList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMembers();
            }
        });
        // A missing parameter2 reads as false, so the empty state shows and no request is ever
        // made.
        if (!getIntent().getBooleanExtra("parameter2", false)) {
            binding.loadingView.showEmpty();
            return;
        }
        // The full-screen loading state covers only the first page; later pages show the list's
        // own load-more footer.
        binding.loadingView.showLoading();
        loadMembers();
    }

    private void loadMembers() {
        UserManager.getInstance().getUserApi().getVoteOptionUsers(optionId, next)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<VoteMemberListBean>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<VoteMemberListBean> response) {
                        // A non-success code or a missing body takes the failure path, so the
                        // footer is reset and the error rules apply the same way.
                        if (response.getCode() != UserHttpStatus.SUCCESS.value() || response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }
                        VoteMemberListBean page = response.getData();
                        // The count is the server's total, not the number of rows loaded; with 45
                        // voters and 20 rows loaded it still shows 45.
                        binding.totalView.setText(getString(R.string.community_vote_count, String.valueOf(page.getTotal())));
                        if (page.getResults() != null) {
                            members.addAll(page.getResults());
                        }
                        adapter.updateMembers(members);
                        next = page.getNext();
                        binding.voteMemberList.loadMoreComplete();
                        // A page whose next is empty, for example the third of three, sets
                        // no-more, which stops further onLoadMore calls.
                        binding.voteMemberList.setNoMore(TextUtils.isEmpty(next));
                        if (members.isEmpty()) {
                            binding.loadingView.showEmpty();
                        } else {
                            binding.loadingView.showContent();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VoteMemberListBean> response) {
                        // The footer is always released; next is left as it was, so the next
                        // load-more asks for the same page again.
                        binding.voteMemberList.loadMoreComplete();
                        if (members.isEmpty()) {
                            // The error view replaces the screen only when nothing is shown yet; a
                            // failed later page keeps the rows already loaded.
                            binding.loadingView.showError(LoadingView.ERROR_TYPE_EXCEPTION, response.getMsg());
                        }
                    }
                });
    }
}
