/*
 * Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): collects a pick's settings;
 * forResult opens the system's document picker for the chosen types (several at once when more than one may
 * be picked). Matisse.obtain*Result reads the answer back.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.listener.OnLifecycleListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        spec = SelectionSpec.getCleanInstance();
        spec.context = matisse.context().getApplicationContext();
        // A null or empty set means every type here; Matisse stores the set as given.
        spec.mimeTypeSet = mimeTypes == null || mimeTypes.isEmpty() ? MimeType.ofAll() : mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
    }

    /**
     * Except maxSelectable, filters, the request id and the two listeners, these setters only
     * store values that nothing in this stub reads, so the system picker offers none of the
     * options of Matisse's own picker screen.
     */
    public SelectionCreator showSingleMediaType(boolean v) { spec.showSingleMediaType = v; return this; }
    public SelectionCreator countable(boolean v) { spec.countable = v; return this; }
    public SelectionCreator capture(boolean v) { spec.capture = v; return this; }
    public SelectionCreator isCaptureContinuous(boolean v) { spec.captureContinuous = v; return this; }
    public SelectionCreator setCaptureContinuousTitle(String v) { spec.captureContinuousTitle = v; return this; }
    public SelectionCreator captureUri(String v) { spec.captureUri = v; return this; }
    public SelectionCreator captureStrategy(CaptureStrategy v) { spec.captureStrategy = v; return this; }
    /**
     * Values below 1 become 1 here; Matisse throws IllegalArgumentException for them instead.
     */
    public SelectionCreator maxSelectable(int v) { spec.maxSelectable = Math.max(1, v); return this; }
    public SelectionCreator addFilter(Filter v) { spec.filters.add(v); return this; }
    public SelectionCreator gridExpectedSize(int v) { spec.gridExpectedSize = v; return this; }
    public SelectionCreator restrictOrientation(int v) { spec.orientation = v; return this; }
    public SelectionCreator thumbnailScale(float v) { spec.thumbnailScale = v; return this; }
    public SelectionCreator imageEngine(ImageEngine v) { spec.imageEngine = v; return this; }
    public SelectionCreator originalEnable(boolean v) { spec.originalable = v; return this; }
    public SelectionCreator maxOriginalSize(int v) { spec.originalMaxSize = v; return this; }
    public SelectionCreator autoHideToolbarOnSingleTap(boolean v) { spec.autoHideToolbar = v; return this; }
    public SelectionCreator setTag(String v) { spec.tag = v; return this; }
    public SelectionCreator setMaxMsg(String v) { spec.maxMsg = v; return this; }
    public SelectionCreator setStartIndex(int v) { spec.startIndex = v; return this; }
    public SelectionCreator setIsRequired(boolean v) { spec.isRequired = v; return this; }
    public SelectionCreator setEnableEdit(boolean v) { spec.enableEdit = v; return this; }
    public SelectionCreator setEnableEditAdd(boolean v) { spec.enableEditAdd = v; return this; }
    public SelectionCreator setVideoMaxCropTime(long v) { spec.videoMaxCropTime = v; return this; }
    public SelectionCreator setVideoDurationLimitMin(long v) { spec.videoDurationLimitMin = v; return this; }
    public SelectionCreator setVideoNeedTrim(boolean v) { spec.videoNeedTrim = v; return this; }
    public SelectionCreator setRequestId(String v) { spec.requestId = v == null ? "" : v; return this; }
    public SelectionCreator setAutoDismiss(boolean v) { spec.autoDismiss = v; return this; }
    public SelectionCreator isCircle(boolean v) { spec.isCircle = v; return this; }
    public SelectionCreator setIsNoaCircle(boolean v) { spec.isNoaCircle = v; return this; }
    public SelectionCreator setCircleId(String v) { spec.circleId = v; return this; }
    public SelectionCreator setCircleName(String v) { spec.circleName = v; return this; }
    public SelectionCreator setTopicId(String v) { spec.topicId = v; return this; }
    public SelectionCreator setTopicName(String v) { spec.topicName = v; return this; }
    public SelectionCreator setTopicMark(int v) { spec.topicMark = String.valueOf(v); return this; }
    public SelectionCreator selectData(List<Item> v) { spec.selected = v == null ? new java.util.ArrayList<>() : v; return this; }
    public SelectionCreator setOnSelectedListener(OnSelectedListener v) { spec.onSelectedListener = v; return this; }
    public SelectionCreator setOnLifecycleListener(OnLifecycleListener v) { spec.onLifecycleListener = v; return this; }

    /** Opens the picker; its answer comes to the activity's (or fragment's) onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        String[] types = new String[spec.mimeTypeSet.size()];
        int i = 0;
        for (MimeType t : spec.mimeTypeSet) {
            types[i++] = t.getMimeTypeName();
        }
        // Matisse starts its own picker activity here; this stub asks the system document picker,
        // so the answer comes as uris in getData or getClipData rather than in Matisse's result
        // extras.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        Activity activity = matisse.activity();
        Fragment fragment = matisse.fragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            return;
        }
        if (spec.onLifecycleListener != null) {
            spec.onLifecycleListener.onResume(spec.requestId);
        }
    }
}
