/*
 * Builds an RxJava pipeline on the io scheduler that runs one TargetPatch through three steps.
 * First it rejects an empty hash. Next it writes the in-memory jar bytes, or copies the local
 * file, into filesDir/hotfix/jar/patch.jar and records that path. Finally it calls
 * PatchApply.apply and stores the response state. A failing step emits a PatchException holding
 * the code and the patch; success emits the patch. Nothing runs until the Observable is
 * subscribed.
 */
package com.prilania.shield.flow.flow;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.lidownloadprovider.bean.Patch;
import com.prilania.lidownloadprovider.common.constants.ResponseState;
import com.prilania.lidownloadprovider.common.utils.FileUtils;
import com.prilania.shield.base.TargetPatch;
import com.prilania.shield.flow.component.PatchApply;
import com.prilania.shield.flow.exception.PatchException;
import com.prilania.shield.utils.ResponseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PatchJarFlow {
    private static final String TAG = PatchJarFlow.class.getSimpleName();

    private final Context context;

    private final List<Patch> patchList;

    public PatchJarFlow(Context context) {
        this.context = context;
        this.patchList = new CopyOnWriteArrayList<>();
    }

    public void resetPatch(Context context) {
        // Same directory that execute writes to and that PatchApply.resetJar deletes.
        File patchDir = new File(context.getFilesDir(), "/hotfix/jar/");

        FileUtils.deleteFile(patchDir, false);
    }

    private synchronized void runNextPatchInfoIfExists() {
        // With [a, b, c], only c is executed. With [a], the list is cleared and nothing runs.
        if (patchList.size() > 1) {
            Patch patch = patchList.get(patchList.size() - 1);
            patchList.clear();
            execute(new TargetPatch(patch));
        } else {
            patchList.clear();
        }
    }

    /**
     * synchronized guards only building the Observable; the steps run later on an io thread once
     * subscribed.
     */
    public synchronized Observable<TargetPatch> execute(TargetPatch targetPatch) {
        return Observable.just(targetPatch)
                .flatMap(new Function<TargetPatch, ObservableSource<TargetPatch>>() {
                    @Override
                    public Observable<TargetPatch> apply(TargetPatch patch) throws Exception {
                        // 1.检验补丁
                        String patchMd5 = patch.getPatch().getHashCode();
                        if (TextUtils.isEmpty(patchMd5)) {
                            return Observable.error(new PatchException(patch,"patch is inValid", ResponseUtils.jar(1024)));
                        }
                        return Observable.just(patch);
                    }
                })
                .flatMap(new Function<TargetPatch, ObservableSource<TargetPatch>>() {
                    @Override
                    public Observable<TargetPatch> apply(TargetPatch targetPatch) throws Exception {
                        // The file name is fixed, so each new patch overwrites the previous jar at
                        // the same path.
                        File destPath = new File(context.getFilesDir(), "/hotfix/jar/");
                        if (!destPath.exists()) {
                            destPath.mkdirs();
                        }
                        File destPatch = new File(destPath, "patch.jar");
                        targetPatch.setPatchDestPath(destPatch.getPath());

                        // In-memory jar bytes take precedence; the local file is copied only when
                        // the bytes are null or empty.
                        if (targetPatch.getPatch().getPatchJar() == null || targetPatch.getPatch().getPatchJar().length < 1) {
                            File sourcePatch = new File(targetPatch.getPatch().getLocalPath());
                            if (!sourcePatch.exists()) {
                                return Observable.error(new PatchException(targetPatch," sourcePatch not find : " + sourcePatch.getPath(), ResponseUtils.jar(256)));
                            }
                            FileUtils.copyFile(sourcePatch, destPatch);
                        } else {
                            try {
                                FileOutputStream fos = new FileOutputStream(destPatch);
                                try {
                                    fos.write(targetPatch.getPatch().getPatchJar());
                                    fos.flush();
                                    fos.close();
                                } catch (Throwable throwable) {
                                    try { fos.close(); } catch (Throwable ignored) { }
                                    // A failed write deletes the partial file, so the existence
                                    // check below reports it missing instead of loading a
                                    // truncated jar.
                                    FileUtils.deleteFile(destPatch, true);
                                }
                            } catch (Throwable throwable) {
                                FileUtils.deleteFile(destPatch, true);
                            }
                        }
                        // This check covers both the copy branch and the write branch.
                        if (!destPatch.exists()) {
                            return Observable.error(new PatchException(targetPatch," destPatch not find : " + destPatch.getPath(), ResponseUtils.jar(256)));
                        }
                        return Observable.just(targetPatch);
                    }
                })
                .flatMap(new Function<TargetPatch, ObservableSource<TargetPatch>>() {
                    @Override
                    public Observable<TargetPatch> apply(TargetPatch targetPatch) throws Exception {
                        // PatchApply validates the patch again. Its code becomes both the stored
                        // response state and the error code.
                        int responseState = PatchApply.apply(context, targetPatch);
                        targetPatch.setResponseState(responseState);
                        if (ResponseState.isSuccess(responseState)) {
                            return Observable.just(targetPatch);
                        } else {
                            return Observable.error(new PatchException(targetPatch,"patch apply error", responseState));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                ;
    }
}
