package bindingadapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

import java.util.Locale;

/**
 * The app's @BindingAdapter methods that the generated bindings call (check-in map: the selected
 * place's distance and cover image; the message list's operation banner).
 */
public class BindingAdapters {

    /** Distance in metres: below 1 km as whole metres, else kilometres with one decimal. */
    @BindingAdapter("distance")
    public static void bindDistance(TextView view, double distance) {
        if (distance < 1000) {
            view.setText(String.format(Locale.ROOT, "%dm", Math.round(distance)));
        } else {
            view.setText(String.format(Locale.ROOT, "%.1f%s", distance / 1000, view.getResources().getString(R.string.km)));
        }
    }

    @BindingAdapter("surfacePlot")
    public static void bindSurfacePlot(UniversalView view, String url) {
        GlideImageLoader.getInstance().loadSignedDefault(view.getContext(), url, view);
    }

    @BindingAdapter("image")
    public static void setImage(UniversalView view, String url) {
        GlideImageLoader.getInstance().loadDefault(view.getContext(), url, view);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
