/*
 * Keeps a list of recommended items and keeps their favour and collect states in step with user
 * actions. getFavorState flips favour and the count locally, and loadEventDetailPop copies a
 * collect flag into matching items. favorEvent and loadFavorList send toggle requests through
 * articleCommand and report success to a ResultCallback2. loadFavorList reads currentRecommend and
 * serverPage, so both setters must run before it.
 */
package com.velveria.oc.m01.view.base;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenter<T extends LoadingView2> extends BasePresenter2<T> implements EventModel2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Items are matched by comparing String.valueOf(getId()) with a string id, so every item with
     * that id is updated.
     */
    public List<RecommedBean> recommendList = new ArrayList<>();

    private RecommedBean currentRecommend;
    private String serverPage;

    public CollectFavorCommandImpl articleCommand;

    public RecommendPresenter() {
        articleCommand = new CollectFavorCommandImpl();
        articleCommand.setRegisterParams(null, "articleList");
    }

    /**
     * mIsFavour is the state before the tap; each matching item is flipped and its count moves the
     * other way, e.g. favourSum 10 with mIsFavour true becomes 9 and not favoured. Returns the
     * index of the last match, or 0 when none match, which looks the same as a match at index 0; a
     * null Id throws once the list has items.
     */
    @Override
    public int getFavorState(String Id, boolean mIsFavour) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Id, new Byte(mIsFavour ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006990, new Class[]{String.class, Boolean.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int res = 0;
        for (int i = 0; i < recommendList.size(); i++) {
            RecommedBean item = recommendList.get(i);
            if (Id.equals(String.valueOf(item.getId()))) {
                item.setFavour(!mIsFavour);
                long favourSum = item.getFavourSum();
                if (mIsFavour) {
                    item.setFavourSum(favourSum - 1);
                } else {
                    item.setFavourSum(favourSum + 1);
                }
                res = i;
            }
        }
        return res;
    }

    public RecommedBean getCurrentRecommend() {
        return currentRecommend;
    }

    public String getServerPage() {
        return serverPage;
    }

    public void setCurrentRecommend(RecommedBean currentRecommend) {
        this.currentRecommend = currentRecommend;
    }

    public void setServerPage(String serverPage) {
        this.serverPage = serverPage;
    }

    /**
     * Only isFavor and objectId come from the arguments; content type, page id and target account
     * are copied from eventFavorBean, which must not be null. recommendList is not touched.
     */
    @Override
    public void favorEvent(boolean isFavor, String objectId, final EventFavorBean eventFavorBean, final ResultCallback2 callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), objectId, eventFavorBean, callback}, this, changeQuickRedirect, false, 5006991, new Class[]{Boolean.TYPE, String.class, EventFavorBean.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        EventFavorBean favorBean = new EventFavorBean();
        favorBean.setFavour(isFavor);
        favorBean.setProductId(objectId);
        favorBean.setContent_type(eventFavorBean.getContent_type());
        favorBean.setPage_id(eventFavorBean.getPage_id());
        favorBean.setTo_account_id(eventFavorBean.getTo_account_id());
        articleCommand.toggleFavor(favorBean, new ResponseCallbacks.ObjectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFailure(BaseResponse<Object> response) {
            }

            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006987, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The callback runs only when the response code is 0, and is given (true, 1); view
                // is not checked here.
                if (response.getCode() == 0 && callback != null) {
                    callback.onResult(true, 1);
                }
            }
        });
    }

    /**
     * Only type 0 is handled: every item matching the product id takes the given collect flag,
     * then the callback gets (true, 0) if view and the callback are non-null. Other types do
     * nothing and call nothing back. No request is sent.
     */
    @Override
    public void loadEventDetailPop(EventDetailPopBean eventDetailPopBean, ResultCallback2 recommendBasePCallBackImp) {
        if (PatchProxy.proxy(new Object[]{eventDetailPopBean, recommendBasePCallBackImp}, this, changeQuickRedirect, false, 5006989, new Class[]{EventDetailPopBean.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }

        int type = eventDetailPopBean.getType();
        String id = eventDetailPopBean.getProductId();

        if (type == 0) {
            boolean isCollect = eventDetailPopBean.isCollect();
            for (int i = 0; i < recommendList.size(); i++) {
                RecommedBean item = recommendList.get(i);
                if (id.equals(String.valueOf(item.getId()))) {
                    item.setCollect(isCollect);
                }
            }
            if (view != null && recommendBasePCallBackImp != null) {
                recommendBasePCallBackImp.onResult(true, 0);
            }
        }
    }

    /**
     * Sends a collect toggle for objectId at position 0, with the author and content type taken
     * from currentRecommend, which must be set or this throws.
     */
    @Override
    public void loadFavorList(boolean isCollect, String objectId, final ResultCallback2 callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCollect ? (byte) 1 : (byte) 0), objectId, callback}, this, changeQuickRedirect, false, 5006992, new Class[]{Boolean.TYPE, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        EventCollectBean collectBean = new EventCollectBean();
        collectBean.setCollect(isCollect);
        collectBean.setProductId(objectId);
        collectBean.setPosition(0);
        collectBean.setAuthor_id(getCurrentRecommend().getAccountId());
        collectBean.setPage_id(getServerPage());
        collectBean.setContentType(String.valueOf(getCurrentRecommend().getServerType()));
        articleCommand.toggleCollect(collectBean, new ResponseCallbacks.ObjectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFailure(BaseResponse<Object> response) {
            }

            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006988, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike favorEvent, the response code is not checked: any onSuccess gives (true,
                // 0), and view is not checked either.
                if (callback != null) {
                    callback.onResult(true, 0);
                }
            }
        });
    }
}
