/*
 * Static helpers for Android text editing and bitmap work. The EditText helpers map the selection
 * to layout lines and lines back to character offsets: getCurrentLine gives a line index or -1,
 * which getLineEnd passes through and getLineStart widens to the start of its newline-delimited
 * paragraph. They read the view's Layout, so they belong after the view has been laid out. The
 * bitmap helpers render a Drawable, scale to a target width and center one bitmap over another;
 * the rest format colors, convert dp, read the screen size, hide the keyboard and show a toast.
 */
package app.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class TextViewUtils {
    /**
     * Masks to the RGB bits for the six-digit form, or to all 32 bits for eight digits; with
     * skipLeadingFFAlpha the two alpha digits at indexes 1 and 2 are cut. For 0xFF5A7CAB, false
     * gives #5A7CAB, true with false gives #FF5A7CAB, and true with true gives #5A7CAB again.
     */
    public static String formatColorHex(int intColor, boolean showAlpha, boolean skipLeadingFFAlpha) {
        String hexColor = String.format("#%06X", (0xFFFFFF & intColor));

        if (showAlpha) {
            hexColor = String.format("#%08X", (0xFFFFFFFF & intColor));

            if (skipLeadingFFAlpha) {
                StringBuffer sb = new StringBuffer(hexColor);
                sb.delete(1, 3);
                hexColor = sb.toString();
            }
        }

        return hexColor;
    }

    public static void logMessage(String str) {}

    //////////////////////////////
    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no Context is needed; at density 2.625, 10 dp
        // becomes 26.25, rounded to 26.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);

        return px;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        // The bitmap takes the drawable's current bounds size; empty bounds give a zero dimension,
        // which Bitmap.createBitmap rejects.
        int width = drawable.getBounds().width();
        int height = drawable.getBounds().height();
        // Drawables reporting any opacity other than OPAQUE need the alpha channel of ARGB_8888;
        // opaque ones fit in the smaller RGB_565.
        Bitmap.Config bitmapConfig =
                (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        // Moving the bounds to the origin makes the drawable paint inside the new bitmap instead
        // of at its old offset; the bounds stay moved after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Returns the layout line holding the selection start, or -1 when the view has no Layout yet
     * or no selection.
     */
    public static int getCurrentLine(EditText editText) {
        int selectStart = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        int currentLine = -1;

        if (layout != null) {
            if (selectStart != -1) {
                currentLine = layout.getLineForOffset(selectStart);
            }
        }

        return currentLine;
    }

    public static int[] getSelectionLines(EditText editText) {
        Editable editable = editText.getText();
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        Layout layout = editText.getLayout();

        // Holds the start line, then the end line; an entry stays 0 when that end of the selection
        // is -1. Unlike getCurrentLine, this needs the Layout to exist already.
        int[] currentLines = new int[2];
        if (selectionStart != -1) {
            currentLines[0] = layout.getLineForOffset(selectionStart);
        }

        if (selectionEnd != -1) {
            currentLines[1] = layout.getLineForOffset(selectionEnd);
        }

        return currentLines;
    }

    // screen width and height in pixels
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];

        // Fills the point from the window service's default display, giving width then height in
        // pixels.
        Point point = new Point();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(point);
        size[0] = point.x;
        size[1] = point.y;

        return size;
    }

    public static int getLineEnd(EditText editText, int currentLine) {
        Layout layout = editText.getLayout();
        int end = -1;

        // A -1 line from getCurrentLine comes back as -1 without reaching the Layout.
        if (-1 != currentLine) {
            end = layout.getLineEnd(currentLine);
        }

        return end;
    }

    public static int getLineStart(EditText editText, int currentLine) {
        Layout layout = editText.getLayout();
        int start = 0;

        if (currentLine > 0) {
            start = layout.getLineStart(currentLine);
            if (start > 0) {
                String str = editText.getText().toString();

                char currentChar = str.charAt(start-1);
                while (currentChar != EmojiConstants.NEWLINE_CHAR) {
                    if (currentLine > 0) {
                        currentLine -= 1;
                        start = layout.getLineStart(currentLine);

                        // Stops without another read once the start is 1 or less.
                        if (start > EmojiConstants.NONE + 1) {
                            currentChar = str.charAt(start - 1);
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }

        return start;
    }

    public static void hideKeyboard(View view, Context context) {
        // A missing view or context makes this a no-op; the 0 flags below ask for no special hide
        // behavior.
        if (view==null || context==null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager)context.
                getSystemService(context.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Keeps the aspect ratio with integer division: 400x300 scaled to width 200 gives height
        // 150 and a scale of 0.5 on both axes.
        int newHeight = (newWidth * height)/width;
        Matrix matrix = new Matrix();
        float scaleX = (float)newWidth/width;
        float scaleY = (float)newHeight/height;

        // A source narrower than a fifth of the target, such as 30 wide for target 200 (30 < 40),
        // is returned unscaled instead of being enlarged.
        if (width < (newWidth * 0.2)) {
            // original image
            return bitmap;
        }

        // scale bitmap width/height
        matrix.postScale(scaleX, scaleY);
        // The final true turns on filtering, which smooths the scaled pixels.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0,0,width, height, matrix, true);

        return rotatedBitmap;
    }

    public static Bitmap overlayBitmap(Bitmap preMarkerBitmap, Bitmap postMarkerBitmap) {
        // A null base yields null.
        if (preMarkerBitmap == null) {
            return null;
        }

        int preMarkerWidth = preMarkerBitmap.getWidth();
        int preMarkerHeight = preMarkerBitmap.getHeight();
        // The result matches the base size and uses ARGB_8888, so transparent areas stay
        // transparent.
        Bitmap overlaidMarkerBitmap = Bitmap.createBitmap(preMarkerWidth, preMarkerHeight, Bitmap.Config.ARGB_8888);

        // superimpose current markers on base marker drawable
        Canvas canvas = new Canvas(overlaidMarkerBitmap);
        canvas.drawBitmap(preMarkerBitmap, 0, 0, null);

        int postMarkerWidth = postMarkerBitmap.getWidth();
        int postMarkerHeight = postMarkerBitmap.getHeight();
        // The offsets center the overlay: a 100x100 base and a 40x60 overlay give (30, 20); a
        // larger overlay gets negative offsets and is clipped at the edges.
        int moveX = (preMarkerWidth - postMarkerWidth)/2;
        int moveY = (preMarkerHeight - postMarkerHeight)/2;
        canvas.drawBitmap(postMarkerBitmap, moveX, moveY, null);

        // save changes
        canvas.save();
        canvas.restore();

        return overlaidMarkerBitmap;
    }

    public static void showToast(Context context, String msg) {
        int displayDuration = 1; // Toast.LENGTH_LONG
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast toast = Toast.makeText(context, msg, displayDuration);
        toast.show();
    }
}
