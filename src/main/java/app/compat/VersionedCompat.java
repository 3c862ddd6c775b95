/*
 * Groups thin static wrappers around framework methods that only exist from a given API level, so
 * callers reach them through a nested class whose @RequiresApi marks that level, and lint then
 * requires a matching version check before the call. @DoNotInline keeps each framework reference
 * inside its own method, so shrinking does not move it into a caller that also runs on older
 * releases. The outer class and each holder have private constructors and are never instantiated,
 * and @RestrictTo keeps the API inside its library.
 */
package app.compat;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.RestrictTo;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class VersionedCompat {

  private VersionedCompat() {
  }

  @RequiresApi(15)
  public static class ResourcesApi15 {

    private ResourcesApi15() {
    }

    @DoNotInline
    public static void getValueForDensity(@NonNull Resources res, int id,
        int density, @NonNull TypedValue outValue, boolean resolveRefs) {
      res.getValueForDensity(id, density, outValue, resolveRefs);
    }
  }

  @RequiresApi(18)
  public static class ObjectAnimatorApi18 {

    private ObjectAnimatorApi18() {
    }

    @DoNotInline
    public static void setAutoCancel(
        @NonNull ObjectAnimator objectAnimator, boolean cancel) {
      objectAnimator.setAutoCancel(cancel);
    }
  }

  @RequiresApi(21)
  public static class DrawableApi21 {

    private DrawableApi21() {
    }

    @NonNull
    @DoNotInline
    public static Drawable createFromXmlInner(@NonNull Resources r,
        @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
        @Nullable Resources.Theme theme)
        throws XmlPullParserException, IOException {
      return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    @DoNotInline
    public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
      // Returns the configuration-change bit mask that the framework reports for the typed array's
      // attributes.
      return typedArray.getChangingConfigurations();
    }

    @DoNotInline
    public static void inflate(@NonNull Drawable drawable, @NonNull Resources r,
        @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
        @Nullable Resources.Theme theme)
        throws XmlPullParserException, IOException {
      // Inflates into the existing drawable in place rather than creating a new one, unlike
      // createFromXmlInner above.
      drawable.inflate(r, parser, attrs, theme);
    }
  }
}
