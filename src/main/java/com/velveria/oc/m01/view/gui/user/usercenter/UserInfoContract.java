/*
 * Groups the view and presenter interfaces for the user-info screens. Each presenter is bound by
 * Presenter<V> to the view it drives, and each view extends LoadingView2. Presenters receive
 * requests such as UpDateUserInfoReq or a mobile number and report results through the matching
 * view's show methods. UserV2View has no presenter paired with it here.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.user.entity.requestbody.UpDateUserInfoReq;
import com.jalsania.user.entity.responsebody.UserV2Res;
import com.jalsania.user.entity.responsebody.WxInfoRes;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * 个人信息的 接口
 */

public interface UserInfoContract {

    /**
     * Callbacks through which a UserInfoPresenter pushes results to the screen; showWxInfo
     * receives the whole BaseResponse, code and message included, rather than only the WxInfoRes
     * data.
     */
    interface UserInfoView extends LoadingView2 {

        /**
         * 显示昵称
         *
         * @param nickName
         */
        void showNickName(String nickName);

        /**
         * 获取手机号码
         *
         * @param mMobile
         */
        void showMobile(String mMobile);

        /**
         * 倒计时
         *
         * @param l
         */
        void showCountdown(long l);

        /**
         * 获取银行卡
         *
         * @param bankCard
         */
        void showBankCard(String bankCard);

        /**
         * 微信绑定信息
         *
         * @param data
         */
        void showWxInfo(BaseResponse<WxInfoRes> data);

        /**
         * Unlike the other callbacks it has no doc comment; it only takes plain text for display.
         */
        void showMessage(String message);

        /**
         * 获取验证码
         *
         * @param isSuccess
         */
        void showSmsCode(String isSuccess);


    }

    /**
     * Offers both updateUserInfo and updateUserInfoWithSt, which also takes an st string; the SMS
     * methods form a pair, requestSmsCode for a mobile number and verifySmsCode for the code
     * received.
     */
    interface UserInfoPresenter extends Presenter<UserInfoView> {
        /**
         * 修改头像
         *
         * @param headPic
         */
        void updateAvatar(UpDateUserInfoReq headPic);

        /**
         * 性别
         *
         * @param req
         */
        void updateSex(UpDateUserInfoReq req);

        /**
         * 生日
         *
         * @param req
         */
        void updateBirthday(UpDateUserInfoReq req);

        /**
         * 修改昵称
         *
         * @param req
         */
        void updateNickName(UpDateUserInfoReq req);

        /**
         * 获取验证码
         */
        void requestSmsCode(String mobile);

        /**
         * 验证验证码
         */
        void verifySmsCode(String smsCode);

        /**
         * 验证st
         *
         * @param st
         */
        void updateUserInfoWithSt(UpDateUserInfoReq req, String st);

        /**
         * 修改个人信息
         */
        void updateUserInfo(UpDateUserInfoReq req);



    }

    interface UserV2View extends LoadingView2 {
        /**
         * Delivers the whole UserV2Res in one call, rather than field by field as UserInfoView
         * does.
         */
        void showUserInfo(UserV2Res userInfo);
    }

    /**
     * requestIdCard takes no argument; its result comes back through IdCardView.showIdCard as an
     * IdCardRes.
     */
    interface IdCardPresenter extends Presenter<IdCardView> {

        /**
         * 获取身份证信息
         */
        void requestIdCard();
    }

    interface IdCardView extends LoadingView2 {

        void showIdCard(IdCardRes info);
    }

}
