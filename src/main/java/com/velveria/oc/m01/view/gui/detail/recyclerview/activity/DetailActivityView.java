/*
 * Declares what a detail screen exposes to its collaborators: its adapter helper, host activity,
 * operation popup, top video widget, a foreground check and a data reload.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.app.Activity;

import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.view.DetailVideoTopWidget;
import com.velveria.oc.m01.view.widget.OperationPopup;

public interface DetailActivityView {
	DetailAdapterHelper getAdapter();

	Activity getActivity();

	OperationPopup getOperationPopup();

	DetailVideoTopWidget getVideoTopWidget();
	boolean isForeground();
	void loadData();

}
