/*
 * Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): starts a pick from an activity or a
 * fragment and reads its answer. Reading the answer applies the pick's filters (refused items go to the
 * OnSelectedListener's onFiltered) and its maximum, then tells the listeners what was picked, once.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Matisse {
    private static final Map<Intent, List<Item>> READ = new WeakHashMap<>();

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity activity() {
        return activity.get();
    }

    Fragment fragment() {
        return fragment.get();
    }

    Context context() {
        return activity.get() != null ? activity.get() : fragment.get().requireContext();
    }

    /**
     * Matisse's own readers only unpack the selection that its picker activity put in the intent's
     * extras. This stub instead rebuilds items from the system picker's uris, applies the pick's
     * filters and maximum, and calls the listeners. It caches the result per intent, so repeated
     * reads of one answer call the listeners once.
     */
    public static List<Item> obtainItemResult(Intent data) {
        synchronized (READ) {
            List<Item> known = data == null ? null : READ.get(data);
            if (known != null) {
                return known;
            }
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        List<Item> items = new ArrayList<>();
        if (data == null || spec.context == null) {
            return items;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            Item item = Item.of(spec.context.getContentResolver(), uri);
            IncapableCause refused = null;
            for (Filter f : spec.filters) {
                refused = refused == null ? f.filter(spec.context, item) : refused;
            }
            if (refused != null) {
                if (spec.onSelectedListener != null) {
                    spec.onSelectedListener.onFiltered(item, refused.message);
                }
            } else if (items.size() < spec.maxSelectable) {
                items.add(item);
            }
        }
        synchronized (READ) {
            READ.put(data, items);
        }
        List<Uri> picked = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            picked.add(item.contentUri);
            String path = PathUtils.getPath(spec.context, item.contentUri);
            paths.add(path != null ? path : String.valueOf(item.contentUri));
        }
        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(picked, paths);
        }
        if (spec.onLifecycleListener != null) {
            spec.onLifecycleListener.onComplete(spec.requestId, paths);
        }
        return items;
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> out = new ArrayList<>();
        for (Item item : obtainItemResult(data)) {
            out.add(item.contentUri);
        }
        return out;
    }

    /** File paths of the picked items (the content uri where a file path can't be had). */
    public static List<String> obtainPathResult(Intent data) {
        List<String> out = new ArrayList<>();
        Context context = SelectionSpec.getInstance().context;
        for (Item item : obtainItemResult(data)) {
            String path = context == null ? null : PathUtils.getPath(context, item.contentUri);
            out.add(path != null ? path : String.valueOf(item.contentUri));
        }
        return out;
    }
}
