/*
 * Activity base for presenter-driven screens, adding nothing to LiBaseActivity.
 */
package com.velveria.oc.m01;

import com.jalsania.base.mvp.LiBaseActivity;
import com.jalsania.base.mvp.Presenter;

public abstract class ChatBaseActivity <T extends Presenter> extends LiBaseActivity<T> {
}
