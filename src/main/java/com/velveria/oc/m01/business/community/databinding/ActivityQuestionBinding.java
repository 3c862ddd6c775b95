/*
 * Declares the data-binding contract for community_activity_question: five non-null view fields
 * plus a bindable QuestionActivity variable whose setter a subclass supplies. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout ID, and that library call returns the concrete binding instance. The overloads that take
 * only a LayoutInflater, an inflater with parent and flag, or a View first consult
 * PatchProxy.proxy and return its result when it reports isSupported.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.business.community.ui.QuestionActivity;
import com.velveria.oc.m01.business.community.widgets.ChildrenChannelWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ChildrenChannelWidget tabView;

    @NonNull
    public final AmToolBar toolView;

    @Bindable
    protected QuestionActivity mActivity;

    /**
     * obj is the binding component, view the root and i the local field count handed to
     * ViewDataBinding; the remaining arguments become the final view fields in order.
     */
    public ActivityQuestionBinding(Object obj, View view, int i, FrameLayout frameLayout, LoadingView loadingView, Button button, ChildrenChannelWidget childrenChannelWidget, AmToolBar amToolBar) {
        super(obj, view, i);
        this.contentLayout = frameLayout;
        this.loadingView = loadingView;
        this.submitButton = button;
        this.tabView = childrenChannelWidget;
        this.toolView = amToolBar;
    }

    @Nullable
    public QuestionActivity getActivity() {
        return this.mActivity;
    }

    /**
     * ActivityQuestionBindingImpl implements this by storing the value, marking the binding dirty
     * and requesting a rebind.
     */
    public abstract void setActivity(@Nullable QuestionActivity questionActivity);

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5000778, new Class[]{LayoutInflater.class}, ActivityQuestionBinding.class);
        if (proxy.isSupported) {
            return (ActivityQuestionBinding) proxy.result;
        }
        // Inflates with no parent and no attachment by way of the component-only overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte holding 1 or 0 so it fits the Object[] argument list.
        Object[] objArr = new Object[3];
        objArr[0] = layoutInflater;
        objArr[1] = viewGroup;
        objArr[2] = new Byte(z ? (byte) 1 : (byte) 0);
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5000777, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityQuestionBinding.class);
        if (proxy.isSupported) {
            return (ActivityQuestionBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates R.layout.community_activity_question, attaches it to viewGroup
        // only when z is true, and returns the binding the data-binding library maps to that
        // layout.
        return (ActivityQuestionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_activity_question, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityQuestionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.community_activity_question, null, false, obj);
    }

    public static ActivityQuestionBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5000779, new Class[]{View.class}, ActivityQuestionBinding.class);
        if (proxy.isSupported) {
            return (ActivityQuestionBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind matches the view against R.layout.community_activity_question, and
        // the cast requires the returned binding to be an ActivityQuestionBinding.
        return (ActivityQuestionBinding) ViewDataBinding.bind(obj, view, R.layout.community_activity_question);
    }
}
