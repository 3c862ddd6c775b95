/*
 * Defines a view contract: one method submits a modified buy-car plan by id, reporting through a
 * response subscriber.
 */
package app.buycar;

import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.view.base.BaseModel;

import app.network3.BaseResponseSubscriber;

public interface BuyCarPlanContract {

  interface BuyCarPlanView extends BaseModel {
    void modifyBuyCarPlan(String id, ModifyBuyCarPlanReq buyCarPlan, BaseResponseSubscriber responseSubscriber);
  }
}
