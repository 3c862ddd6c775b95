/*
 * Binds the send-content screen, a RelativeLayout root holding a toolbar, a text input, an emoji
 * picker, a topic selector, address, time and log rows, divider views and a RecyclerView, so
 * callers reach each one as a typed field. Both inflate overloads end in bind, which resolves
 * nineteen children by id in a fixed order, reuses the root as rlContent and builds the binding
 * only once all are found. A missing child stops the search and surfaces as a NullPointerException
 * naming its resource. Each static entry consults PatchProxy first and returns its result when the
 * call is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SendTopicSelectWidget;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SendContentBinding implements ViewBinding {


    /**
     * Static hook that all three factories pass to PatchProxy; when a call is not supported, the
     * generated inflate or bind logic runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final AmToolBar amSend;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final EmoticonPickerView emoticonPickerView;
    @NonNull
    public final LinearLayout flSend;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final IconFontImageView ivEmoji;
    @NonNull
    public final LinearLayout layoutAddress;
    /**
     * Filled from the id mRecyclerView, so the field name and the id differ.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the root itself rather than a child, so it and rootView are the same object.
     */
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SendTopicSelectWidget selectTopic;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCircle;
    @NonNull
    public final TextView tvSelectLog;
    @NonNull
    public final TextView tvSelectTime;
    /**
     * These five are typed as plain View, so bind accepts any view class under their ids, and
     * callers get only View methods unless they cast.
     */
    @NonNull
    public final View vLineCircle;
    @NonNull
    public final View vLineCircle2;
    @NonNull
    public final View vLineCircleLog;
    @NonNull
    public final View vLineTime;
    @NonNull
    public final View vLocation;

    /**
     * Argument order must match the call at the end of bind exactly; several parameters share a
     * type (five View, four TextView, two LinearLayout), so swapping two of them still compiles
     * but binds the wrong views.
     */
    private SendContentBinding(@NonNull RelativeLayout rootView,
                               @NonNull AmToolBar amSend,
                               @NonNull EditText edContent,
                               @NonNull EmoticonPickerView emoticonPickerView,
                               @NonNull LinearLayout flSend,
                               @NonNull FrameLayout fragment,
                               @NonNull IconFontImageView ivEmoji,
                               @NonNull LinearLayout layoutAddress,
                               @NonNull RecyclerView mRecyclerView,
                               @NonNull RelativeLayout rlContent,
                               @NonNull NestedScrollView scrollView,
                               @NonNull SendTopicSelectWidget selectTopic,
                               @NonNull TextView tvAddress,
                               @NonNull TextView tvCircle,
                               @NonNull TextView tvSelectLog,
                               @NonNull TextView tvSelectTime,
                               @NonNull View vLineCircle,
                               @NonNull View vLineCircle2,
                               @NonNull View vLineCircleLog,
                               @NonNull View vLineTime,
                               @NonNull View vLocation) {
        this.rootView = rootView;
        this.amSend = amSend;
        this.edContent = edContent;
        this.emoticonPickerView = emoticonPickerView;
        this.flSend = flSend;
        this.fragment = fragment;
        this.ivEmoji = ivEmoji;
        this.layoutAddress = layoutAddress;
        // The parameter mRecyclerView fills the field recyclerView; the rest keep their names.
        this.recyclerView = mRecyclerView;
        this.rlContent = rlContent;
        this.scrollView = scrollView;
        this.selectTopic = selectTopic;
        this.tvAddress = tvAddress;
        this.tvCircle = tvCircle;
        this.tvSelectLog = tvSelectLog;
        this.tvSelectTime = tvSelectTime;
        this.vLineCircle = vLineCircle;
        this.vLineCircle2 = vLineCircle2;
        this.vLineCircleLog = vLineCircleLog;
        this.vLineTime = vLineTime;
        this.vLocation = vLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004444,new Class[]{LayoutInflater.class},SendContentBinding.class);
        if(result.isSupported){
            return (SendContentBinding) result.result;
        }
        // Passes a null parent and no attach, giving a detached root with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004445,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},SendContentBinding.class);
        if(result.isSupported){
            return (SendContentBinding) result.result;
        }
        // parent is given only so the inflater can build matching layout params; attachToParent
        // true with a null parent makes addView below throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_send_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendContentBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004446,new Class[]{View.class},SendContentBinding.class);
        if(result.isSupported){
            return (SendContentBinding) result.result;
        }
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absence; if both ed_content and
            // fl_send are missing, only ed_content is reported.
            id = R.id.am_send;
            AmToolBar amSend = ViewBindings.findChildViewById(rootView, id);
            if (amSend == null) {
                break missingId;
            }

            id = R.id.ed_content;
            // The generic lookup casts to the declared type, so a view with this id but another
            // class throws ClassCastException rather than falling through to the null check.
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.emoticon_picker_view;
            EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
            if (emoticonPickerView == null) {
                break missingId;
            }

            id = R.id.fl_send;
            LinearLayout flSend = ViewBindings.findChildViewById(rootView, id);
            if (flSend == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            IconFontImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rlContent is the root cast, not a search result, so it cannot be reported missing; a
            // root that is not a RelativeLayout throws ClassCastException here, after the first
            // eight lookups succeeded.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.select_topic;
            SendTopicSelectWidget selectTopic = ViewBindings.findChildViewById(rootView, id);
            if (selectTopic == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_circle;
            TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tv_select_log;
            TextView tvSelectLog = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLog == null) {
                break missingId;
            }

            id = R.id.tv_select_time;
            TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTime == null) {
                break missingId;
            }

            id = R.id.v_line_circle;
            // Typed as View, so any widget with this id passes; only its absence stops the
            // binding.
            View vLineCircle = ViewBindings.findChildViewById(rootView, id);
            if (vLineCircle == null) {
                break missingId;
            }

            id = R.id.v_line_circle2;
            View vLineCircle2 = ViewBindings.findChildViewById(rootView, id);
            if (vLineCircle2 == null) {
                break missingId;
            }

            id = R.id.v_line_circle_log;
            View vLineCircleLog = ViewBindings.findChildViewById(rootView, id);
            if (vLineCircleLog == null) {
                break missingId;
            }

            id = R.id.v_line_time;
            View vLineTime = ViewBindings.findChildViewById(rootView, id);
            if (vLineTime == null) {
                break missingId;
            }

            id = R.id.v_location;
            View vLocation = ViewBindings.findChildViewById(rootView, id);
            if (vLocation == null) {
                break missingId;
            }

            // Constructor arguments follow the parameter order, with recyclerView in the
            // mRecyclerView slot and the root passed both as rootView and as rlContent.
            return new SendContentBinding((RelativeLayout) rootView, amSend, edContent, emoticonPickerView,
                    flSend, fragment, ivEmoji, layoutAddress, recyclerView, rlContent, scrollView,
                    selectTopic, tvAddress, tvCircle, tvSelectLog, tvSelectTime, vLineCircle, vLineCircle2,
                    vLineCircleLog, vLineTime, vLocation);
        }
        // Reached only by a break, with id naming the first of the nineteen lookups that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
