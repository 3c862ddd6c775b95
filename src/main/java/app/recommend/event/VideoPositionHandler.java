/*
 * Moves a recommended video to a playback position carried by the event. applyUpdate reads that
 * position and finds the product's index. seekVideoAt then applies the position to the player in
 * the visible row.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class VideoPositionHandler extends RecommendUpdater {

    @Override
    public void applyUpdate() {
        final HeaderFooterAdapter adapter = getBean().getAdapter();
        final List<RecommedBean> datas = adapter.getDataItems();
        final EventSyncStateBean eventAttentionBean = getBean().getEventAttentionBean();
        final int videoPosition = eventAttentionBean.getEventVideoDownloadBean().getVideoPosition();
        final int index = RecommendHelper.indexOfProduct(datas, String.valueOf(eventAttentionBean.getEventVideoDownloadBean().getProductId()));
        // A product that is not in the list is ignored.
        if (index != -1) {
            seekVideoAt(index, videoPosition);
        }
    }

    /**
     * 跳转视频播放指定位置
     */
    public void seekVideoAt(int index, int position) {

        final XRecyclerView recyclerView = getBean().getRecyclerView();
        // Index + 1 gives the row's adapter position. An off-screen row yields a null holder, and
        // the seek is dropped.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index + 1);
        if (viewHolder == null) {
            return;
        }

        // Only RecommendVideoAdapter rows are handled. The position is set on the player first,
        // and then the same value is passed to startLogicWithPosition.
        if (viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
            ((RecommendVideoAdapter.ViewHolder) viewHolder).pSampleCoverVideo.setCurrentPosition(position);
            ((RecommendVideoAdapter.ViewHolder) viewHolder).pSampleCoverVideo.startLogicWithPosition(position);
        }
    }
}
