/*
 * Loads an emoticon catalog from app assets once, when the class is initialized, and serves
 * emoticon tags, descriptions and bitmaps from it. The static block parses the XML through the
 * nested SAX handler. The handler fills a tag-keyed map with every entry, and an ordered list with
 * only the entries of the default catalog. Position-based getters index that list, while tag-based
 * getters use the map. Bitmaps are decoded from assets on demand and kept in an LRU cache keyed by
 * asset path. Each method first asks PatchProxy, and when it reports the call as supported, its
 * result is returned in place of the method body.
 */
package com.velveria.oc.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import androidx.collection.LruCache;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EmoticonRegistry {

    /**
     * Used both to build the catalog file name and as the catalog Title whose entries go into the
     * ordered list.
     */
    public static final String DEFAULT_CATALOG = "dragon";
    /**
     * LruCache counts entries when sizeOf is not overridden, and the anonymous subclass below does
     * not override it, so this caps the cache at 1024 bitmaps.
     */
    private static final int CACHE_SIZE = 1024;
    private static final String ASSET_PATH_PREFIX = "aloud_dragon/";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the default catalog's entries in document order; getCount and the position getters
     * index this list.
     */
    private static final List<Emoticon> emoticons = new ArrayList<>();
    /**
     * Holds every parsed entry from any catalog; a repeated tag replaces the earlier entry here,
     * while the list keeps both.
     */
    private static final Map<String/*tag*/, Emoticon> emoticonsByTag = new HashMap<>();
    private static Pattern tagPattern;
    private static LruCache<String, Bitmap> bitmapCache;

    static {
        // Runs before the pattern and cache are created; the list and map above are already
        // initialized by their field initializers, so the parser can fill them. The path resolves
        // to "aloud_dragon/dragon.xml".
        EmoticonRegistry.loadCatalog(BaseApplication.getInstance(), ASSET_PATH_PREFIX + DEFAULT_CATALOG + ".xml");
        tagPattern = createTagPattern();
        EmoticonRegistry.bitmapCache = new LruCache<String, Bitmap>(CACHE_SIZE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, changeQuickRedirect, false, 5014718, new Class[]{Boolean.TYPE, String.class, Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (oldValue != newValue) {
                    oldValue.recycle();
                }
            }
        };
    }

    /**
     * One catalog entry; assetPath is already the full asset path built by the parser.
     */
    public static class Emoticon {

        String tag;
        String assetPath;
        String description;

        Emoticon(String tag, String assetPath, String description) {
            this.tag = tag;
            this.assetPath = assetPath;
            this.description = description;
        }
    }

    public static class EmoticonXmlParser extends DefaultHandler {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Title of the most recent Catalog element; each Emoticon element counts as belonging to
         * whichever Catalog started last.
         */
        private String currentCatalog = "";

        /**
         * I/O and parse errors are only logged, so entries handled before a failure stay
         * registered.
         */
        void parseCatalog(Context context, String catalogName) {
            if (PatchProxy.proxy(new Object[]{context, catalogName}, this, changeQuickRedirect, false, 5014719, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(catalogName);
                Xml.parse(inputStream, Xml.Encoding.UTF_8, this);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (PatchProxy.proxy(new Object[]{uri, localName, qName, attributes}, this, changeQuickRedirect, false, 5014720, new Class[]{String.class, String.class, String.class, Attributes.class}, Void.TYPE).isSupported) {
                return;
            }
            if (localName.equals("Catalog")) {
                this.currentCatalog = attributes.getValue(uri, "Title");
                return;
            }
            if (localName.equals("Emoticon")) {
                String tag = attributes.getValue(uri, "Tag");
                String assetPath = attributes.getValue(uri, "File");
                String description = attributes.getValue(uri, "Text");
                // With File "a.png" the stored path becomes "aloud_dragon/default/a.png",
                // whichever catalog the entry sits in.
                Emoticon emoticon = new Emoticon(tag, ASSET_PATH_PREFIX + "default/" + assetPath, description);
                EmoticonRegistry.getEmoticonMap().put(emoticon.tag, emoticon);
                // Only default-catalog entries get a position; entries of other catalogs can be
                // reached by tag alone.
                if (this.currentCatalog.equals(DEFAULT_CATALOG)) {
                    EmoticonRegistry.getEmoticons().add(emoticon);
                }
            }
        }

        /**
         * Instances come only from loadCatalog within the enclosing class.
         */
        private EmoticonXmlParser() {
        }
    }

    /**
     * Returns the live list rather than a copy, so the parser's additions land directly in the
     * registry.
     */
    static List getEmoticons() {
        return emoticons;
    }

    static Map getEmoticonMap() {
        return emoticonsByTag;
    }

    /**
     * Returns null when the tag has no entry.
     */
    public static final String getDescription(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 5014726, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Emoticon emoticon = emoticonsByTag.get(tag);
        if (emoticon == null) {
            return null;
        } else {
            return emoticon.description;
        }
    }

    public static final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5014721, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return emoticons.size();
    }

    public static final String getDescriptionAt(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, null, changeQuickRedirect, true, 5014724, new Class[]{Integer.TYPE}, String.class);
        // Out-of-range positions, including negative ones, yield null instead of throwing.
        return proxy.isSupported ? (String) proxy.result : (position < 0 || position >= emoticons.size()) ? null : emoticons.get(position).description;
    }

    /**
     * Maps the position to its tag and reuses getDrawable, so both lookup paths share the same
     * bitmap cache.
     */
    public static final Drawable getDrawableAt(Context context, int position) {
        String tag;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, null, changeQuickRedirect, true, 5014722, new Class[]{Context.class, Integer.TYPE}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        if (position < 0 || position >= emoticons.size()) {
            tag = null;
        } else {
            tag = emoticons.get(position).tag;
        }
        if (tag != null) {
            return getDrawable(context, tag);
        }
        return null;
    }

    public static final String getTagAt(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, null, changeQuickRedirect, true, 5014723, new Class[]{Integer.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result : (position < 0 || position >= emoticons.size()) ? null : emoticons.get(position).tag;
    }

    public static final Drawable getDrawable(Context context, String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, tag}, null, changeQuickRedirect, true, 5014725, new Class[]{Context.class, String.class}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        if (tag == null) {
            return null;
        }
        Emoticon emoticon = emoticonsByTag.get(tag);
        if (emoticon == null) {
            return null;
        }
        // The cache is keyed by asset path, so tags that point at the same file share one bitmap.
        Bitmap bitmap = bitmapCache.get(emoticon.assetPath);
        if (bitmap == null) {
            // loadBitmap stores a successful decode in the cache itself; if decoding fails, the
            // drawable below is built around a null bitmap.
            bitmap = loadBitmap(context, emoticon.assetPath);
        }
        // Each call builds a new drawable, but the bitmap underneath is the cached instance.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static String getAssetPath(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 5014727, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Emoticon emoticon = emoticonsByTag.get(tag);
        // Unlike getDescription, an unknown tag yields an empty string rather than null.
        return emoticon != null ? emoticon.assetPath : "";
    }

    /**
     * Compiled in the static block after the catalog loads; getTagRegex gives the syntax it
     * matches.
     */
    public static final Pattern getTagPattern() {
        return tagPattern;
    }

    private static final void loadCatalog(Context context, String catalogName) {
        if (PatchProxy.proxy(new Object[]{context, catalogName}, null, changeQuickRedirect, true, 5014730, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        EmoticonXmlParser parser = new EmoticonXmlParser();
        parser.parseCatalog(context, catalogName);
    }

    private static Bitmap loadBitmap(Context context, String assetPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, assetPath}, null, changeQuickRedirect, true, 5014729, new Class[]{Context.class, String.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        Bitmap result = null;
        InputStream inputStream = null;
        try {
            // Assets are scaled from hdpi (240 dpi) to the screen density
            Resources resources = context.getResources();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDensity = 240;
            // For example, a 48-pixel-wide asset decoded on a 480 dpi screen is scaled by 480/240
            // to 96 pixels, while on a 240 dpi screen it stays 48.
            opts.inScreenDensity = resources.getDisplayMetrics().densityDpi;
            opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
            inputStream = context.getAssets().open(assetPath);
            // The Rect receives the image's padding and is then discarded.
            result = BitmapFactory.decodeStream(inputStream, new Rect(), opts);
            if (result != null) {
                // Only successful decodes are cached, so an asset that fails to decode is retried
                // on every request.
                bitmapCache.put(assetPath, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static Pattern createTagPattern() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5014728, new Class[0], Pattern.class);
        if (proxy.isSupported) {
            return (Pattern) proxy.result;
        }
        return Pattern.compile(getTagRegex());
    }

    private static String getTagRegex() {
        // Matches an opening bracket, one to ten characters other than '[', then a closing
        // bracket. For example, "[smile]" matches and "[]" does not, while in "[[ab]" the match
        // starts at the second bracket and is "[ab]".
        return "\\[[^\\[]{1,10}\\]";
    }
}
