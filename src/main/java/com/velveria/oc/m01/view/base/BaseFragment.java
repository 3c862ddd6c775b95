package com.velveria.oc.m01.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalsania.base.base.LazyVisibilityFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Base of the plain (presenter-less) screens' fragments: inflates getLayoutId(), binds the
 * ButterKnife views and the EventBus subscribers while the view lives, then runs initView and
 * initEventAndData. onFragmentVisibleChanged hears each change of the fragment's visibility to the
 * user (resumed, not hidden, user-visible).
 */
public abstract class BaseFragment extends LazyVisibilityFragment {
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /** Finds and sets up the views; runs once the view is created and bound. */
    public void initView() {
    }

    /** Loads the screen's data; runs after initView. */
    public void initEventAndData() {
    }

    public void onFragmentVisibleChanged(boolean visible) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initEventAndData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        onFragmentVisibleChanged(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
