/*
 * Redraws every row whose item id appears in the event's id list. Each data item is compared
 * against each id, and on a match the adapter is notified at the item's index plus one.
 */
package app.recommend.event;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventOperationBean;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.List;

public class OperationEventHandler extends RecommendUpdater {

    @Override
    public void applyUpdate() {
        HeaderFooterAdapter adapter = getBean().getAdapter();
        List<RecommedBean> datas = adapter.getDataItems();
        EventOperationBean bean = getBean().getEventAttentionBean().getEventOperationBean();
        for (int i = 0; i < datas.size(); i++) {
            RecommedBean data = datas.get(i);
            for (Integer id : bean.getIds()) {
                if (id.intValue() == data.getId()) {
                    // An id that appears twice in the list notifies the same row twice.
                    adapter.notifyItemChanged(i + 1);
                }
            }
        }
    }
}
