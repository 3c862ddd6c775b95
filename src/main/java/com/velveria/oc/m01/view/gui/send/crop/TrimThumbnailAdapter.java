/*
 * Provides cells for a strip of video thumbnails. Eight cells cover one duration limit, and longer
 * videos get proportionally more. Each cell is one eighth of the screen wide and asks
 * VideoCropHelper for the frame at an evenly spaced timestamp. ThumbnailHolder is both the cell's
 * view cache and the load callback. It keeps the task and the frame so that a recycled cell can
 * cancel the load and release the frame.
 */
package com.velveria.oc.m01.view.gui.send.crop;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aliyun.common.media.d_2;
import com.aliyun.quview.SquareFrameLayout;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.concurrent.TimeUnit;

public class TrimThumbnailAdapter extends BaseAdapter {

    /**
     * When PatchProxy.proxy reports isSupported, its result replaces the method's own body; this
     * field is passed to each such call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private float secondsPerItem;
    /**
     * Held in milliseconds and divided by 1000 wherever seconds are needed.
     */
    private float duration;
    private VideoCropHelper kFrame;
    private int screenWidth;
    /**
     * In seconds; a video no longer than this gets exactly eight cells.
     */
    private int durationLimit;

    public TrimThumbnailAdapter(Context mContext, long duration, int durationLimit, VideoCropHelper kFrame) {
        this.kFrame = kFrame;
        this.duration = duration;
        this.context = mContext;
        this.durationLimit = durationLimit;
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    /**
     * Compares whole seconds, since the cast truncates, but scales by the exact length. With limit
     * 15, 10000 ms gives 8 and 30000 ms gives round(30 / 15 * 8) = 16. 15900 ms truncates to 15,
     * which is not above 15, so it also gives 8.
     */
    private int computeItemCount() {
        PatchProxyResult result = PatchProxy .proxy(new Object[]{}, this, changeQuickRedirect, false, 5010212, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            return ((int)(duration / 1000.0F) > durationLimit) ? Math.round(duration / 1000.0F / durationLimit * 8.0F) : 8;
        }
    }

    /**
     * The adapter does not notify its observers itself; the new limit takes effect in the next
     * getCount or getView.
     */
    public void setDurationLimit(int durationLimit){
        this.durationLimit = durationLimit;
    }

    @Override
    public int getCount() {
       PatchProxyResult result = PatchProxy .proxy(new Object[]{}, this, changeQuickRedirect, false, 5010213, new Class[0], Integer.TYPE);
       if (result.isSupported) {
            return (Integer)result.result;
       } else {
            return  computeItemCount();
       }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy .proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5010214, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return  result.result;
        } else {
            return  position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy .proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5010215, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            TrimThumbnailAdapter.ThumbnailHolder holder;
            if (convertView == null) {
                holder = new TrimThumbnailAdapter.ThumbnailHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.aliyun_svideo_item_qupai_trim_video_thumbnail, parent, false);
                holder.frameLayout = (SquareFrameLayout)convertView.findViewById(R.id.aliyun_video_tailor_frame);
                holder.thumbnail = (ImageView)convertView.findViewById(R.id.aliyun_video_tailor_img_item);
                convertView.setTag(holder);
            } else {
                holder = (TrimThumbnailAdapter.ThumbnailHolder)convertView.getTag();
                // A recycled cell may still be loading or holding the frame of its earlier
                // position. So the load is cancelled without interrupting, the image is cleared
                // and the frame is released.
                holder.loadTask.cancel(false);
                holder.thumbnail.setImageBitmap(null);
                if (holder.frame != null) {
                    holder.frame.release();
                    holder.frame = null;
                }
            }

            this.secondsPerItem = this.duration / (float)this.computeItemCount() / 1000.0F;
            android.view.ViewGroup.LayoutParams lp = holder.frameLayout.getLayoutParams();
            lp.width = this.screenWidth / 8;
            holder.frameLayout.setLayoutParams(lp);
            // The timestamp is cut to whole seconds before conversion. For example, 30000 ms over
            // 16 cells gives 1.875 s per cell, so position 3 gives 5.625, cast to 5, which is
            // 5,000,000,000 ns.
            holder.loadTask = this.kFrame.loadFrame(holder, TimeUnit.SECONDS.toNanos((long)((float)position * this.secondsPerItem)));
            return convertView;
        }
    }

    public class ThumbnailHolder implements VideoCropHelper.FrameCallback {
        public SquareFrameLayout frameLayout;
        public AsyncTask<?, ?, ?> loadTask;
        public d_2 frame;
        public ImageView thumbnail;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFrameLoaded(d_2 frame, long timestampNano) {
            if (!PatchProxy .proxy(new Object[]{frame, new Long(timestampNano)}, this, changeQuickRedirect, false, 5010211, new Class[]{d_2.class, Long.TYPE}, Void.TYPE).isSupported) {
                if (frame != null) {
                    this.frame = frame;
                    this.thumbnail.setImageBitmap(frame.e());
                }

            }
        }

        ThumbnailHolder() {
        }
    }
}
