/*
 * Binds the list screen layout: a LinearLayout root that also serves as mainView, holding a
 * LoadingView, an XRecyclerView, a TipView and an AmToolBar. The inflate overloads lead into bind,
 * which checks each child by id in turn. It either throws naming the first one absent or returns
 * the finished binding. Every static method asks PatchProxy first and returns its result when the
 * call is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class NoTitleListBinding implements ViewBinding {


    /**
     * Passed to PatchProxy by each static method; the normal inflate or bind body runs only when
     * that call is unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final XRecyclerView rvNotification;
    @NonNull
    public final TipView tipView;
    @NonNull
    public final AmToolBar toolBar;

    /**
     * Parameter names differ from the fields: tipview fills tipView and title fills toolBar,
     * matching the ids R.id.tipview and R.id.title that bind looks up.
     */
    private NoTitleListBinding(@NonNull LinearLayout rootView,
                               @NonNull LoadingView loadingView,
                               @NonNull LinearLayout mainView,
                               @NonNull XRecyclerView rvNotification,
                               @NonNull TipView tipview,
                               @NonNull AmToolBar title) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipView = tipview;
        this.toolBar = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004362,new Class[]{LayoutInflater.class},NoTitleListBinding.class);
        if(result.isSupported){
            return (NoTitleListBinding) result.result;
        }
        // Null parent and no attach: the root comes back detached, with no layout params taken
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004363,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},NoTitleListBinding.class);
        if(result.isSupported){
            return (NoTitleListBinding) result.result;
        }
        // parent supplies only layout params here; attaching is done separately below, and
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_no_title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoTitleListBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004364,new Class[]{View.class},NoTitleListBinding.class);
        if(result.isSupported){
            return (NoTitleListBinding) result.result;
        }
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookups go loadingView, rv_notification, tipview, title; the first one absent is the one
        // named in the exception.
        missingId: {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // mainView is the root cast, not a lookup, so it always equals rootView and can never
            // be reported missing; a root that is not a LinearLayout throws ClassCastException.
            LinearLayout mainView = (LinearLayout) rootView;

            id = R.id.rv_notification;
            XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            id = R.id.tipview;
            TipView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            // The toolbar is found under the id title, not toolBar, so renaming the field does not
            // change which view is bound.
            id = R.id.title;
            AmToolBar view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new NoTitleListBinding((LinearLayout) rootView, loadingView,mainView,rvNotification, tipView,view);
        }
        // id still holds the failed lookup, so a missing toolbar is reported under the name title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
