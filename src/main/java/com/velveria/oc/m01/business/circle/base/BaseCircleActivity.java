/*
 * Empty abstract base for circle screens; adds nothing to LiBaseActivity.
 */
package com.velveria.oc.m01.business.circle.base;

import com.jalsania.base.mvp.LiBaseActivity;
import com.jalsania.base.mvp.Presenter;

public abstract class BaseCircleActivity<T extends Presenter> extends LiBaseActivity<T> {
}
