/*
 * Abstract MvpFragment base, generic over its Presenter type, that adds no members of its own.
 */
package app.common.loading;

import com.jalsania.base.mvp.MvpFragment;
import com.jalsania.base.mvp.Presenter;

public abstract class BaseGenericPresenter<T extends Presenter> extends MvpFragment<T> {

}
