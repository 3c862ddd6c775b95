/*
 * Checks IconFontUtils' drawables on an xxhdpi configuration, where one dp is three pixels, so
 * each pixel size can be read back as dp times three.
 */
package com.prilania.android.view.iconfont;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.velveria.oc.m01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Icon-font icons: the size comes from the icon's name unless given; white and black variants. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xxhdpi")
public class UikitIconFontTest {

    @Test
    public void sizeFromNameOrGivenAndColourVariants() {
        Context context = RuntimeEnvironment.getApplication();
        IconFontDrawable byName = IconFontUtils.getIconDrawable(context, R.string.icon_20_xiajiantou);
        // The resource name carries 20, and 20 dp at xxhdpi is 60 px.
        assertEquals(60, byName.getIntrinsicWidth());
        assertEquals(context.getString(R.string.icon_20_xiajiantou), byName.getGlyph());
        // An explicit size of 28 overrides the size in the name: 28 × 3 = 84 px.
        assertEquals(84, IconFontUtils.getIconDrawable(context, R.string.icon_20_xiajiantou, 28).getIntrinsicHeight());
        // The colour variants are checked on another icon resource: white through getWhiteIcon,
        // and any other colour through the four-argument overload.
        assertEquals(Color.WHITE, IconFontUtils.getWhiteIcon(context, R.string.icon_28_guanbi).getColor());
        assertEquals(Color.BLUE, IconFontUtils.getIconDrawable(context, R.string.icon_28_guanbi, 28, Color.BLUE).getColor());
    }
}
