/*
 * Shows a seek bar with current and total time labels for a video player, keeps it in step with
 * playback, and lets the user drag it to seek. initView in every constructor inflates the layout
 * and binds the views, and setVideoPlayer then wires the bar and the player both ways. Player
 * progress moves the bar only while no drag is under way, which the tracking flag records. Drag
 * start, drag end and every progress change are passed on to registered VideoSeekListener objects.
 * While the player reports it cannot play, touches on the bar are consumed, and the bar snaps back
 * to 0 when a drag ends.
 */
package com.velveria.oc.m01.view.gui.home.video.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.DetailGSYVideoPlayer;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @功能描述 视频进度条
 */
public class VideoSeekWidget extends LinearLayout {

    /**
     * Passed to each PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns straight away without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_seek_current)
    TextView mTvSeekCurrent;
    @BindView(R.id.tv_seek_total)
    TextView mTvSeekTotal;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.progress)
    SeekBar mProgress;
    /**
     * Null until the first add, so every notify method checks for null; being an ArrayList, it
     * lets the same listener be added twice, and that listener is then called twice.
     */
    private List<VideoSeekListener> listeners;
    /**
     * True from the start of a drag until it ends; while it is set, progress reported by the
     * player is ignored so the bar does not move under the user's finger.
     */
    private boolean tracking;

    /**
     * Each constructor ends in initView, so the bound views are ready once construction returns.
     */
    public VideoSeekWidget(Context context) {
        super(context);
        initView(context);
    }

    public VideoSeekWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoSeekWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoSeekWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 通知监听者手指动了
     */
    private void notifyStartTracking() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009229, new Class[]{}, Void.TYPE).isSupported) {
            return;
        } else if(this.listeners != null) {
            // Callbacks run in the order the listeners were added; a listener that adds or removes
            // listeners during its callback makes this iterator throw
            // ConcurrentModificationException.
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                VideoSeekListener listener = (VideoSeekListener)iterator.next();
                listener.onStartTracking();
            }
        }

    }

    /**
     * Called at the end of every drag, even when the matching start notification was skipped
     * because the player could not play.
     */
    private void notifyStopTracking() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009228, new Class[]{}, Void.TYPE).isSupported) {
            return;
        } else if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                VideoSeekListener listener = (VideoSeekListener)iterator.next();
                listener.onStopTracking();
            }
        }

    }

    /**
     * 通知更新界面时间
     *
     * @param progress
     * @param fromUser
     */
    private void notifyProgress(int progress, boolean fromUser) {
        // fromUser is true for drags and false for setProgress calls made in code, such as those
        // from the player's progress listener or from resetProgress.
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(progress), Byte.valueOf(fromUser?(byte)1:0)}, this, changeQuickRedirect, false, 5009230, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                VideoSeekListener listener = (VideoSeekListener)iterator.next();
                listener.onProgressChanged2(progress, fromUser);
            }
        }

    }

    private void initView(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009222, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // attachToRoot is true, so the inflated views become children of this layout; the
            // @BindView fields stay null until bind runs.
            LayoutInflater.from(context).inflate(R.layout.widget_video_seek, this, true);
            ButterKnife.bind(this);
        }
    }

    public void addVideoSeekListener(VideoSeekListener videoSeekListener) {
        if(PatchProxy.proxy(new Object[]{videoSeekListener}, this, changeQuickRedirect, false, 5009223, new Class[]{VideoSeekListener.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if(this.listeners == null) {
                this.listeners = new ArrayList();
            }

            this.listeners.add(videoSeekListener);
        }
    }

    /**
     * Removes only the first matching entry, and does nothing if no listener was ever added.
     */
    public void removeVideoSeekListener(VideoSeekListener videoSeekListener) {
        if(PatchProxy.proxy(new Object[]{videoSeekListener}, this, changeQuickRedirect, false, 5009224, new Class[]{VideoSeekListener.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if(this.listeners != null) {
                this.listeners.remove(videoSeekListener);
            }

        }
    }

    /**
     * 设置播放
     *
     * @param videoPlayer
     */
    public void setVideoPlayer(DetailGSYVideoPlayer videoPlayer) {
        // videoPlayer must be non-null because it is used at once; each call replaces the bar's
        // touch and change listeners.
        if(PatchProxy.proxy(new Object[]{videoPlayer}, this, changeQuickRedirect, false, 5009225, new Class[]{DetailGSYVideoPlayer.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // The bar starts with the shape_trans_thumb drawable, and the video_seek_thumb
            // drawable appears only once a drag starts.
            Drawable trans_thumb = ContextCompat.getDrawable(this.getContext(), R.drawable.shape_trans_thumb);
            this.mProgress.setThumb(trans_thumb);
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    if(PatchProxy.proxy(new Object[]{Integer.valueOf(progress), Integer.valueOf(secProgress), Integer.valueOf(currentPosition), Integer.valueOf(duration)}, this, changeQuickRedirect, false, 5009218, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    } else if(VideoSeekWidget.this.tracking) {
                        return;
                    } else {
                        VideoSeekWidget.this.mProgress.setProgress(progress);
                    }
                }
            });
            // Returning true consumes the touch, so the SeekBar never sees it and cannot be
            // dragged while the player reports that it cannot play.
            this.mProgress.setOnTouchListener((view, event) -> {
                return onSeekTouch(videoPlayer, view, event);
            });
            this.mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(PatchProxy.proxy(new Object[]{seekBar, Integer.valueOf(progress), Byte.valueOf(fromUser ?(byte)1 : (byte)0)}, this, changeQuickRedirect, false, 5009219, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    } else if(videoPlayer == null) {
                        return;
                    } else {
                        // Uses getVideoDuration when it is positive, else getDuration, and treats
                        // progress as a percentage of it: progress 25 with a duration of 200000
                        // gives 200000 * 25 / 100 = 50000 as the current time.
                        int duration = videoPlayer.getVideoDuration() > 0? videoPlayer.getVideoDuration():videoPlayer.getDuration();
                        String currentTime = CommonUtil.stringForTime(progress * duration / 100);
                        String totalTime = CommonUtil.stringForTime(duration);
                        VideoSeekWidget.this.mTvSeekCurrent.setText(currentTime);
                        VideoSeekWidget.this.mTvSeekTotal.setText(totalTime);
                        // Listeners hear every change, including the ones set by the player's
                        // progress updates.
                        VideoSeekWidget.this.notifyProgress(progress, fromUser);
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    if(PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5009220, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // Set before the playability check, so player updates stay ignored for the
                        // whole drag even when the rest of this method returns early.
                        VideoSeekWidget.this.tracking = true;
                        if(videoPlayer == null) {
                            return;
                        } else {
                            boolean iswifi = !videoPlayer.isCanPlay();
                            AppLogger.debugFormat("视频进度条 iswifi: " + iswifi);
                            if(iswifi) {
                                return;
                            } else {
                                Drawable drawable = ContextCompat.getDrawable(VideoSeekWidget.this.getContext(), R.drawable.video_seek_thumb);
                                VideoSeekWidget.this.mProgress.setThumb(drawable);
                                ViewUtils.setViewVisibility(VideoSeekWidget.this.mLlTime, View.VISIBLE);
                                VideoSeekWidget.this.notifyStartTracking();
                            }
                        }
                    }
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    if(PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5009221, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // The time row is hidden and tracking is cleared before any early return,
                        // so player updates resume after every drag.
                        ViewUtils.setViewVisibility(VideoSeekWidget.this.mLlTime, View.GONE);
                        VideoSeekWidget.this.tracking = false;
                        VideoSeekWidget.this.notifyStopTracking();
                        if(videoPlayer == null) {
                            return;
                        } else {
                            boolean iswifi = !videoPlayer.isCanPlay();
                            AppLogger.debugFormat("视频进度条 iswifi: " + iswifi + " progress: " + seekBar.getProgress());
                            // If the player cannot play, the bar goes back to 0; otherwise the
                            // player receives the released bar with its final progress.
                            if(iswifi) {
                                VideoSeekWidget.this.mProgress.setProgress(0);
                            } else {
                                videoPlayer.onStopTrackingTouch(seekBar);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Static, so it uses only the player passed in; when PatchProxy handles the call, its Boolean
     * result is returned instead. A null player gives false, which lets the SeekBar handle the
     * touch.
     */
    private static boolean onSeekTouch(DetailGSYVideoPlayer videoPlayer, View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoPlayer, view, event}, (Object)null, changeQuickRedirect, true, 5009231, new Class[]{DetailGSYVideoPlayer.class, View.class, MotionEvent.class}, Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        } else {
            boolean iswifi = false;
            if(videoPlayer != null) {
                iswifi = !videoPlayer.isCanPlay();
                return iswifi;
            } else {
                return iswifi;
            }
        }
    }

    /**
     * True only for positive values other than 5, 6 and 7: for example, 1 gives true, while 0, 6
     * or -1 give false. It reads no state of this widget.
     */
    public boolean isActiveState(int mCurrentState) {
        return mCurrentState >= 0 && mCurrentState != 0 && mCurrentState != 6 && mCurrentState != 7 && mCurrentState != 5;
    }

    /**
     * Restores the shape_trans_thumb drawable that was in use before a drag, without changing
     * progress.
     */
    public void hideThumb() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009227, new Class[]{}, Void.TYPE).isSupported) {
            return;
        } else {
            Drawable trans_thumb = ContextCompat.getDrawable(this.getContext(), R.drawable.shape_trans_thumb);
            this.mProgress.setThumb(trans_thumb);
        }
    }

    public void resetProgress() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009226, new Class[]{}, Void.TYPE).isSupported) {
            return;
        } else {
            // If the bar was not already at 0 and setVideoPlayer has installed the change
            // listener, this updates the time labels and notifies listeners with fromUser false.
            this.mProgress.setProgress(0);
            Drawable trans_thumb = ContextCompat.getDrawable(this.getContext(), R.drawable.shape_trans_thumb);
            this.mProgress.setThumb(trans_thumb);
        }
    }

    /**
     * onStartTracking fires only for drags begun while the player can play, and onStopTracking
     * fires at the end of every drag; onProgressChanged2 does nothing by default, so implementers
     * may leave it out.
     */
    public interface VideoSeekListener {

        void onStartTracking();

        void onStopTracking();

        default void onProgressChanged2(int progress, boolean fromUser) {

        }
    }


}
