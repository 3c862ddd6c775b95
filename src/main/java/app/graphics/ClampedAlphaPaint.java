/*
 * A Paint that clamps every alpha passed to setAlpha into 0 to 255 and ignores text locale lists;
 * the constructors that take a mode install a PorterDuffXfermode.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

import androidx.annotation.NonNull;

public class ClampedAlphaPaint extends Paint {
  public ClampedAlphaPaint() {
  }

  public ClampedAlphaPaint(int flags) {
    super(flags);
  }

  public ClampedAlphaPaint(PorterDuff.Mode mode) {
    setXfermode(new PorterDuffXfermode(mode));
  }

  public ClampedAlphaPaint(int flags, PorterDuff.Mode mode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public void setAlpha(int alpha) {
    // Before API 30 the alpha is written into the colour's top byte directly
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      // 16777215 is 0xFFFFFF, which keeps the RGB bits and drops the old alpha; for example, alpha
      // 300 clamps to 255 and puts 0xFF in the top byte.
      int color = getColor() & 16777215;
      setColor(MiscUtils.clamp(alpha, 0, 255) << 24 | color);
      return;
    }
    super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
  }

  @Override
  public void setTextLocales(@NonNull LocaleList localeList) {
  }
}
