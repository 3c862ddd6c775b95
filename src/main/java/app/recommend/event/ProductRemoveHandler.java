/*
 * Removes a deleted product from the recommendation list and redraws the whole list.
 */
package app.recommend.event;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.List;

/**
 * 删除产品事件处理者
 */
public class ProductRemoveHandler extends RecommendUpdater {

    @Override
    public void applyUpdate() {
        final HeaderFooterAdapter adapter = getBean().getAdapter();
        final String productId = getBean().getEventAttentionBean().getProductId();

        final List<RecommedBean> datas = adapter.getDataItems();
        // With an empty list the lookup is skipped, but the full refresh still runs. A product
        // that is not found returns early with no refresh.
        if (!CollectionUtils.isListEmpty(datas)) {
            final int index = RecommendHelper.indexOfProduct(datas, productId);
            if (index == -1) {
                return;
            }
            datas.remove(index);
        }
        // A full refresh is used because removing one item shifts the positions of all later rows.
        adapter.notifyDataSetChanged();
    }
}
