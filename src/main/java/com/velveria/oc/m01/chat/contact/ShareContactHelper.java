/*
 * Shows a confirmation dialog for sharing content to a chat user, then opens a private chat with
 * that user. shareContact picks the path: with content it builds the dialog, and without content
 * it goes straight to openPrivateChat. The single shared instance keeps at most one dialog in
 * shareDialog. That dialog is built on the first show and cleared on dismiss, so a dialog with
 * fresh content is built only after the previous one closes. Send copies the typed note into the
 * bean before login and navigation.
 */
package com.velveria.oc.m01.chat.contact;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util3.ScreenUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.BaseDialog;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.chat.helper.HighlightHelper;
import com.velveria.oc.m01.customer.ChatManager;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.m01.yx.chat.PrivateChatActivity;
import com.hyphenate.helpdesk.R;

import java.lang.ref.WeakReference;

public class ShareContactHelper {

	//分享内容dialog
	private BaseDialog shareDialog;

	/**
	 * The holder class is initialised on first access, so the instance is created lazily when
	 * getInstance is first called.
	 */
	public static class SingletonHolder {
		public static final ShareContactHelper INSTANCE = new ShareContactHelper();

		private SingletonHolder() {
		}
	}

	public static ShareContactHelper getInstance() {
		return ShareContactHelper.SingletonHolder.INSTANCE;
	}

	private ShareContactHelper() {

	}


	/**
	 * 分享联系人
	 *
	 * @param userId 用户信息
	 * @param shareMessageBean 分享的内容
	 */
	public void shareContact(WeakReference<Activity> reference,ChatUserInfoRes userId, ShareMessageBean shareMessageBean) {
		//如果分享内容非空，则弹出分享dialog
		if (shareMessageBean != null) {
			// Dialog path: navigation happens only later, if the user presses send.
			showShareDialog(reference,userId, shareMessageBean);
		} else {
			//如果分享内容为空，则直接进行跳转
			openPrivateChat(reference,userId, shareMessageBean);
		}
	}

	/**
	 * 拉起私聊页面
	 *
	 * @param userId 用户信息
	 * @param shareMessageBean 分享的内容
	 */
	private void openPrivateChat(WeakReference<Activity> mActivityWeakReference,ChatUserInfoRes userId, ShareMessageBean shareMessageBean) {
		// A null user or an empty account id ends in an error toast, with no login attempt.
		if (userId != null && !TextUtils.isEmpty(userId.getAccount_id())) {
			if (mActivityWeakReference == null) {
				return;
			}
			Activity activity = mActivityWeakReference.get();
			if (activity == null) {
				return;
			}

			// The activity is taken out of the weak reference here and held by the callback, so it
			// stays reachable until login answers.
			ChatManager.getInstance().login(new ChatManager.ChatCallback() {

				@Override
				public void onSuccess(String username) {
					// The chat opens only after login succeeds, and the calling activity is then
					// finished. On the direct path from shareContact, shareMessageBean is null
					// here.
					PrivateChatActivity.start(activity, userId.getAccount_id(), null, shareMessageBean, false);
					activity.finish();
				}

				@Override
				public void onError(int code, String message) {
					if (activity == null) {
						return;
					}
					// Posted to the UI thread so the toast is shown there; an empty message shows
					// nothing.
					activity.runOnUiThread(() -> {
						if (!TextUtils.isEmpty(message)) {
							ToastUtils.showShortCentered(message);
						}
					});
				}

			});
		} else {
			ToastUtils.showShort(BaseApplication.getInstance().getResources().getString(R.string.hd_user_data_error));
		}
	}

	private void showShareDialog(WeakReference<Activity> reference,ChatUserInfoRes userId, ShareMessageBean shareMessageBean) {

		// Any missing user, reference or live activity returns without showing anything.
		if (shareMessageBean == null && userId == null) {
			return;
		}

		if (reference == null) {
			return;
		}
		if(userId==null){
			return;
		}
		Activity activity = reference.get();
		if (activity == null) {
			return;
		}
		// Build only when no dialog is held; otherwise the existing one is shown again at the end,
		// with its earlier content and listeners.
		if (shareDialog == null) {
			int width = BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_300);
			shareDialog = new BaseDialog(activity, R.style.HdContactShareDialog);
			shareDialog.setCenterLayoutWithWidth(activity, R.layout.hd_share_dialog, width);
			//获取布局的控件
			TextView tv_name = shareDialog.findViewById(R.id.tv_name);
			String nickName=userId.getNickname();
			// toString keeps only the text of the highlighted builder and drops its spans. When no
			// builder comes back, the raw nickname is shown with its markers stripped.
			SpannableStringBuilder nickNameName = HighlightHelper.highlightSpannableBuilder(BaseApplication.getInstance(), R.color.hd_black_2f,nickName );
			if(nickNameName!=null){
				tv_name.setText(nickNameName.toString());
			}else{
				tv_name.setText(HighlightHelper.stripMarkers(nickName));
			}


			ImageView iv_avatar = shareDialog.findViewById(R.id.iv_avatar);
			GlideImageLoader.getInstance().loadTransformed(
				BaseApplication.getInstance(),
				userId.getAvatar(),
				R.drawable.hd_default_avatar,
				iv_avatar);
			TextView tv_content = shareDialog.findViewById(R.id.tv_content);

			// A null title becomes empty so the emoji helper always gets a string.
			String populationTitle=shareMessageBean.getTitle();
			if(populationTitle==null){
				populationTitle="";
			}

			EmojiSpans.setBoldEmojiTextWithWidth(
				BaseApplication.getInstance(),
				"",
				0,
				tv_content,
				populationTitle,
				0,
				50
			);

			TextView tv_from = shareDialog.findViewById(R.id.tv_from);
			String shareContent=shareMessageBean.getContent();
			// Content wins over the author name; with neither, tv_from keeps whatever the layout
			// set.
			if (!TextUtils.isEmpty(shareContent)) {
				EmojiSpans.setBoldEmojiTextWithWidth(
					BaseApplication.getInstance(),
					"",0,
					tv_from,
					shareContent,
					0,
					50
				);
			} else {
				if (!TextUtils.isEmpty(shareMessageBean.getAuthorName())) {
					tv_from.setText(String.format(activity.getResources().getString(R.string.hd_feed), shareMessageBean.getAuthorName()));
				}
			}
			RelativeLayout rl_share_img_one = shareDialog.findViewById(R.id.rl_share_img_one);
			LinearLayout ll_share_content = shareDialog.findViewById(R.id.ll_share_content);
			ImageView iv_share = shareDialog.findViewById(R.id.iv_share);
			ImageView iv_share_one = shareDialog.findViewById(R.id.iv_share_one);
			//订单详情且无标题时，按图片宽高比单独展示图片
			if (shareMessageBean.isOrderDetail()&&TextUtils.isEmpty(shareMessageBean.getTitle())) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Reads only the width and height of the file at the image path, without loading
				// its pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(shareMessageBean.getImgUrl(), options);
				ViewGroup.LayoutParams layoutParams = iv_share_one.getLayoutParams();
				// An image taller than wide gets a 90x160dp portrait box. Anything else, including
				// a square image with equal sides, gets 141x85dp.
				if (options.outWidth < options.outHeight) {
					layoutParams.width = ScreenUtils.dpToPx(BaseApplication.getInstance(), 90.0F);
					layoutParams.height = ScreenUtils.dpToPx(BaseApplication.getInstance(), 160.0F);
				} else {
					layoutParams.width = ScreenUtils.dpToPx(BaseApplication.getInstance(), 141.0F);
					layoutParams.height = ScreenUtils.dpToPx(BaseApplication.getInstance(), 85.0F);
				}
				ll_share_content.setVisibility(View.GONE);
				rl_share_img_one.setVisibility(View.VISIBLE);
				// An empty url shows the launcher icon; otherwise that icon is also the
				// placeholder while loading.
				if (TextUtils.isEmpty(shareMessageBean.getImgUrl())) {
					iv_share_one.setImageResource(R.mipmap.ic_launcher_m01);
				} else {
					GlideImageLoader.getInstance().loadSignedUrl(
						BaseApplication.getInstance(),
						shareMessageBean.getImgUrl(),
						R.mipmap.ic_launcher_m01,
						iv_share_one);
				}
			} else {
				ll_share_content.setVisibility(View.VISIBLE);
				rl_share_img_one.setVisibility(View.GONE);
				if (TextUtils.isEmpty(shareMessageBean.getImgUrl())) {
					iv_share.setImageResource(R.mipmap.ic_launcher_m01);
				} else {
					GlideImageLoader.getInstance().loadSignedUrl(
						BaseApplication.getInstance(),
						shareMessageBean.getImgUrl(),
						R.mipmap.ic_launcher_m01,
						iv_share);
				}
			}
			FrameLayout fl_leave_message = shareDialog.findViewById(R.id.fl_leave_message);
			EditText et_leave_message = shareDialog.findViewById(R.id.et_leave_message);
			et_leave_message.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// From the third line on, the note box is pinned at 52dp; below that it wraps
					// its content, so the dialog stops growing while typing.
					if (et_leave_message.getLineCount() >= 3) {
						int topDimension = DeviceUtils2.dpToPx(52.0F);
						fl_leave_message.getLayoutParams().height = topDimension;
					} else {
						fl_leave_message.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
					}
				}
			});

			TextView tv_cancel = shareDialog.findViewById(R.id.tv_cancel);
			if (tv_cancel != null) {
				tv_cancel.setOnClickListener(view -> onCancelClicked(et_leave_message, view));
			}
			TextView tv_send = shareDialog.findViewById(R.id.tv_send);
			if (tv_send != null) {
				tv_send.setOnClickListener(view -> onSendClicked(shareMessageBean, et_leave_message, reference, userId, view));
			}
			shareDialog.setOnDismissListener(di -> onDialogDismissed(di));
		}
		shareDialog.show();
	}

	private void onCancelClicked(EditText et_leave_message, View view) {
		// Hides the keyboard opened for the note field, then closes the dialog; no chat is opened.
		KeyboardUtils.hideKeyboardFromView(et_leave_message);
		shareDialog.dismiss();
	}
	private void onSendClicked(ShareMessageBean shareMessageBean,EditText et_leave_message, WeakReference<Activity> mActivityWeakReference,ChatUserInfoRes userId, View view) {
		shareDialog.dismiss();
		// The typed note is written into the caller's bean, which then travels to the chat screen.
		shareMessageBean.setLeaveMessage(et_leave_message.getText().toString());
		openPrivateChat(mActivityWeakReference, userId,shareMessageBean);
	}
	private void onDialogDismissed(DialogInterface di) {
		// Dropping the reference lets the next share build a new dialog with the new user and
		// content.
		shareDialog = null;
	}
}
