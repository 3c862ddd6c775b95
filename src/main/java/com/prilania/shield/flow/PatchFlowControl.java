/*
 * Runs one downloaded patch through an RxJava chain and reports the result to a listener as a
 * PatchInfo. executePatch wraps the Patch in a TargetPatch, sends it through PatchJarFlow only
 * when it has a hash code, maps the result to a PatchInfo and subscribes. Success and failure both
 * end in notifyShieldTarget. On failure, package and patch state are reset first. The listener
 * field is read only when a result or error is delivered, and nothing is reported while it is
 * null.
 */
package com.prilania.shield.flow;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.lidownloadprovider.bean.Patch;
import com.prilania.shield.base.TargetPatch;
import com.prilania.shield.base.info.PatchInfo;
import com.prilania.shield.base.info.PatchJarInfo;
import com.prilania.shield.flow.component.PatchApply;
import com.prilania.shield.flow.exception.PatchException;
import com.prilania.shield.flow.flow.PatchJarFlow;
import com.prilania.shield.flow.listener.IPatchResultListener;
import com.prilania.shield.utils.PackageUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class PatchFlowControl {
    private static final String TAG = "PatchFlowControl";
    private IPatchResultListener resultListener;
    private Context context;
    private PatchJarFlow patchJarFlow;
    static Disposable disposable;

    public PatchFlowControl(final Context context) {
        this.context = context;
        patchJarFlow = new PatchJarFlow(context);
    }

    /**
     * 执行patch操作
     */
    public void executePatch(final Patch patch) {
        // 具体某个contrary patch的服务封装
        final TargetPatch targetPatch = new TargetPatch(patch);
        targetPatch.setContext(context);
        Observable flow = Observable.just(targetPatch).flatMap(new Function<TargetPatch, ObservableSource<TargetPatch>>() {
            @Override
            public ObservableSource<TargetPatch> apply(TargetPatch targetPatch) throws Exception {
                // A patch with an empty or null hash code skips the jar flow and passes on
                // unchanged, so its PatchInfo later gets no PatchJarInfo.
                if (TextUtils.isEmpty(targetPatch.getPatch().getHashCode())) {
                    return Observable.just(targetPatch);
                } else {
                    return patchJarFlow.execute(targetPatch);
                }
            }
        });
        // No scheduler is set, so mapping and listener calls run on whichever thread emits; for
        // the hash-less path that is the thread calling executePatch.
        flow.map(new Function<TargetPatch, PatchInfo>() {
            @Override
            public PatchInfo apply(TargetPatch targetPatch) throws Exception {
                PatchInfo patchInfo = new PatchInfo();
                Patch patch = targetPatch.getPatch();
                int patchId = patch.getPatchId();
                String patchName = patch.getPatchName();
                patch.getAppPackageName();
                // The apply state comes from the TargetPatch's response state, not from the Patch
                // itself.
                patchInfo.setPatchApplyState(targetPatch.getResponseState());
                patchInfo.setPatchId(patchId);
                patchInfo.setPatchName(patchName);
                // Package name and version code describe the running app, read from the context.
                patchInfo.setAppPackageName(context.getPackageName());
                patchInfo.setAppVersionCode(PackageUtils.getAppVersion(context));
                if (!TextUtils.isEmpty(patch.getHashCode())) {
                    PatchJarInfo patchJarInfo = new PatchJarInfo();
                    patchInfo.setPatchJarInfo(patchJarInfo);
                    patchJarInfo.setHashCode(patch.getHashCode());
                    patchJarInfo.setLocalPath(patch.getLocalPath());
                    patchJarInfo.setOriginalPath(patch.getLocalPath());
                    patchJarInfo.setPatchExtra(patch.getPatchExtra());
                    patchJarInfo.setPatchDescribe(patch.getDescribe());
                    // The patched class list comes from a static PatchApply call made at mapping
                    // time.
                    patchJarInfo.setPatchedClassName(PatchApply.getPatchClassList());
                }

                return patchInfo;
            }
        }).subscribe(new Observer<PatchInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PatchInfo patchInfo) {
                if (resultListener != null)
                    resultListener.notifyShieldTarget(patchInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Defaults used when the error is not a PatchException: such an error is reported
                // with patch id 0, an empty name and state 0.
                int errorCode = 0;
                String patchName = "";
                int patchId = 0;
                // Both resets run before the report is built, for any kind of error.
                PackageUtils.resetAll(context);
                PatchApply.resetPatched(context);
                PatchInfo patchInfo = new PatchInfo();
                if (e instanceof PatchException) {
                    PatchException patchException = (PatchException) e;
                    errorCode = patchException.getErrorCode();
                    patchId = patchException.getTargetPatch().getPatch().getPatchId();
                    patchName = patchException.getTargetPatch().getPatch().getPatchName();
                }
                patchInfo.setPatchId(patchId);
                patchInfo.setPatchName(patchName);
                patchInfo.setPatchApplyState(errorCode);
                patchInfo.setAppVersionCode(PackageUtils.getAppVersion(context));
                patchInfo.setAppPackageName(context.getPackageName());
                // The failure report is sent through the same callback as a success; it differs
                // only in its id, name and state values.
                if (resultListener != null) {
                    resultListener.notifyShieldTarget(patchInfo);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 设置结果监听器
     *
     * @param resultListener 结果监听器
     */
    public void setResultListener(IPatchResultListener resultListener) {
        // Replaces any earlier listener. Passing null stops all reports.
        this.resultListener = resultListener;
    }
}
