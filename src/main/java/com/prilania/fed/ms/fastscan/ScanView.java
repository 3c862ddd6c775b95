/*
 * Camera barcode scanner view. startScan binds a CameraX preview and an image analysis use case to
 * the hosting LifecycleOwner, and each analysis frame, on the single-thread executor, goes to an
 * ML Kit scanner limited to QR and Code 128. The first non-empty decoded value goes to the
 * ScanResultListener, and scanning then stays off until setScanEnabled(true). The same camera
 * handles drive linear zoom, an optional stepwise auto-zoom, and torch control whose results come
 * back through FlashToggleFuture. release stops the analyzer, closes the scanner and shuts the
 * executor.
 */
package com.prilania.fed.ms.fastscan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.Image;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 快扫控件入口
 */
public class ScanView extends FrameLayout {
    private static final String TAG = "ScanView";

    /**
     * Maps display rotation constants to degrees; filled in the static block.
     */
    private static final SparseIntArray orientationDegrees = new SparseIntArray();

    /**
     * Linear zoom in CameraX's 0 to 1 range, applied once binding succeeds and again whenever
     * auto-zoom resets.
     */
    private          float             defaultZoom         = 0.3f;
    private          boolean           autoZoomEnabled     = false;
    /**
     * Read on the analysis thread for every frame; cleared by handleBarcodes after a result.
     */
    private          boolean           scanEnabled         = true;
    /** mlkit扫描处理插件初始配置 */
    BarcodeScannerOptions              scannerOptions;
    /** mlkit扫描器实例，仅识别QR码与Code128 */
    BarcodeScanner                     barcodeScanner      = BarcodeScanning.getClient(scannerOptions =
            new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128)
                    .build());
    /**
     * 快扫输入更新UI
     */
    private PreviewView                 previewView;
    private Camera                      camera;
    private CameraControl               cameraControl;
    private ScanResultListener          resultListener;
    private ExecutorService             executor;
    private ImageAnalysis               analysisUseCase;
    /**
     * Time of the last applyZoom call; auto-zoom uses it to wait 2 s between steps.
     */
    private long                        lastFocusTime;
    private float                       zoomRatio;
    private float                       baseZoom;
    private float                       maxZoom;
    /**
     * Counts auto-zoom steps since the last reset; at 3 the zoom returns to defaultZoom.
     */
    private int                         failedFocusCount;

    static {
        orientationDegrees.append(Surface.ROTATION_0, 0);
        orientationDegrees.append(Surface.ROTATION_90, 90);
        orientationDegrees.append(Surface.ROTATION_180, 180);
        orientationDegrees.append(Surface.ROTATION_270, 270);
    }

    public ScanView(@NonNull Context context) {
        this(context, null);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // startScan casts the context to LifecycleOwner to bind the camera, so any other context
        // is rejected at construction.
        if (getContext() instanceof LifecycleOwner) {
            // do nothing
        } else {
            throw new RuntimeException("scanview must be used with LifecycleOwner");
        }
        inflate(getContext(), R.layout.layout_fast_scan, this);
        previewView = findViewById(R.id.pv_camera);
        // A single thread runs frame analysis and receives the torch future callbacks.
        executor = Executors.newSingleThreadExecutor();
    }

    private void resetZoom() {
        applyZoom(defaultZoom);
        failedFocusCount = 0;
    }

    private void applyZoom(float ratio) {
        // Stamped before the null check, so a call made before binding still delays the next
        // auto-zoom step by 2 s.
        lastFocusTime = System.currentTimeMillis();
        if (cameraControl == null) {
            return;
        }
        zoomRatio = ratio;
        try {
            // Each zoom change is followed by an autofocus request at the preview centre. Any
            // exception from either is swallowed, and zoomRatio keeps the requested value.
            cameraControl.setLinearZoom(ratio);
            // 1. 创建测光点工厂（基于PreviewView）
            MeteringPointFactory factory = previewView.getMeteringPointFactory();
            // 2. 在预览中心创建测光点
            MeteringPoint point = factory.createPoint(previewView.getWidth() / 2, previewView.getHeight() / 2);
            // 3. 配置对焦参数（仅AF）
            FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    .build();
            // 4. 触发对焦
            cameraControl.startFocusAndMetering(action);
        } catch (Exception e) {
        }
    }

    public void setScanEnabled(boolean enabled) {
        this.scanEnabled = enabled;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        this.autoZoomEnabled = enabled;
    }

    /**
     * 判断闪光灯是否已打开
     *
     * @return 当前手电筒打开状态
     */
    public boolean isFlashOn() {
        if (camera == null) {
            return false;
        }
        // 先检查设备是否具备闪光灯
        if (!hasFlash()) {
            return false;
        }
        // 检查闪光灯状态
        Integer state = camera.getCameraInfo().getTorchState().getValue();
        // The torch LiveData can hold null before its first value, which counts as off.
        return state != null && state == TorchState.ON;
    }

    /**
     * 快扫结果回调，提供支持回调参数String+List两种形式
     *
     * @param listener 回调方法
     */
    public void setOnScanResultListener(ScanResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * 开启快扫
     *
     * @param startCallback 快扫开始回调
     */
    public void startScan(StartCallback startCallback) {
        // Binding happens later, in the listener on the main executor, so the start callbacks run
        // there once getInstance completes.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    // 创建预览视图和分析视图
                    Size vSize = new Size(previewView.getWidth(), previewView.getHeight());
                    // Both use cases target the preview view's pixel size as it is when the
                    // listener runs.
                    Preview preview =
                            new Preview.Builder().setTargetResolution(vSize).build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer still holds one
                    // open, so a slow ML Kit pass never builds a backlog.
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(vSize).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                    imageAnalysis.setAnalyzer(executor, new BarcodeAnalyzer());
                    analysisUseCase = imageAnalysis;
                    // 绑定视图到生命周期
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    // Unbinding first lets startScan be called again without stacking use cases on
                    // the same lifecycle.
                    cameraProvider.unbindAll();
                    camera = cameraProvider.bindToLifecycle((LifecycleOwner)ScanView.this.getContext(), cameraSelector, imageAnalysis,
                            preview);
                    cameraControl = camera.getCameraControl();
                    applyZoom(defaultZoom);
                    if (startCallback != null) {
                        startCallback.onStarted();
                    }
                } catch (Exception e) {
                    // A failure in getting the provider, or in building or binding the use cases,
                    // reaches this callback instead of propagating.
                    if (startCallback != null) {
                        startCallback.onStartFailed();
                    }
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * 切换闪光灯状态，支持回调。
     *
     * @param flashCallback 闪光灯状态切换回调
     */
    public void switchFlash(FlashCallback flashCallback) {
        // Requests the opposite of the current state, so with no camera or no flash unit this asks
        // for on.
        setTorch(!isFlashOn(), flashCallback);
    }

    /**
     * 相机已绑定且设备具备闪光灯
     *
     * @return 可开启手电筒布尔状态
     */
    public boolean hasFlash() {
        return camera != null && camera.getCameraInfo().hasFlashUnit();
    }

    /**
     * 释放当前快扫绑定的资源
     */
    public void release() {
        // Afterwards cameraControl is null, so setTorch does nothing and applyZoom only stamps
        // lastFocusTime. The use cases themselves stay bound to the lifecycle.
        if (analysisUseCase != null) {
            analysisUseCase.clearAnalyzer();
            analysisUseCase = null;
        }
        // 关闭 MLKit Scanner
        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }
        // 关闭线程池
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        // 清除相机引用
        camera = null;
        cameraControl = null;
    }

    /**
     * 开启快扫
     */
    public void startDefaultScan() {
        startScan(null);
    }

    /**
     * 切换闪光灯模式 {@link #switchFlash(FlashCallback)}
     *
     * @param enabled  手电筒模式
     * @param callback callback 闪光灯开启回调
     */
    @SuppressLint("RestrictedApi")
    public void setTorch(boolean enabled, FlashCallback callback) {
        // Before binding or after release nothing happens, and the callback is not called.
        if (cameraControl == null) {
            return;
        }
        try {
            // Without a flash unit, the callback gets the failure and a false state at once, on
            // the calling thread.
            if (!camera.getCameraInfo().hasFlashUnit()) {
                if (callback != null) {
                    callback.onFailure3();
                    callback.onFlashState(false);
                }
                return;
            }

            // 切换手电筒状态并监听结果
            ListenableFuture<Void> torchFuture = cameraControl.enableTorch(enabled);
            // The result arrives on the analysis executor, and FlashToggleFuture posts it to the
            // UI thread.
            Futures.addCallback(torchFuture, new FlashToggleFuture(this, callback), executor);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure3();
                callback.onFlashState(isFlashOn());
            }
        }
    }

    /**
     * 快扫开始回调
     */
    public interface StartCallback {
        void onStarted();

        void onStartFailed();
    }

    /**
     * 闪光灯操作回调
     */
    public interface FlashCallback {
        /**
         * The default no-ops let callers implement only onFlashState.
         */
        default void onSuccess() {
        }

        void onFlashState(boolean isEnabled);

        default void onFailure3() {
        }
    }

    /**
     * 快扫操作结果回调
     */
    public interface ScanResultListener {
        void onResult(String result);

        /**
         * Receives every non-empty value from the same frame, after onResult has received the
         * first one.
         */
        default void onResults(List<String> dataList) {
        }
    }

    /** 条码快扫分析器 */
    public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
        private BarcodeAnalyzer() {
        }


        @Override
        public void analyze(ImageProxy imageProxy) {
            // Read once into a local, so a release on another thread that nulls the field cannot
            // change it between the check and process.
            BarcodeScanner scanner = barcodeScanner;
            if (!scanEnabled || scanner == null) {
                imageProxy.close();
                return;
            }

            Image mediaImage = imageProxy.getImage();
            if (mediaImage != null) {
                InputImage image = InputImage.fromMediaImage(mediaImage,
                        imageProxy.getImageInfo().getRotationDegrees());
                // ML Kit Task listeners registered without an executor run on the main thread, so
                // handleBarcodes, zoom changes and the result listener run there.
                scanner.process(image).addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                    @Override
                    public void onSuccess(@NonNull List<Barcode> barcodes) {
                        handleBarcodes(barcodes); // 处理识别结果
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                }).addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                    // 在分析完成后关闭 ImageProxy
                    @Override
                    public void onComplete(@NonNull Task<List<Barcode>> task) {
                        // Auto-zoom trace from 0.3: with no decode, 2 s later the zoom goes to 0.5
                        // and 2 s after that to 0.7. On the third step it resets to 0.3 and the
                        // count is cleared.
                        if ((System.currentTimeMillis() - lastFocusTime) > 2000 && autoZoomEnabled) {
                            // 距上次调焦超过2秒，逐步放大，连续3次后恢复默认焦距
                            failedFocusCount++;
                            if (failedFocusCount >= 3) {
                                resetZoom();
                            } else {
                                float ratio = zoomRatio + 0.2f;
                                applyZoom(ratio);
                            }
                        }
                        // Closing here, after either success or failure, is what lets
                        // ImageAnalysis deliver the next frame.
                        imageProxy.close();
                    }
                });
            }
        }

        private void handleBarcodes(List<Barcode> barcodes) {
            if (barcodes == null) {
                return;
            }
            // Null or empty raw values are skipped. For example, raw values null, "A", "B" give
            // ["A","B"], so onResult gets "A" and onResults gets both.
            List<String> resultList = new ArrayList<>();
            for (Barcode barcode : barcodes) {
                String val = barcode.getRawValue();
                if (TextUtils.isEmpty(val)) {
                    continue;
                }

                resultList.add(val);
            }
            if (!resultList.isEmpty()) {
                if (resultListener != null) {
                    // Scanning is switched off before the listener is notified, so later frames
                    // are ignored. With no listener, scanning stays on and the values are dropped.
                    setScanEnabled(false);
                    resultListener.onResult(resultList.get(0));
                    resultListener.onResults(resultList);
                }
            }
        }
    }
}
