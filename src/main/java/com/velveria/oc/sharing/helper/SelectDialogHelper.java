/*
 * Builds and shows a single-choice dialog from settings collected by a nested builder. build()
 * constructs the helper, whose constructor first fills in a default selected id for the fixed
 * types. It then builds the option list and creates a SelectDialogFragment only when that list is
 * non-empty. Four type codes yield fixed two-option lists with string or integer ids, and the
 * custom type shows the caller's own items. show() displays the dialog only when one exists, it is
 * not already showing, and the context is a FragmentActivity that is not finishing.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SelectDialogFragment;
import com.velveria.oc.view.widget.adapter.SelectableItem;
import com.velveria.oc.view.widget.adapter.SelectableOption;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SelectDialogHelper<T extends SelectableItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Type codes choose which fixed pair of options buildOptions creates; typeCustom uses the
     * builder's list, and any other value, including 0 when setType is never called, produces no
     * dialog.
     */
    public static final int typePerson = 1;
    public static final int typeLoan = 2;
    public static final int typeInvoice = 3;
    public static final int typeCompanyType = 4;
    public static final int typeCustom = 5;

    /**
     * Stays null whenever buildOptions produced no options; show and isDialogShowing both check
     * for that.
     */
    private SelectDialogFragment dialog;
    private Context context;
    private int type;
    private String title;
    private List<T> dataList;
    /**
     * For typePerson and typeLoan it is compared as text, while typeInvoice and typeCompanyType
     * cast it to int, so it must be an Integer there.
     */
    private Object selectedId;
    private SelectDialogFragment.OnItemSelectListener<T> listener;

    private void resolveDefaultSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006286, new Class[0], Void.TYPE).isSupported) {
        } else {
            // A caller-supplied selection always wins over the per-type default.
            if (selectedId != null) {
                return;
            }

            switch (type) {
                case typePerson:
                    selectedId = "PERSON";
                    break;
                case typeLoan:
                    selectedId = "LOAN";
                    break;
                case typeInvoice:
                    // Each fixed type defaults to its first option except typeLoan, which
                    // preselects LOAN rather than FULL.
                    selectedId = 40;
                    break;
                case typeCompanyType:
                    selectedId = 1;
                    break;
                // typeCustom and unknown types keep a null selection, and buildOptions never reads
                // selectedId for them.
                default:
                    break;
            }
        }
    }

    private void buildOptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006283, new Class[0], Void.TYPE).isSupported) {
        } else {
            // This local list shadows the field of the same name, which holds the caller's custom
            // items.
            List dataList = new ArrayList<>();
            switch (type) {
                case typePerson:
                    // Matching goes through toString, so any selectedId whose text is "COMPANY"
                    // checks the second option and leaves PERSON unchecked.
                    dataList.add(new SelectableOption("PERSON", context.getString(R.string.personal), TextUtils.equals(selectedId.toString(), "PERSON")));
                    dataList.add(new SelectableOption("COMPANY", context.getString(R.string.company), TextUtils.equals(selectedId.toString(), "COMPANY")));
                    break;
                case typeLoan:
                    dataList.add(new SelectableOption("FULL", context.getString(R.string.full_payment), TextUtils.equals(selectedId.toString(), "FULL")));
                    dataList.add(new SelectableOption("LOAN", context.getString(R.string.financial), TextUtils.equals(selectedId.toString(), "LOAN")));
                    break;
                case typeInvoice:
                    // The cast needs an Integer: a String such as "40" given to setSelectedId
                    // throws ClassCastException here. With the default 40, the electronic invoice
                    // option is checked and the VAT option is not.
                    dataList.add(new SelectableOption(40, context.getString(R.string.electronic_invoice), (int) selectedId == 40));
                    dataList.add(new SelectableOption(10, context.getString(R.string.vat_invoice), (int) selectedId == 10));
                    break;
                case typeCompanyType:
                    dataList.add(new SelectableOption(1, context.getString(R.string.personal), (int) selectedId == 1));
                    dataList.add(new SelectableOption(2, context.getString(R.string.company), (int) selectedId == 2));
                    break;
                case typeCustom:
                    // Custom items are added as given, so they keep their own selected state and
                    // selectedId plays no part.
                    if (this.dataList != null && !this.dataList.isEmpty()) {
                        dataList.addAll(this.dataList);
                    }
                    break;
                default:
                    break;
            }

            // An empty list leaves dialog null, for example a custom type with no data or an
            // unrecognized type code, and show then does nothing.
            if (!dataList.isEmpty()) {
                dialog = new SelectDialogFragment<>(dataList, title, listener);
            }
        }
    }

    private SelectDialogHelper(Context context, int type, String title, List<T> dataList,
                               Object selectedId, SelectDialogFragment.OnItemSelectListener<T> listener) {
        this.context = context;
        this.type = type;
        this.title = title;
        this.dataList = dataList;
        this.listener = listener;
        this.selectedId = selectedId;
        // The default must be resolved first, because buildOptions dereferences selectedId for the
        // four fixed types.
        resolveDefaultSelection();
        buildOptions();
    }

    public boolean isDialogShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006285, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return dialog != null && dialog.isDialogShowing();
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006284, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Calling show again while the dialog is visible, or when no dialog was built, has no
            // effect.
            if (dialog == null || dialog.isDialogShowing()) {
                return;
            }

            // A fragment dialog needs a FragmentActivity's fragment manager; any other context,
            // such as the application context, skips showing without notice.
            if (!(context instanceof FragmentActivity)) {
                return;
            }

            FragmentActivity activity = (FragmentActivity) context;
            // A finishing activity is skipped so the dialog is not attached to a screen that is
            // going away.
            if (activity.isFinishing()) {
                return;
            }

            try {
                // The activity's simple class name serves as the fragment tag; any exception from
                // showing is caught and dropped, so the caller sees no error and the dialog simply
                // does not appear.
                dialog.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holds the constructor arguments; each build() call creates a new helper with its own dialog.
     */
    public static class Builder<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private int type;
        private String title;
        private List<T> dataList;
        private Object selectedId;
        private SelectDialogFragment.OnItemSelectListener<T> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(List<T> list) {
            this.dataList = list;
            return this;
        }

        /**
         * Must be an Integer for typeInvoice and typeCompanyType and comparable as text for
         * typePerson and typeLoan.
         */
        public Builder setSelectedId(Object selectedId) {
            this.selectedId = selectedId;
            return this;
        }

        public Builder setListener(SelectDialogFragment.OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public SelectDialogHelper build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006282, new Class[0], SelectDialogHelper.class);
            if (result.isSupported) {
                return (SelectDialogHelper) result.result;
            } else {
                // The constructor resolves the default and builds the dialog at once, so every
                // setter must be called before build.
                return new SelectDialogHelper(context, type, title, dataList, selectedId, listener);
            }
        }
    }
}
