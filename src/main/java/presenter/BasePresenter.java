/*
 * Abstract, raw-typed MvpFragment base that declares no members of its own.
 */
package presenter;

import com.jalsania.base.mvp.MvpFragment;

public abstract class BasePresenter extends MvpFragment {

}
