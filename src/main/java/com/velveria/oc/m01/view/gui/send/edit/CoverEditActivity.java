/*
 * Lets the user pick a cover for a trimmed video, from the frames that
 * TrimVideoManager.getFrames() returns or from a gallery image. initEventAndData shows the frames
 * as a strip and puts the first one in the large preview; dragging across the strip puts the frame
 * under the finger in the preview. Two fields decide what gets uploaded: a non-empty coverPath (a
 * picked image or an earlier save) is used as is, otherwise selectedBitmap is saved first. On
 * Next, submitCover runs uploadCover on an IO thread with a 30 s timeout. It then either returns
 * the path under "thumbnail" or opens a picture viewer whose result onActivityResult returns
 * instead.
 */
package com.velveria.oc.m01.view.gui.send.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.GlideHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.ImageSaver;
import com.velveria.oc.m01.rn.helper.RnLoadingHelper;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.send.crop.TrimVideoManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.helper.MatisseHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class CoverEditActivity extends SimpleActivity {
   /**
    * Passed to each PatchProxy.proxy call in this class; when a proxy result reports isSupported,
    * the method returns that result, or nothing, and skips its own body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   private LinearLayout addLayout;
   private View indicatorView;
   private ImageView coverImage;
   private LinearLayout thumbnailListLayout;
   /**
    * The frame shown in the preview, always taken from thumbnails; it is saved to a file by
    * uploadCover only while coverPath is empty.
    */
   private Bitmap selectedBitmap;
   /**
    * Kept so onDestroy can detach its listener while a save is still running.
    */
   private ImageSaver coverUploader;
   private Disposable coverDisposable;
   /**
    * 78 dp, added to a touch x measured inside the strip when placing indicatorView.
    */
   private int thumbnailLeftOffset = 0;
   private int thumbnailMaxWidth = 0;
   /**
    * Pixel width given to each thumbnail and used to turn a touch x into a frame index; it stays 0
    * until addThumbnailView runs.
    */
   private int thumbnailSpacing = 0;
   /**
    * Read from the "w" and "h" extras, 0 when absent, and applied only by resizeCoverImage.
    */
   private int coverWidth;
   private int coverHeight;
   /**
    * From "extra_enable_edit"; when true, a finished upload opens the picture viewer instead of
    * returning at once.
    */
   private boolean enableEdit;
   private ArrayList<Bitmap> thumbnails;
   private static final int REQUEST_CODE_PIC_VIEWER = 27;
   /**
    * Non-empty means uploadCover can skip saving: set by a gallery pick or by a finished save, and
    * cleared when a drag on the strip ends.
    */
   private String coverPath;
   public static final String VIDEO_PATH_KEY = "vidseo_path";
   /**
    * Same key that the result intents below write with a literal "thumbnail".
    */
   public static final String THUMBNAIL_KEY = "thumbnail";
   private static final int REQUEST_CODE_PICK_IMAGE = 8080;

   public CoverEditActivity() {
   }

   /**
    * Installed on the thumbnail strip, so event x values are relative to the strip, not to the
    * screen.
    */
   private final View.OnTouchListener touchListener = new View.OnTouchListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public boolean onTouch(View v, MotionEvent event) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5010221, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
         if (result.isSupported) {
            return (Boolean) result.result;
         } else {
            // A move updates the preview but keeps any picked image. Only the lift switches the
            // upload source to the frame.
            if (event.getAction() == MotionEvent.ACTION_UP) {
               // lifting the finger drops any picked image in favour of the frame under it
               CoverEditActivity.this.coverPath = null;
               float x = event.getX();
               CoverEditActivity.this.updateCoverByTouch(x);
               // The indicator follows the raw touch x, while updateCoverByTouch clamps the frame
               // index, so the indicator can sit past either end of the strip.
               CoverEditActivity.this.indicatorView.setX(x + (float) CoverEditActivity.this.thumbnailLeftOffset);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
               float x = event.getX();
               CoverEditActivity.this.updateCoverByTouch(x);
               CoverEditActivity.this.indicatorView.setX(x + (float) CoverEditActivity.this.thumbnailLeftOffset);
            }

            // Returning true for every action, ACTION_DOWN included, makes the strip keep
            // receiving the following MOVE and UP events.
            return true;
         }
      }
   };

   /**
    * Does nothing when there are no frames; otherwise it shows the frame under x in the preview
    * and marks its thumbnail.
    */
   private void updateCoverByTouch(float x) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x)}, this, changeQuickRedirect, false, 5010227, new Class[]{Float.TYPE}, Void.TYPE);
      if (!result.isSupported) {
         if (this.thumbnails != null && !this.thumbnails.isEmpty()) {
            // Float division truncated toward zero; with spacing 99 and x = 250.0 the index is 2,
            // with x = -150.0 it is -1 and the frame chosen is 0, and with 8 frames and x = 950.0
            // it is 9 and the frame chosen is 7.
            int touchedIndex = (int) (x / this.thumbnailSpacing);
            // negative positions fall back to the first frame, positions past the end to the last
            int idx = 0;
            if (touchedIndex >= 0) {
               if (touchedIndex >= this.thumbnails.size()) {
                  idx = this.thumbnails.size() - 1;
               } else {
                  idx = touchedIndex;
               }
            }

            this.selectedBitmap = this.thumbnails.get(idx);
            GlideHelper.with(M01Application.getAppContext()).load(this.selectedBitmap).centerCrop().into(this.coverImage);
            // Keeps the strip's marker in step with the preview.
            this.selectThumbnailIndicator(idx);
         }

      }
   }

   /**
    * Appends one thumbnail whose width equals thumbnailSpacing, so a thumbnail's column matches
    * the index updateCoverByTouch computes from x.
    */
   private void addThumbnailView(Bitmap bitmapSelect, boolean isSelect) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmapSelect, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010229, new Class[]{Bitmap.class, Boolean.TYPE}, Void.TYPE);
      if (!result.isSupported) {
         ThumbnailIndicatorView thumbnailView = new ThumbnailIndicatorView(this);
         // Recomputed on every call, giving eight columns across the screen minus 94 dp; e.g. a
         // 1080 px screen at density 3 gives (1080 - 282) / 8 = 99 px.
         this.thumbnailSpacing = (ScreenUtils.getScreenWidthPx(M01Application.getAppContext()) - ScreenUtils.dp2px(M01Application.getAppContext(), 94.0F)) / 8;
         int width = this.thumbnailSpacing;
         thumbnailView.showThumbnail(bitmapSelect, isSelect, width);
         this.thumbnailListLayout.addView(thumbnailView);
      }
   }

   /**
    * Rebuilds the whole strip from thumbnails, marking only the thumbnail at selectIndex.
    */
   private void refreshThumbnails(int selectIndex) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(selectIndex)}, this, changeQuickRedirect, false, 5010228, new Class[]{Integer.TYPE}, Void.TYPE);
      if (!result.isSupported) {
         // Clearing first keeps child positions equal to frame indices, which
         // selectThumbnailIndicator relies on.
         this.thumbnailListLayout.removeAllViews();

         for (int index = 0; index < this.thumbnails.size(); ++index) {
            if (selectIndex == index) {
               this.addThumbnailView(this.thumbnails.get(index), true);
            } else {
               this.addThumbnailView(this.thumbnails.get(index), false);
            }
         }

      }
   }

   private void onBackClick(View it) {
      FedDataAutoTrackHelper.fedTrackViewOnClick(it);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 5010236, new Class[]{View.class}, Void.TYPE);
      if (!result.isSupported) {
         this.onBackPressed();
      }
   }

   private void onNextClick(View it) {
      FedDataAutoTrackHelper.fedTrackViewOnClick(it);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 5010235, new Class[]{View.class}, Void.TYPE);
      if (!result.isSupported) {
         // When ClickUtils does not allow the click, nothing is tracked or submitted.
         if (!ClickUtils.isClickAllowed()) {
            return;
         }

         TrackerManager.getInstance().trackEventKey("click_dN0N8Uqx43");
         this.submitCover();
      }
   }

   /**
    * Runs on the IO thread through submitCover. It completes at once when coverPath is set, or
    * saves selectedBitmap and completes or errors from the save callbacks. With neither set, the
    * emitter gets no signal and the 30 s timeout ends the stream with an error.
    */
   private void uploadCover(ObservableEmitter<Object> emitter) throws Exception {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 5010234, new Class[]{ObservableEmitter.class}, Void.TYPE);
      if (!result.isSupported) {
         if (!TextUtils.isEmpty(this.coverPath)) {
            emitter.onComplete();
         } else if (this.selectedBitmap != null) {
            // A new saver for each attempt; the field keeps only the latest one for onDestroy.
            this.coverUploader = new ImageSaver();
            this.coverUploader.setSaveImageListener(new ImageSaver.SaveImageListener() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public void onImageSaved(String uri) {
                  PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 5010219, new Class[]{String.class}, Void.TYPE);
                  if (!result.isSupported) {
                     // Keeping the saved uri means a second Next reuses this file until a lift on
                     // the strip clears coverPath.
                     CoverEditActivity.this.coverPath = uri;
                     emitter.onComplete();
                  }
               }

               @Override
               public void onSaveFailed() {
                  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010220, new Class[0], Void.TYPE);
                  if (!result.isSupported) {
                     // Reaches submitCover's onError, which shows the upload failure toast.
                     emitter.onError(new Exception());
                  }
               }
            });
            this.coverUploader.saveImage(M01Application.getAppContext(), this.selectedBitmap);
         }

      }
   }

   /**
    * The cast requires the cover image's parent to be a FrameLayout; with absent extras both sizes
    * are 0.
    */
   private void resizeCoverImage() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010224, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) this.coverImage.getLayoutParams();
         param.width = this.coverWidth;
         param.height = this.coverHeight;
         this.coverImage.setLayoutParams(param);
      }
   }

   /**
    * Shows a loading view, then runs uploadCover; the loading view is dismissed on both completion
    * and error.
    */
   private void submitCover() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010226, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         // Holds the activity weakly, so the helper does not keep the screen alive by itself.
         RnLoadingHelper loading = new RnLoadingHelper(new WeakReference<>(this));
         loading.show();
         // subscribeOn moves the save work to the IO scheduler, and observeOn delivers completion
         // and errors on the main thread where views and activity results are touched.
         Observable.create(emitter -> CoverEditActivity.this.uploadCover(emitter))
                 .timeout(30000L, TimeUnit.MILLISECONDS)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
               PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010218, new Class[0], Void.TYPE);
               if (!result.isSupported) {
                  loading.dismiss();
                  // Only onComplete reads coverPath, so by now it holds either the picked image or
                  // the saved frame.
                  if (CoverEditActivity.this.enableEdit) {
                     HashMap<String, Object> params = new HashMap<>();
                     params.put("enableAdd", 0);
                     params.put("title", "编辑封面");
                     params.put("requestCode", REQUEST_CODE_PIC_VIEWER);
                     // Uses REQUEST_CODE_PIC_VIEWER, so the edited result comes back through
                     // onActivityResult.
                     MatisseHelper.INSTANCE.openPicViewerPage(CoverEditActivity.this, Collections.singletonList(CoverEditActivity.this.coverPath), params);
                  } else {
                     Intent it = new Intent();
                     // The caller gets the local path of the chosen cover under the "thumbnail"
                     // extra.
                     it.putExtra("thumbnail", CoverEditActivity.this.coverPath);
                     CoverEditActivity.this.setResult(RESULT_OK, it);
                     CoverEditActivity.this.finish();
                  }
               }
            }

            @Override
            public void onSubscribe(Disposable d) {
               // Stored so onDestroy can dispose the subscription if the screen goes away
               // mid-upload.
               CoverEditActivity.this.coverDisposable = d;
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
               PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5010217, new Class[]{Throwable.class}, Void.TYPE);
               if (!result.isSupported) {
                  loading.dismiss();
                  // Any error, the 30 s timeout included, ends here with only a toast; the user
                  // stays on the screen and can press Next again.
                  String defeatTip = CoverEditActivity.this.getResources().getString(R.string.upload_defeat);
                  ToastUtils.showShort(defeatTip);
               }
            }
         });
      }
   }

   /**
    * Shows the indicator only on the child whose position equals selectIndex; passing -1 hides all
    * of them.
    */
   private void selectThumbnailIndicator(int selectIndex) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(selectIndex)}, this, changeQuickRedirect, false, 5010230, new Class[]{Integer.TYPE}, Void.TYPE);
      if (!result.isSupported) {
         for (int findex = 0; findex < this.thumbnailListLayout.getChildCount(); ++findex) {
            View findChild = this.thumbnailListLayout.getChildAt(findex);
            // Children of other types are skipped but still count toward the position.
            if (findChild instanceof ThumbnailIndicatorView) {
               ((ThumbnailIndicatorView) findChild).setIndicatorVisible(selectIndex == findex);
            }
         }

      }
   }

   /**
    * Binds views and click handlers; thumbnailListLayout must be bound here before
    * refreshThumbnails adds children to it.
    */
   private void initView() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010225, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         this.addLayout = (LinearLayout) this.findViewById(R.id.addLayout);
         this.indicatorView = this.findViewById(R.id.indiator);
         this.coverImage = (ImageView) this.findViewById(R.id.cover_image);
         this.thumbnailListLayout = (LinearLayout) this.findViewById(R.id.cover_thumbnail_list);
         this.thumbnailListLayout.setOnTouchListener(this.touchListener);
         // 0 is SHOW_DIVIDER_NONE, so the strip adds no divider space between thumbnails and the
         // columns stay thumbnailSpacing apart.
         this.thumbnailListLayout.setShowDividers(0);
         ImageView backViewButton = (ImageView) this.findViewById(R.id.backView);
         backViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
               CoverEditActivity.this.onBackClick(it);
            }
         });
         TextView nextView = (TextView) this.findViewById(R.id.nextView);
         nextView.setText(R.string.next);
         nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
               CoverEditActivity.this.onNextClick(it);
            }
         });
         this.addLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
               FedDataAutoTrackHelper.fedTrackViewOnClick(v);
               PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010216, new Class[]{View.class}, Void.TYPE);
               if (!result.isSupported) {
                  if (!ClickUtils.isClickAllowed()) {
                     return;
                  }

                  TrackerManager.getInstance().trackEventKey("click_J8624kK6k6");
                  Set<MimeType> mimeTypes = MimeType.ofImageGif(false);
                  // Opens the Matisse picker for a single image; the choice comes back under
                  // REQUEST_CODE_PICK_IMAGE.
                  MatisseHelper.INSTANCE.imgSelect(CoverEditActivity.this, mimeTypes, 1, "", 0, true, REQUEST_CODE_PICK_IMAGE);
               }
            }
         });
      }
   }

   @Override
   public int getLayout() {
      return R.layout.activity_edit;
   }

   @Override
   public void initEventAndData() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010223, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         TrackerManager.getInstance().trackPage("p_lc3s03X64N", null, 0);
         // Both offsets are set before initView so the touch listener has them from its first
         // event.
         this.enableEdit = this.getIntent().getBooleanExtra("extra_enable_edit", false);
         this.thumbnailLeftOffset = ScreenUtils.dp2px(M01Application.getAppContext(), 78.0F);
         this.thumbnailMaxWidth = ScreenUtils.getScreenWidthPx(M01Application.getAppContext()) - 16;
         // Must run before the frames are loaded, because refreshThumbnails uses
         // thumbnailListLayout.
         this.initView();
         this.coverHeight = this.getIntent().getIntExtra("h", 0);
         this.coverWidth = this.getIntent().getIntExtra("w", 0);
         // Frames come from TrimVideoManager's shared state; with null or empty frames the preview
         // and strip stay empty and a Next press reaches the 30 s timeout.
         this.thumbnails = TrimVideoManager.getFrames();
         if (this.thumbnails != null && !this.thumbnails.isEmpty()) {
            // The first frame is the default cover until the user drags or picks an image.
            this.selectedBitmap = this.thumbnails.get(0);
            GlideHelper.with(M01Application.getAppContext()).load(this.selectedBitmap).centerCrop().into(this.coverImage);
            this.refreshThumbnails(0);
         }

      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5010233, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      if (!result.isSupported) {
         super.onActivityResult(requestCode, resultCode, data);
         // Cancelled results are ignored.
         if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PIC_VIEWER) {
               // The viewer's first URL, not coverPath, is returned as the cover; an empty list
               // leaves the screen open.
               ArrayList<String> listData = data.getStringArrayListExtra("pic_viewer_urls");
               if (!CollectionUtils.isListEmpty(listData)) {
                  Intent it = new Intent();
                  it.putExtra("thumbnail", listData.get(0));
                  this.setResult(RESULT_OK, it);
                  this.finish();
               }
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
               List<String> selectPathList = Matisse.obtainPathResult(data);
               if (!CollectionUtils.isListEmpty(selectPathList)) {
                  // A picked image takes precedence over selectedBitmap in uploadCover, so no
                  // frame is saved for it.
                  this.coverPath = selectPathList.get(0);
                  GlideHelper.with(M01Application.getAppContext()).load(this.coverPath).centerCrop().into(this.coverImage);
                  // Hides every frame indicator, because the preview no longer shows a frame.
                  this.selectThumbnailIndicator(-1);
               }
            }

         }
      }
   }

   @Override
   public void onBackPressedSupport() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010231, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         super.onBackPressedSupport();
         // Sends an empty-string event with the tag "cancel" through EventBus to any subscriber.
         EventBus.getDefault().post("", "cancel");
         // The result is RESULT_OK with no "thumbnail" extra, so callers have to check for the
         // extra, not the result code.
         this.setResult(RESULT_OK, new Intent());
         this.finish();
      }
   }

   @Override
   public void onDestroy() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010232, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         // Releases the shared frames once this screen is gone; the true argument is passed as
         // given.
         TrimVideoManager.release(true);
         ImageSaver uploader = this.coverUploader;
         if (uploader != null) {
            // Detaching stops a save that finishes late from writing coverPath or signalling the
            // emitter.
            uploader.setSaveImageListener(null);
         }

         if (this.coverDisposable != null) {
            // Disposing also drops the pending observer callbacks, so the loading view and toast
            // are not touched after destroy.
            this.coverDisposable.dispose();
         }

         Bitmap bitmap = this.selectedBitmap;
         // selectedBitmap is one of the frames list's bitmaps, so this recycles that frame as
         // well.
         if (bitmap != null && !bitmap.isRecycled()) {
            this.selectedBitmap.recycle();
            this.selectedBitmap = null;
         }

         super.onDestroy();
         EventBus.getDefault().unregister(this);
      }
   }

   @Override
   public void setStatusBar() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010222, new Class[0], Void.TYPE);
      if (!result.isSupported) {
         super.setStatusBar();
         // Applied after the base status bar setup so these settings are the ones that stay in
         // effect.
         StatusBarUtils.setTransparent(this);
         StatusBarUtils.setLightMode(this);
      }
   }
}
