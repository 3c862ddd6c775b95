/*
 * Exposes CaptureView to React Native as the LXRNViewShot view manager. Prop setters copy JS props
 * onto the view, and capture reads them to start a CaptureTask on a shared thread pool. Before
 * starting the task, the capture path resolves an optional temp file and grows a reused output
 * buffer. The task's callback turns its result string into an onCapture event, and any exception
 * thrown during setup goes out as onCaptureFailure. reactContext is filled in createViewInstance,
 * so a view must exist before any capture, and every method first asks PatchProxy.proxy and
 * returns early when the result is marked supported.
 */
package com.prilania.shell.nativeview.viewshot

import android.content.Context
import android.util.Log
import android.view.View
import co.MathUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNViewShotManagerDelegate
import com.facebook.react.viewmanagers.LXRNViewShotManagerInterface
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@ReactModule(name = LXRNViewShotManager.NAME)
class LXRNViewShotManager : ViewGroupManager<CaptureView>(), LXRNViewShotManagerInterface<CaptureView> {

  /**
   * Set by createViewInstance from the most recently created view's context and shared by all
   * captures; reading it before any view exists throws, which captureInternal catches and reports
   * as a failure.
   */
  private lateinit var reactContext: ReactApplicationContext

  /**
   * Cached pool shared by every CaptureTask this manager starts.
   */
  private val executor: Executor = Executors.newCachedThreadPool()
  /**
   * Starts at PREALLOCATE_SIZE bytes and is replaced by the resized buffer on each capture, so
   * later captures reuse the larger array.
   */
  private var outputBuffer = ByteArray(PREALLOCATE_SIZE)
  private val delegate: ViewManagerDelegate<CaptureView> = LXRNViewShotManagerDelegate(this)

  public override fun getDelegate(): ViewManagerDelegate<CaptureView> {
    return delegate
  }

  /**
   * Registers both event names as bubbling so JS can listen with onCapture and onCaptureFailure
   * props; the dispatch methods below must use these same names.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 307008207, arrayOf<Class<*>>(), Map::class.java)
    if (result.isSupported) {
      return result.result as MutableMap<String, Any>
    }
    return MapBuilder.builder<String, Any>()
            .put(
                    "onCapture",
                    MapBuilder.of(
                            "phasedRegistrationNames",
                            MapBuilder.of("bubbled", "onCapture")))
            .put(
                    "onCaptureFailure",
                    MapBuilder.of(
                            "phasedRegistrationNames",
                            MapBuilder.of("bubbled", "onCaptureFailure")))
            .build()
  }

   override fun getName(): String {
      return NAME
   }

  @ReactProp(name = "useRenderInContext")
  override fun setUseRenderInContext(view: CaptureView, value: Boolean) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, (if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 307008202, arrayOf<Class<*>>(CaptureView::class.java, Boolean::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
      return
    }
  }

   override fun capture(view: CaptureView) {
      if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 307008203, arrayOf<Class<*>>(CaptureView::class.java), Void.TYPE).isSupported) {
         return
      }
      captureInternal(view)
   }

  override fun captureWithTargetId(view: CaptureView, id: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, id), this, changeQuickRedirect, false, 307008204, arrayOf<Class<*>>(CaptureView::class.java, String::class.java), Void.TYPE).isSupported) {
      return
    }
    captureInternal(view)
  }

   /**
    * Size and settings are read from the view at call time and copied into the task, so props
    * changed afterwards do not affect a capture already started.
    */
   private fun captureInternal(view: CaptureView) {
      if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 307008205, arrayOf<Class<*>>(CaptureView::class.java), Void.TYPE).isSupported) {
         return
      }
      // Anything thrown before CaptureTask.execute returns, such as an IOException from
      // createTempFile, lands in the catch and becomes an onCaptureFailure event.
      try {
         val viewTag = view.id
         val currentWidth = view.width
         val currentHeight = view.height
         val targetWidth = view.scaleWidth
         val targetHeight = view.scaleHeight

         Logger.info(
            TAG,
            "capture: viewTag=" + viewTag + ", source=" + currentWidth + "x" + currentHeight + ", target=" + targetWidth + "x" + targetHeight
         )

         // Local copy so the lateinit field is read once; if it was never set, this line throws
         // into the catch below.
         val reactContext = reactContext

         var tmpFile: File? = null
         // Only the "tmpfile" result format writes the capture to a temp file
         if ("tmpfile" == view.resultStreamFormat) {
            tmpFile = createTempFile(reactContext, view.extension, view.fileName)
         }
         // May be null when no activity is in the foreground; it is passed to the task as is.
         val activity = reactContext.currentActivity
         // Grows the shared buffer to proposeSize before the task runs and stores back whatever
         // array the holder ends up with, so the field always holds the latest buffer.
         outputBuffer.let {
            val holder = Buffers.BufferHolder(it)
            holder.setSize(proposeSize(view))
            outputBuffer = holder.innerBuffer()
         }

         // Snapshot of the view's settings; tmpFile is null unless resultStreamFormat is
         // "tmpfile".
         var task: CaptureTask = CaptureTask(
            viewTag, view.extension, view.imageFormat, view.quality,
            targetWidth, targetHeight, tmpFile,
            view.resultStreamFormat, view.snapshotContentContainer, reactContext,
            activity, view.handleGLSurfaceView, null, executor
         )
         // The callback receives the result string and turns it into an onCapture event for this
         // same view.
         task.execute(view) { str ->
            if (PatchProxy.proxy(arrayOf<Any?>(this, view, str), null, changeQuickRedirect, true, 307008211, arrayOf<Class<*>>(LXRNViewShotManager::class.java, CaptureView::class.java, String::class.java), Void.TYPE).isSupported) {
               return@execute
            }
            onCaptureCallBack(str, view)
         }
      } catch (e: Throwable) {
         Logger.error(
            TAG,
            "capture failed: viewTag=" + view.id + ", width=" + view.width + ", height=" + view.height + ", " + Log.getStackTraceString(e)
         )
         onCaptureFailure(e.toString(), view)
      }
   }

   @Throws(IOException::class)
   private fun createTempFile(
      context: Context,
      ext: String,
      fileName: String?
   ): File {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, ext, fileName), this, changeQuickRedirect, false, 307008210, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java), File::class.java)
      if (result.isSupported) {
         return result.result as File
      }
      // Either directory may be null, for example when external storage is unavailable.
      val external = context.externalCacheDir
      val internal = context.cacheDir
      if (external == null && internal == null) {
         throw IOException("No cache directory available")
      }
      // With both present, the one with more free bytes wins and ties go to internal; for example,
      // external with 5 GB free against internal with 2 GB picks external.
      val cacheDir = if (external == null) {
         internal
      } else if (internal == null) {
         external
      } else {
         if (external.freeSpace > internal.freeSpace) external else internal
      }
      val tmpFile: File?
      // File.createTempFile needs a prefix of at least three characters
      if (fileName == null || fileName.length < 3) {
         // Example: fileName "ab" with ext "png" gives ReactNative-snapshot-image followed by a
         // random part and ".png" in the chosen directory.
         tmpFile = File.createTempFile(TEMP_FILE_PREFIX, ".$ext", cacheDir)
      } else {
         // Example: fileName "receipt" gives receipt followed by a random part and ".png";
         // File.createTempFile always creates a new unique file, so repeated captures get separate
         // files.
         tmpFile = File.createTempFile(fileName, ".$ext", cacheDir)
      }
      return tmpFile!!
   }

   /**
    * Success path: puts the task's result string under "uri" and dispatches it to the view's
    * surface; a null str is passed through unchanged.
    */
   private fun onCaptureCallBack(
      str: String?,
      view: View,
   ) {
      if (PatchProxy.proxy(arrayOf<Any?>(str, view), this, changeQuickRedirect, false, 307008208, arrayOf<Class<*>>(String::class.java, View::class.java), Void.TYPE).isSupported) {
         return
      }
      val resultData = Arguments.createMap()
      resultData.putString("uri", str)
      // The cast holds because createViewInstance builds each CaptureView with a
      // ThemedReactContext.
      val reactContext = view.context as ReactContext
      val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
      // If no dispatcher is found for the tag, the event is dropped without any error.
      val surfaceDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, view.id)
      surfaceDispatcher?.dispatchEvent(CaptureEvent(surfaceId, view.id, resultData))
   }

   /**
    * Failure path: same dispatch as onCaptureCallBack, but with the text under "message" and the
    * event named onCaptureFailure.
    */
   private fun onCaptureFailure(
      errorMsg: String,
      view: View
   ) {
      if (PatchProxy.proxy(arrayOf<Any?>(errorMsg, view), this, changeQuickRedirect, false, 307008209, arrayOf<Class<*>>(String::class.java, View::class.java), Void.TYPE).isSupported) {
         return
      }
      val resultData = Arguments.createMap()
      resultData.putString("message", errorMsg)
      val reactContext = view.context as ReactContext
      val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
      val surfaceDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, view.id)
      surfaceDispatcher?.dispatchEvent(CaptureEvent(surfaceId, view.id, resultData, "onCaptureFailure"))
   }

   /**
    * Byte size the output buffer should hold: width times height times 4, passed through
    * MathUtils.coerce with 32; for example, a 300x200 view gives 240000 before coerce.
    */
   private fun proposeSize(view: View): Int {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 307008206, arrayOf<Class<*>>(View::class.java), Int::class.javaPrimitiveType!!)
      if (result.isSupported) {
         return result.result as Int
      }
      return MathUtils.coerce(view.width * view.height * 4, 32)
   }

   /**
    * Also records the application context for later captures; every new view overwrites it.
    */
   public override fun createViewInstance(reactContext: ThemedReactContext): CaptureView {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(reactContext), this, changeQuickRedirect, false, 307008193, arrayOf<Class<*>>(ThemedReactContext::class.java), CaptureView::class.java)
      if (result.isSupported) {
         return result.result as CaptureView
      }
      this.reactContext = reactContext.reactApplicationContext
      return CaptureView(reactContext)
   }

   /**
    * Null becomes an empty string, which is not "tmpfile", so captureInternal creates no temp
    * file.
    */
   @ReactProp(name = "captureResult")
   override fun setResult(view: CaptureView, value: String?) {
      if (PatchProxy.proxy(arrayOf<Any?>(view, value), this, changeQuickRedirect, false, 307008199, arrayOf<Class<*>>(CaptureView::class.java, String::class.java), Void.TYPE).isSupported) {
         return
      }
      view.resultStreamFormat = value ?: ""
   }

   /**
    * Stored as is; a null name or one shorter than three characters makes createTempFile use
    * TEMP_FILE_PREFIX instead.
    */
   @ReactProp(name = "fileName")
   override fun setFileName(view: CaptureView, value: String?) {
      if (PatchProxy.proxy(arrayOf<Any?>(view, value), this, changeQuickRedirect, false, 307008194, arrayOf<Class<*>>(CaptureView::class.java, String::class.java), Void.TYPE).isSupported) {
         return
      }
      view.fileName = value
   }

  /**
   * A null value keeps the previous extension but still recomputes imageFormat from it. Matching
   * is exact and case sensitive: "jpg" gives 0, "webm" gives 2, "raw" gives -1, and anything else,
   * including "jpeg" or "PNG", gives 1.
   */
  @ReactProp(name = "format")
  override fun setFormat(view: CaptureView, value: String?) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, value), this, changeQuickRedirect, false, 307008197, arrayOf<Class<*>>(CaptureView::class.java, String::class.java), Void.TYPE).isSupported) {
      return
    }
    if (value != null) {
      view.extension = value
    }
    val format = view.extension
    if ("jpg" == format) {
      view.imageFormat = 0
    } else if ("webm" == format) {
      view.imageFormat = 2
    } else if ("raw" == format) {
      view.imageFormat = -1
    } else {
      view.imageFormat = 1
    }
  }

  @ReactProp(name = "handleGLSurfaceViewOnAndroid")
  override fun setHandleGLSurfaceViewOnAndroid(view: CaptureView, value: Boolean) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, (if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 307008201, arrayOf<Class<*>>(CaptureView::class.java, Boolean::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
      return
    }
    view.handleGLSurfaceView = value
  }

   /**
    * Truncates toward zero, so 120.9 becomes 120; the result is the target height passed to
    * CaptureTask.
    */
   @ReactProp(name = "height")
   override fun setHeight(view: CaptureView, value: Double) {
      if (PatchProxy.proxy(arrayOf<Any?>(view, value), this, changeQuickRedirect, false, 307008196, arrayOf<Class<*>>(CaptureView::class.java, Double::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
         return
      }
      view.scaleHeight = value.toInt()
   }

  @ReactProp(name = "quality")
  override fun setQuality(view: CaptureView, value: Double) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, value), this, changeQuickRedirect, false, 307008198, arrayOf<Class<*>>(CaptureView::class.java, Double::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
      return
    }
    view.quality = value
  }

  @ReactProp(name = "snapshotContentContainer")
  override fun setSnapshotContentContainer(view: CaptureView, value: Boolean) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, (if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 307008200, arrayOf<Class<*>>(CaptureView::class.java, Boolean::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
      return
    }
    view.snapshotContentContainer = value
  }

   /**
    * Same truncation as setHeight, so 99.5 becomes 99.
    */
   @ReactProp(name = "width")
   override fun setWidth(view: CaptureView, value: Double) {
      if (PatchProxy.proxy(arrayOf<Any?>(view, value), this, changeQuickRedirect, false, 307008195, arrayOf<Class<*>>(CaptureView::class.java, Double::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
         return
      }
      view.scaleWidth = value.toInt()
   }

   companion object {
      /**
       * Passed as the redirect argument to every PatchProxy.proxy call in this class; JvmField
       * exposes it as a plain static field.
       */
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
      const val NAME = "LXRNViewShot"
      private const val TAG = NAME
      private const val TEMP_FILE_PREFIX = "ReactNative-snapshot-image"

      /**
       * 64 * 1024 = 65536 bytes, the buffer size before the first capture.
       */
      private const val PREALLOCATE_SIZE = 64 * 1024

   }
}
