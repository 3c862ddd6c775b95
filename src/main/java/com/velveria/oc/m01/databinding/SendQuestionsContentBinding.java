/*
 * Binds the activity_send_questions_content layout, whose root is a RelativeLayout, exposing the
 * toolbar, the title and content editors, the emoticon picker, two RecyclerViews, a scroll view
 * and several containers. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, and hand it to bind. bind resolves ten children by ID in declaration order, takes
 * rlContent directly from the root, and constructs the binding only if every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first ID that failed. PatchProxy is
 * consulted at the start of every public factory and, when it reports isSupported, its result
 * replaces the whole body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.ClearableEditText;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SendQuestionsContentBinding implements ViewBinding {

    /**
     * Static redirect shared by the three PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root RelativeLayout; bind casts the inflated root to RelativeLayout, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AmToolBar amSend;

    @NonNull
    public final EditText edContent;

    @NonNull
    public final ClearableEditText edTitle;

    @NonNull
    public final EmoticonPickerView emoticonPickerView;

    @NonNull
    public final FrameLayout flEdit;

    @NonNull
    public final LinearLayout flSend;

    @NonNull
    public final IconFontImageView ivEmoji;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Field and resource ID both carry the spelling mRecyclerViewSerch, so any rename has to
     * change the layout's ID as well as this lookup.
     */
    @NonNull
    public final RecyclerView mRecyclerViewSerch;

    /**
     * The same object as the root, not a separate child; it is set by casting the root in bind.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so a binding exists only after bind has found every required child.
     */
    private SendQuestionsContentBinding(@NonNull RelativeLayout rootView,
            @NonNull AmToolBar amSend, @NonNull EditText edContent,
            @NonNull ClearableEditText edTitle, @NonNull EmoticonPickerView emoticonPickerView,
            @NonNull FrameLayout flEdit, @NonNull LinearLayout flSend,
            @NonNull IconFontImageView ivEmoji, @NonNull RecyclerView mRecyclerView,
            @NonNull RecyclerView mRecyclerViewSerch, @NonNull RelativeLayout rlContent,
            @NonNull NestedScrollView scrollView) {
        this.root = rootView;
        this.amSend = amSend;
        this.edContent = edContent;
        this.edTitle = edTitle;
        this.emoticonPickerView = emoticonPickerView;
        this.flEdit = flEdit;
        this.flSend = flSend;
        this.ivEmoji = ivEmoji;
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerViewSerch = mRecyclerViewSerch;
        this.rlContent = rlContent;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SendQuestionsContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004450,new Class[]{LayoutInflater.class},SendQuestionsContentBinding.class);
        if(proxy.isSupported){
            return (SendQuestionsContentBinding)proxy.result;
        }
        // No parent and no attachment; the returned root must be added to a hierarchy by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendQuestionsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004451,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},SendQuestionsContentBinding.class);
        if(proxy.isSupported){
            return (SendQuestionsContentBinding)proxy.result;
        }
        // The layout name differs from the class name, so this resource is the one to change if
        // the layout file is renamed. The parent is passed with attachToRoot false so layout
        // params can come from it while attachment happens through addView; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_send_questions_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendQuestionsContentBinding bind(@NonNull View rootView) {
        // A supported proxy result is returned at once, before any of the ten lookups.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004452,new Class[]{View.class},SendQuestionsContentBinding.class);
        if(proxy2.isSupported){
            return (SendQuestionsContentBinding)proxy2.result;
        }
        // id is overwritten before each lookup, so whichever lookup fails leaves its own ID behind
        // for the exception message.
        int id;
        // The block breaks at the first null and skips the rest. For example, if fl_edit and
        // scrollView are both missing, the lookups stop at fl_edit, five earlier children have
        // already been found, and the message names fl_edit only.
        missingId: {
            id = R.id.am_send;
            AmToolBar amSend = ViewBindings.findChildViewById(rootView, id);
            if (amSend == null) {
                break missingId;
            }

            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.ed_title;
            ClearableEditText edTitle = ViewBindings.findChildViewById(rootView, id);
            if (edTitle == null) {
                break missingId;
            }

            id = R.id.emoticon_picker_view;
            EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
            if (emoticonPickerView == null) {
                break missingId;
            }

            id = R.id.fl_edit;
            FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
            if (flEdit == null) {
                break missingId;
            }

            id = R.id.fl_send;
            LinearLayout flSend = ViewBindings.findChildViewById(rootView, id);
            if (flSend == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            IconFontImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewSerch;
            RecyclerView mRecyclerViewSerch = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewSerch == null) {
                break missingId;
            }

            // rlContent is the root, so it is taken by cast rather than searched for and can never
            // trigger the missing-view exception; id still holds mRecyclerViewSerch here.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is passed twice, once as the root field and once as rlContent, so both
            // refer to the same RelativeLayout.
            return new SendQuestionsContentBinding((RelativeLayout) rootView, amSend, edContent,
                    edTitle, emoticonPickerView, flEdit, flSend, ivEmoji, mRecyclerView,
                    mRecyclerViewSerch, rlContent, scrollView);
        }
        // The failing ID is converted to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
