/*
 * Starts a video download for the product named in the event. applyUpdate finds the product's
 * index in the adapter's data. clickDownloadAt then triggers the download action on that row's
 * video player, and it acts only when the row is on screen.
 */
package app.recommend.event;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VideoDownloadHandler extends RecommendUpdater {

    @Override
    public void applyUpdate() {
        final HeaderFooterAdapter adapter = getBean().getAdapter();
        final EventSyncStateBean eventAttentionBean = getBean().getEventAttentionBean();
        final int index = RecommendHelper.indexOfProduct(adapter.getDataItems(), String.valueOf(eventAttentionBean.getEventVideoDownloadBean().getProductId()));
        // A product that is not in the list produces no action.
        if (index != -1) {
            clickDownloadAt(index);
        }
    }

    /**
     * 触发点击下载播放点击事件
     */
    public void clickDownloadAt(int index) {

        final XRecyclerView recyclerView = getBean().getRecyclerView();
        // The row for item index sits at adapter position index + 1. A null holder means that row
        // is not laid out, so nothing is clicked.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index + 1);
        if (viewHolder == null) {
            return;
        }

        // Only the two video holder types carry a player; all other holders are ignored.
        if (viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
            ((RecommendVideoAdapter.ViewHolder) viewHolder).pSampleCoverVideo.clickDownLoadVideo();
        } else if (viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
            ((QuestionVideoDelegate.ViewHolder) viewHolder).pSampleCoverVideo.clickDownLoadVideo();
        }
    }
}
