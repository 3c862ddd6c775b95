/*
 * Renders one styled piece of a bot card into a container, either as an image sized to a share of
 * the available width or as a styled text line. renderCard picks the branch from the style's type,
 * inflates the matching layout, adds it to the container, then applies the style. parseColor and
 * toGravity turn the style's color and align strings into Android values. Images arrive through a
 * load callback, so their width and gravity are set only when the load completes.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.uikit.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.protocol.attach.robot.template.RichText;
import com.qiyukf.unicorn.util.ScreenUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class CardRenderer {

    /**
     * Any failure parsing the style's color string, such as a malformed value, yields black
     * instead of throwing.
     */
    @ColorInt
    private static int parseColor(RichText.Style style) {
        try {
            return Color.parseColor(style.getColor());
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Unknown align values fall back to start, the same result as "left".
     */
    private static int toGravity(RichText.Style style) {
        switch (style.getAlign()) {
            case "left":
                return Gravity.START;
            case "center":
                return Gravity.CENTER;
            case "right":
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }

    /**
     * cardSpanCount divides the usable width among columns, so it must be positive; isCardMsg
     * chooses the bubble-width budget and the smaller 14 text size.
     */
    public static void renderCard(final RichText.Style style, ViewGroup container, int cardSpanCount, boolean isCardMsg) {
        if (TextUtils.equals("image", style.getType())) {

            // Example: usable width 1080 px with paddings 40 and 40 and two columns gives (1080 -
            // 40 - 40) / 2 = 500 px per image.
            final float maxWidth;
            if (isCardMsg) {
                maxWidth = (container.getResources().getDimension(R.dimen.ysf_bubble_content_max_width)
                        - container.getPaddingLeft() - container.getPaddingRight()) / cardSpanCount;
            } else {
                maxWidth = ((float) ScreenUtils.getScreenWidth() - container.getPaddingLeft()
                        - container.getPaddingRight()) / cardSpanCount;
            }

            // The view is added before the image loads, so it keeps its place in the container
            // order while loading.
            View root = LayoutInflater.from(container.getContext()).inflate(R.layout.ysf_message_item_card_image, container, false);
            final ImageView imageView = root.findViewById(R.id.ysf_card_image);
            container.addView(root);

            ImageLoader.load(style.getContent(), new ImageLoaderListener() {
                @Override
                public void onLoadComplete(@NonNull Bitmap bitmap) {
                    float density = imageView.getResources().getDisplayMetrics().density;
                    // The bitmap width is scaled by screen density and capped at maxWidth; a 200
                    // px bitmap at density 3 gives 600, capped to 500 with the example above.
                    int imageWidth = (int) Math.min(bitmap.getWidth() * density, maxWidth);
                    imageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = imageWidth;
                    params.gravity = toGravity(style);
                    imageView.setLayoutParams(params);
                }

                @Override
                public void onLoadFailed(Throwable e) {

                }
            });
        } else {
            TextView textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.ysf_message_item_card_text, container, false);
            container.addView(textView);

            textView.setText(style.getContent());
            textView.setTextColor(parseColor(style));
            textView.setTextSize(isCardMsg ? 14 : 16);
            textView.setGravity(toGravity(style));
            // Flag 8 limits the text to one line; otherwise up to three lines are shown.
            textView.setMaxLines(style.hasFlag(8) ? 1 : 3);

            Paint paint = textView.getPaint();
            // flag 1: bold
            if (style.hasFlag(1)) {
                paint.setFakeBoldText(true);
            }
            // flag 2: italic
            if (style.hasFlag(2)) {
                // The trailing space widens the text by one character on the side the negative
                // skew slants toward; empty content is left unchanged.
                if (!TextUtils.isEmpty(style.getContent())) {
                    textView.setText(style.getContent() + " ");
                }
                paint.setTextSkewX(-0.2f);
            }
            // flag 4: underline
            if (style.hasFlag(4)) {
                paint.setUnderlineText(true);
            }
        }
    }
}
