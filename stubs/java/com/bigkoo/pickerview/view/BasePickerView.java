// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served: the frame of a picker. Subclasses
// inflate their content into contentContainer; show() puts it at the bottom of the activity, or in a dialog when
// isDialog() says so.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class BasePickerView {
    protected final Context context;
    /** The picker's own views go in here. */
    protected ViewGroup contentContainer;
    /** The dimmed layer over the activity that holds contentContainer (non-dialog mode). */
    protected ViewGroup rootView;
    private Dialog dialog;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
        initViews();
    }

    protected void initViews() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        contentContainer = container;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        contentContainer.setClickable(true);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
    }

    /** The stand-in shows and hides without animation. */
    protected void initAnim() {
    }

    protected void initEvents() {
    }

    public boolean isDialog() {
        return false;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        if (isDialog() || !(context instanceof Activity)) {
            ViewGroup parent = (ViewGroup) contentContainer.getParent();
            if (parent != null) {
                parent.removeView(contentContainer);
            }
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
        } else {
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView);
        }
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
