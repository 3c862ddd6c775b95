/* Stand-in for the app build's Matisse VideoSizeFilter (not served): refuses videos larger than a byte limit. */
package com.zhihu.matisse;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Set;

public class VideoSizeFilter extends Filter {
    private final long maxSize;

    public VideoSizeFilter(long maxSizeInBytes) {
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item) || item.size <= maxSize) {
            return null;
        }
        return new IncapableCause(IncapableCause.DIALOG, "Video larger than " + PhotoMetadataUtils.getSizeInMB(maxSize) + " MB");
    }
}
