/* Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): the picked items, and items a filter refused. */
package com.zhihu.matisse.listener;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);

    void onFiltered(Item item, String message);
}
