/*
 * Sends like/unlike and new-comment requests through repositories and reports each outcome to the
 * attached view as a true or false flag. Every callback checks the view for null, so a result that
 * arrives after the view is gone is dropped.
 */
package com.prilania.preview.img;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.mvp.SimplePresenter;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.prilania.preview.data.ApiCallbacks;
import com.prilania.preview.data.CommentRepositoryImpl;
import com.prilania.preview.data.ProductInteractionRepositoryImpl;

public class PreviewPresenter  extends SimplePresenter<ImgContract.View2>
    implements ImgContract.Presenter {

  private ProductInteractionRepositoryImpl favourRepository =
      new ProductInteractionRepositoryImpl();

  private CommentRepositoryImpl commentRepository = new CommentRepositoryImpl();

  @Override public void favourProduct(final FavourProductReq req) {
    EventFavorBean bean = new EventFavorBean();
    // A favourType of 0 maps to favour true and any other value maps to false. The same type value
    // is passed back to the view.
    bean.setFavour(req.favourType == 0);
    bean.setProductId(req.productId);

    favourRepository.favorProduct(bean, new ApiCallbacks.ObjectCallback() {
      @Override public void onSuccess(BaseResponse<Object> data) {
        // Only a non-null response with code 0 counts as success. For example, code 0 calls
        // onFavourChanged(type, true), while any other code shows the server message and reports
        // false.
        if (data != null && data.getCode() == 0) {
          if (view != null) {
            view.onFavourChanged(req.favourType, true);
          }
        } else if (view != null) {
          if (data != null) {
            ToastUtils.showShortCentered(data.getMsg());
          }
          view.onFavourChanged(req.favourType, false);
        }
      }

      @Override public void onFailure(BaseResponse<Object> data) {
        if (view != null) {
          view.onFavourChanged(req.favourType, false);
        }
      }
    });
  }

  @Override public void addComment(AddCommentReq req) {
    if (req == null) {
      return;
    }
    // Forces a top-level comment: the parent, root and recipient ids are all "0".
    req.parentId = "0";
    req.rootId = "0";
    req.toAccountId = "0";
    // The emoji name is derived here from emojiId and replaces any value the caller set.
    req.emojiName = EmoticonRegistry.getDescription(req.emojiId);

    AllCommentBean bean = new AllCommentBean();
    bean.setAddCommentReq(req);
    bean.setId(req.articleId);
    bean.setContent_type(req.type + "");
    bean.setPage_id("99900004");
    commentRepository.addComment(bean, new ApiCallbacks.ResultsCallback() {

      @Override public void onSuccess(BaseResponse<ResultsBean> data) {
        // Success also needs a non-null data payload, so code 0 with empty data still reports
        // false.
        if (data == null || data.getData() == null || data.getCode() != 0) {
          if (view != null) {
            view.onCommentSent(false);
          }
        } else {
          if (view != null) {
            view.onCommentSent(true);
          }
        }
      }

      @Override public void onFailure(BaseResponse<ResultsBean> data) {
        if (view != null) {
          view.onCommentSent(false);
        }
      }
    });
  }
}
