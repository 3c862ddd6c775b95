/*
 * Abstract activity base binding LiBaseActivity to a Presenter type parameter.
 */
package com.business.usercomponent.base;

import com.jalsania.base.mvp.LiBaseActivity;
import com.jalsania.base.mvp.Presenter;

public abstract class BaseUserActivity<T extends Presenter> extends LiBaseActivity<T> {
}
