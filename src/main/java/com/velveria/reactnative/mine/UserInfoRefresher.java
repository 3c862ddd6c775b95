package com.velveria.reactnative.mine;

/**
 * UserInfoPresenter implements this; results land in the user cache rather than being returned.
 */
public interface UserInfoRefresher {
    /**
     * 刷新用户信息
     */
    void fetchUserInfo();

    /**
     * 获取用户等级
     *
     * @param accountId 账号 id
     */
    void fetchUserLevel(String accountId);
}
