/*
 * Renders one bot card item into a parent ViewGroup, as either an image or a styled text view.
 * Image items are inflated, added at once, and sized only when the asynchronous load completes.
 * Their width is capped at an equal share of the available width. Text items get their colour,
 * size, alignment, line limit and paint effects from the item's fields and flag bits. Both
 * branches share getGravity for alignment.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.qiyukf.DensityUtil;
import com.qiyukf.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;

public class CardRender {
    /**
     * Appends one trailing space to a non-empty value; an empty or null value leaves the text that
     * render already set. Only the skew-flag branch calls it, so slanted text ends in a space.
     */
    private static void addBlank(CardTemplate.CardItem cardItem, TextView textView) {
        if (TextUtils.isEmpty(cardItem.getValue())) {
            return;
        }
        textView.setText(cardItem.getValue() + " ");
    }

    @ColorInt
    private static int getColor(CardTemplate.CardItem cardItem) {
        // Any colour string Color.parseColor rejects, including null or malformed values, falls
        // back to a fixed default instead of propagating the exception.
        try {
            return Color.parseColor(cardItem.getColor());
        } catch (Exception ignored) {
            return -16777216;
        }
    }

    // "right" maps to end, "center" to center, anything else to start
    private static int getGravity(CardTemplate.CardItem cardItem) {
        String align = cardItem.getAlign();
        // The sentinel matches none of the branches below, so an unmatched or "left" align falls
        // through to START. The hash check only preselects a candidate, and equals confirms it.
        // The align value must be non-null, since hashCode is called on it directly.
        char alignIndex = 65535;
        int hashCode = align.hashCode();
        if (hashCode != -1364013995) {
            if (hashCode != 3317767) {
                if (hashCode == 108511772 && align.equals("right")) {
                    alignIndex = 0;
                }
            } else if (align.equals("left")) {
                alignIndex = 2;
            }
        } else if (align.equals("center")) {
            alignIndex = 1;
        }
        if (alignIndex == 0) {
            return Gravity.END;
        }
        if (alignIndex == 1) {
            return 17;
        }
        return Gravity.START;
    }

    public static void render(final CardTemplate.CardItem cardItem, ViewGroup viewGroup, int columnCount, boolean inBubble) {
        View view;
        if (TextUtils.equals("image", cardItem.getType())) {
            // Float division splits the usable width evenly across columns. For example, a 240px
            // bubble width with 10px padding on each side and 2 columns gives 110px per image. A
            // columnCount of 0 yields Infinity, so no cap applies.
            final float childWidth = ((inBubble ? viewGroup.getResources().getDimension(R.dimen.ysf_bubble_content_max_width) : DensityUtil.getScreenWidth()) - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight()) / columnCount;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ysf_message_item_card_image, viewGroup, false);
            final ImageView imageView = (ImageView) view.findViewById(R.id.ysf_card_image);
            viewGroup.addView(view);
            ImageLoader.load(cardItem.getValue(), new ImageLoaderListener() {
                @Override // com.qiyukf.unicorn.api.ImageLoaderListener
                public void onLoadComplete(@NonNull Bitmap bitmap) {
                    float density = imageView.getResources().getDisplayMetrics().density;
                    // Scales the bitmap's pixel width by screen density, then clamps it to the
                    // column share. For example, a 100px bitmap at density 2 gives 200, which is
                    // capped to 110.
                    int width = (int) Math.min(bitmap.getWidth() * density, childWidth);
                    imageView.setImageBitmap(bitmap);
                    // The cast requires the inflated image layout to place the ImageView inside a
                    // FrameLayout; otherwise this throws.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.gravity = CardRender.getGravity(cardItem);
                    imageView.setLayoutParams(layoutParams);
                }

                @Override // com.qiyukf.unicorn.api.ImageLoaderListener
                public void onLoadFailed(Throwable throwable) {
                }
            });
        } else {
            TextView textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ysf_message_item_card_text, viewGroup, false);
            viewGroup.addView(textView);
            textView.setText(cardItem.getValue());
            textView.setTextColor(getColor(cardItem));
            textView.setTextSize(inBubble ? 14.0f : 16.0f);
            textView.setGravity(getGravity(cardItem));
            // Flag 8 limits text to one line, otherwise three. Flags 1, 2 and 4 independently add
            // fake bold, a leftward skew with a trailing space, and underline. Any combination can
            // apply.
            textView.setMaxLines(cardItem.hasFlag(8) ? 1 : 3);
            Paint paint = textView.getPaint();
            if (cardItem.hasFlag(1)) {
                paint.setFakeBoldText(true);
            }
            if (cardItem.hasFlag(2)) {
                addBlank(cardItem, textView);
                paint.setTextSkewX(-0.2f);
            }
            if (cardItem.hasFlag(4)) {
                paint.setUnderlineText(true);
            }
        }
    }
}
