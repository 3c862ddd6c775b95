/*
 * Rejects any picked item whose size exceeds a limit fixed at construction. A rejection returns a
 * cause carrying a message that states the limit in MB; every other item passes with null.
 */
package com.zhihu.matisse;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 图片大小过滤器
 */
public class FileSizeFilter extends Filter {

    private final long mMaxSize;

    /**
     * 图片大小过滤器
     *
     * @param maxSize 最大图片大小
     */
    public FileSizeFilter(long maxSize) {
        mMaxSize = maxSize;
    }

    /**
     * 过滤类型
     *
     * @return 过滤类型
     */
    @Override
    protected Set<MimeType> constraintTypes() {
        // Covers every MimeType constant, so the size check is not limited to one media kind.
        return new HashSet<>(Arrays.asList(MimeType.values()));
    }

    /**
     * 过滤逻辑
     *
     * @param context 上下文
     * @param item    条目
     * @return 不符合条件
     */
    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items the base class excludes from filtering pass without a size check.
        if (!needFiltering(context, item))
            return null;

        // The comparison is strictly greater, so an item exactly at the limit passes; item.size
        // and mMaxSize must be in the same unit.
        if (item.size > mMaxSize)
            return new IncapableCause(2,
                    String.format("单个文件大小不能超过%sMB",
                            String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));

        return null;
    }
}
