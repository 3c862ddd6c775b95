/*
 * A dialog built in code that shows a title text above a web view loading a url. Both values
 * travel in the fragment's arguments, which means they must be set through newInstance.
 */
package com.velveria.oc.m01.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prilania.android.view.webview.LXWebView;

/**
 * An H5 page (url) under a title, shown over the page that opens it (the loan calculator of the plan page).
 */
public class WebDialogFragment extends DialogFragment {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    /**
     * Putting the values in arguments keeps them across fragment recreation, where fields would be
     * lost.
     */
    public static WebDialogFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        // requireArguments throws if the fragment was created without newInstance.
        title.setText(requireArguments().getString(KEY_TITLE));
        root.addView(title);
        LXWebView webView = new LXWebView(inflater.getContext());
        // The web view takes the rest of the height under the title.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(requireArguments().getString(KEY_URL));
        return root;
    }
}
