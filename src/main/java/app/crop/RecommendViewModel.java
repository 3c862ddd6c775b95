/*
 * Empty subclass that reuses the recommend bean's base adapter view model.
 */
package app.crop;

import com.jalsania.community.entity.responsebody.RecommedBean;

public class RecommendViewModel extends RecommedBean.BaseAdapterViewModel {
}
