package com.velveria.oc.m01.share.entry.share.result;

import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;

/**
 * Description：分享结果监听
 */
public interface ShareResultListener {

	/**
	 * 在用户点击了 分享按钮 后回调
	 *
	 * @param channel 分享渠道
	 */
	void onShareClick(ShareChannel channel);

	/**
	 * 在用户点击了 分享渠道 后且分享成功后回调本接口
	 *
	 * @param channel 分享渠道
	 */
	void onShareSuccess(ShareChannel channel, ShareBean shareBean);

	/**
	 * 在用户点击了 分享渠道 后且分享失败后回调本接口
	 */
	void onShareDefeat(ShareBean shareBean);

	/**
	 * 在用户点击了 分享渠道 后且取消分享后回调本接口
	 */
	void onShareCancel(ShareBean shareBean);

	/**
	 * The handler turns the business type into a ShareBean and reports it to its listener.
	 */
	void sign(String businessType);
}
