/*
 * Adjusts recommendation data before the common feed handles it. When the loaded list is empty or
 * holds only a placeholder entry, onRecommendDataLoaded replaces it with a list built by
 * buildRecommendList, passes that list to the presenter's loadRecommendAttentions, and then hands
 * it to the parent handler. Any other list passes through unchanged. Each method first offers its
 * call to PatchProxy and skips its own body when the proxy reports it supported.
 */
package feed;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.crop.RecommendViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendFeedFragment extends CommonFeedFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecommendFeedFragment(ApiChannelData apiChannelData, boolean isDataCache) {
        super(apiChannelData, isDataCache);
    }

    public RecommendFeedFragment(ApiChannelData apiChannelData, boolean isDataCache, int index) {
        super(apiChannelData, isDataCache, index);
    }

    private List<RecommedBean> buildRecommendList(List<RecommedBean> recommedList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{recommedList},
                this, changeQuickRedirect, false, 5003575, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<RecommedBean>) proxyResult.result;
        }
        // The result always has two entries. The first is a header item with a RecommendViewModel,
        // type 100 and operation style 10000. The second is either a tip item with type 100, style
        // 10 and the two tip strings when the input is empty, or the input's first element.
        // Example: input [tip item] gives [header, tip item].
        List<RecommedBean> result = new ArrayList<>();
        RecommedBean item = new RecommedBean();
        item.setBaseAdapterViewModel(new RecommendViewModel());
        item.setType(100);
        item.setOperationStyle(10000);
        result.add(item);
        if (CollectionUtils.isListEmpty(recommedList)) {
            RecommedBean operationItem = new RecommedBean();
            operationItem.setType(100);
            operationItem.setShowOperationTitle(true);
            operationItem.setOperationStyle(10);
            operationItem.setTitle(getString(R.string.feed_un_attention_tips_one));
            operationItem.setRouteName(getString(R.string.feed_un_attention_tips_two));
            result.add(operationItem);
        } else {
            result.add(recommedList.get(0));
        }
        return result;
    }

    private boolean isPlaceholderOnly(List<RecommedBean> recommedList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{recommedList},
                this, changeQuickRedirect, false, 5003574, new Class[]{List.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Matches exactly the shape of the tip item built in buildRecommendList (one entry, type
        // 100, style 10), so a list holding only that tip is treated like an empty one.
        if (recommedList.size() == 1) {
            RecommedBean recommedBean = recommedList.get(0);
            if (recommedBean.getType() == 100 && recommedBean.getOperationStyle() == 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRecommendDataLoaded(List<RecommedBean> recommedList, boolean isComplete) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{recommedList, new Byte((byte) (isComplete ? 1 : 0))}, this, changeQuickRedirect, false, 5003573, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Short-circuit: isPlaceholderOnly runs only when isListEmpty returned false.
        if (CollectionUtils.isListEmpty(recommedList) || isPlaceholderOnly(recommedList)) {
            recommedList = buildRecommendList(recommedList);
            getPresenter().loadRecommendAttentions(recommedList, 1);
        }
        super.onRecommendDataLoaded(recommedList, isComplete);
    }
}
