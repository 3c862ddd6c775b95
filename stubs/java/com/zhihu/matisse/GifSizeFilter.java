/* Stand-in for Matisse's sample GifSizeFilter (not served): refuses GIFs larger than a byte limit. */
package com.zhihu.matisse;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.EnumSet;
import java.util.Set;

public class GifSizeFilter extends Filter {
    private final int minWidth, minHeight, maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Only the byte size is checked here; minWidth and minHeight go unused, unlike Matisse's
        // sample filter, which also refuses GIFs smaller than them.
        if (!needFiltering(context, item) || item.size <= maxSize) {
            return null;
        }
        return new IncapableCause(IncapableCause.DIALOG, "GIF larger than " + PhotoMetadataUtils.getSizeInMB(maxSize) + " MB");
    }
}
