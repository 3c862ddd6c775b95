/*
 * Maps a path's file extension to a MIME type and classifies MIME types by prefix.
 * getMimeTypeFromPath takes the text after the last period, lowercases it with the US locale and
 * asks Android's MimeTypeMap. For extensions the platform doesn't know, it falls back to a small
 * built-in table.
 */
package media.mime;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.infer.annotation.Nullsafe;

import java.util.Locale;
import java.util.Map;

import nullness.MaybeNull;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MimeTypes {
    public static final Map<String, String> MIME_TYPES_BY_EXTENSION = ImmutableMap.of(
            "mkv", "video/x-matroska",
            "glb", "model/gltf-binary"
    );

    @MaybeNull
    private static String getFileExtension(String uriPath) {
        int lastPeriodIndex = uriPath.lastIndexOf('.');
        // No period, or a trailing period as in "clip.", yields no extension; "a.tar.gz" gives
        // "gz".
        if (lastPeriodIndex < 0 || lastPeriodIndex == uriPath.length() - 1) {
            return null;
        } else {
            return uriPath.substring(lastPeriodIndex + 1);
        }
    }

    @MaybeNull
    public static String getMimeTypeFromPath(String uriPath) {
        String extension = getFileExtension(uriPath);

        if (extension == null) {
            return null;
        }

        // Locale.US keeps lowercasing the same whatever the device locale is, for example under
        // Turkish dotted-I rules.
        extension = extension.toLowerCase(Locale.US);

         String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        if (mimeType == null) {
            mimeType = MIME_TYPES_BY_EXTENSION.get(extension);
        }

        return mimeType;
    }

    /**
     * Checks only the built-in fallback table, so a type known only to the platform returns false.
     */
    public static boolean isKnownMimeType(String mimeType) {
        return MIME_TYPES_BY_EXTENSION.containsValue(mimeType);
    }

    public static boolean isImageMimeType(@MaybeNull String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isGltfMimeType(@MaybeNull String mimeType) {
        return mimeType != null && mimeType.equals("model/gltf-binary");
    }

    public static boolean isVideoMimeType(@MaybeNull String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
