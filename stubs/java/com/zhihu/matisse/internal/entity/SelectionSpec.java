/* Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): the settings of the pick in progress. */
package com.zhihu.matisse.internal.entity;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnLifecycleListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec current = new SelectionSpec();

    public Context context;
    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean mediaTypeExclusive = true, showSingleMediaType, countable, capture, originalable, autoHideToolbar,
            isRequired, enableEdit, enableEditAdd, autoDismiss = true, videoNeedTrim = true, isCircle, isNoaCircle,
            captureContinuous;
    public int maxSelectable = 1, gridExpectedSize, orientation, originalMaxSize = Integer.MAX_VALUE, startIndex;
    public long videoMaxCropTime, videoDurationLimitMin;
    public float thumbnailScale = 0.5f;
    public CaptureStrategy captureStrategy;
    public ImageEngine imageEngine;
    public final List<Filter> filters = new ArrayList<>();
    public List<Item> selected = new ArrayList<>();
    public String tag, maxMsg, requestId = "", circleId, circleName, topicId, topicName, topicMark,
            captureContinuousTitle, captureUri;
    public OnSelectedListener onSelectedListener;
    public OnLifecycleListener onLifecycleListener;

    public static SelectionSpec getInstance() {
        return current;
    }

    /** A new pick starts from the defaults. */
    public static SelectionSpec getCleanInstance() {
        // A new object replaces the current one, so a spec kept from an earlier pick holds its old
        // settings; Matisse resets its single instance in place.
        current = new SelectionSpec();
        return current;
    }
}
