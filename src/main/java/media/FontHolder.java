/*
 * Immutable pairing of a Typeface with a bold flag; the shorter constructors default bold to
 * false, and the no-argument one also leaves typeface null.
 */
package media;

import android.graphics.Typeface;

public class FontHolder {

  public final Typeface typeface;
  public final boolean bold;

  public FontHolder(Typeface typeface) {
    this(typeface, false);
  }

  public FontHolder() {
    this(null, false);
  }

  public FontHolder(Typeface typeface, boolean b) {
    this.typeface = typeface;
    this.bold = b;
  }

}
