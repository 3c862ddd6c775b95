/*
 * Maps the resize-mode strings "contain", "cover", "stretch", "center" and "repeat" to two
 * results: resizerFor picks an h_2 instance and tileModeFor picks a Shader.TileMode. Both treat
 * null as the default and throw JSApplicationIllegalArgumentException for any other unknown
 * string, so a new mode has to be added to both methods. createDefault, resizerFor and tileModeFor
 * first consult PatchProxy and return its result when isSupported is set.
 */
package app.image2;

import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.h_2;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.load.resource.bitmap.y_2;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 缩放模式的分配器
 */
public class ResizeModeHelper {
    private static final String containMode = "contain";
    private static final String coverMode = "cover";
    private static final String stretchMode = "stretch";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String centerMode = "center";
    private static final String repeatMode = "repeat";

    private ResizeModeHelper() {
    }

    /**
     * The one method without a PatchProxy check; tileModeFor returns it for a null mode.
     */
    public static Shader.TileMode clampMode() {
        return Shader.TileMode.CLAMP;
    }

    /**
     * Used for "repeat" and for null, and builds the same m_2 type that "cover" gets.
     */
    public static h_2 createDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017843,
                new Class[0], h_2.class);
        if (result.isSupported) {
            return (h_2) result.result;
        }
        return new m_2();
    }

    public static h_2 resizerFor(String mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mode}, null, changeQuickRedirect, true, 5017841,
                new Class[]{String.class}, h_2.class);
        if (result.isSupported) {
            return (h_2) result.result;
        }
        // Matching is case-sensitive, so "Contain" falls through to the exception; "contain" and
        // "stretch" both yield y_2.
        if (containMode.equals(mode)) {
            return new y_2();
        } else if (coverMode.equals(mode)) {
            return new m_2();
        } else if (stretchMode.equals(mode)) {
            return new y_2();
        } else if (centerMode.equals(mode)) {
            return new n_2();
        } else if (repeatMode.equals(mode)) {
            // "repeat" only gets the default resizer here; the repetition itself comes from
            // tileModeFor returning REPEAT.
            return createDefault();
        } else if (mode == null) {
            return createDefault();
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid resize mode: '" + mode + "'");
        }
    }

    public static Shader.TileMode tileModeFor(String mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mode}, null, changeQuickRedirect, true, 5017842,
                new Class[]{String.class}, Shader.TileMode.class);
        if (result.isSupported) {
            return (Shader.TileMode) result.result;
        }
        // Every known mode except "repeat" clamps at the edges.
        if (containMode.equals(mode) || coverMode.equals(mode) || stretchMode.equals(mode) || centerMode.equals(mode)) {
            return Shader.TileMode.CLAMP;
        } else if (repeatMode.equals(mode)) {
            return Shader.TileMode.REPEAT;
        } else if (mode == null) {
            return clampMode();
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid resize mode: '" + mode + "'");
        }
    }
}
