package contract;

import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

/**
 * The detail of a chosen car configuration: its priced options and total, its memos and the variant's pictures.
 */
public interface OptionalDetailContract {

    interface OptionalDetailView extends LoadingView2 {
        void showMemos(List<String> lists);

        void showProductDetail(ProductBean productBeans);

        void showVariantImages(OptionalCarRes.VariantsBean mVariant);
    }

    abstract class OptionalDetailPresenter extends BasePresenter<BaseModel, OptionalDetailView> {
        public abstract void getProductDetail(AffirmReq req);

        public abstract void getVariant(String variantId);
    }
}
