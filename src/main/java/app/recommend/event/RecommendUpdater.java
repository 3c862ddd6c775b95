/*
 * Base for recommend-list updaters. setBean stores the event bundle and immediately runs the
 * subclass's applyUpdate, so assigning the bean is what triggers an update. Subclasses read the
 * adapter, RecyclerView and event through getBean. The index stays 0 until a subclass records a
 * position.
 */
package app.recommend.event;

import com.velveria.oc.m01.model.bean.RecommendEditBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 刷新recommend列表的item数据
 */
public abstract class RecommendUpdater {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecommendEditBean bean;
    private int index;

    public RecommendEditBean getBean() {
        return bean;
    }

    public int getIndex() {
        return index;
    }

    public void setBean(RecommendEditBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5008592,
                new Class[]{RecommendEditBean.class}, void.class).isSupported) {
            return;
        }
        this.bean = bean;
        applyUpdate();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract void applyUpdate();
}
