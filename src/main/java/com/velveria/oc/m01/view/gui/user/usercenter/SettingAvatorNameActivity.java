/*
 * Screen for changing the user's nickname and avatar. A nickname is read from the EditText,
 * stripped of spaces and sent through presenter.updateNickName, and showBankCard then stores it
 * and closes the screen. An avatar comes from the TakePhotoHelper popup or from the Matisse
 * gallery, whose pick is cropped 1:1 and arrives in takeSuccess. The WEIXIN login route goes
 * through onLoginSuccess and showWxInfo, which downloads, rounds and saves the head image. Both
 * routes save one local path in selectedPaths and upload it through UploadManager, and
 * AvatarUploadCallback sends the returned URL back through presenter.updateSex. avatarBitmap and
 * avatarPopup are shared between these callbacks, and showSmsCode and onDestroy clear them up.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.jalsania.load.glide.CornerRadii;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.model.LoginErrorMsg;
import com.jalsania.loginsharelib.model.LoginInfo;
import com.jalsania.loginsharelib.model.OAuthUserInfo;
import com.jalsania.loginsharelib.model.Platform;
import com.jalsania.loginsharelib.model.WeiXinLoginInfo;
import com.jalsania.user.entity.requestbody.UpDateUserInfoReq;
import com.jalsania.user.entity.responsebody.WxInfoRes;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.velnobex.uplode.BaiduUploadManager;
import com.velveria.oc.m01.business.user.ui.usercenter.UserCenterPresenterImpl;
import com.velveria.oc.video.businessutils.BitmapUtils;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.ImageSaver;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.view.base.BaseTakePhotoActivity;
import com.velveria.oc.m01.view.base.TakePhotoHelper;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;

import androidx.annotation.Nullable;

import app.auth.LoginResultListener;
import image.ImageOptions;
import logging3.AppLogger;
import login.LoginListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能描述：修改昵称和头像界面
 */
@Route(path = "/user/settingNameAvatorActivity")
public class SettingAvatorNameActivity extends BaseTakePhotoActivity<UserCenterPresenterImpl>
		implements UserInfoContract.UserInfoView, TakePhotoHelper.CropCancelCallback, LoginResultListener,
		LoginListener {

	/**
	 * Avatar view; a tap on it or on ivPotrait opens the avatar popup. showWxInfo, loadAvatar and
	 * showSmsCode also draw into it.
	 */
	@BindView(R.id.iv_usercenter)
	UniversalView mIvUsercenter;
	@BindView(R.id.tb_usercenter)
	AmToolBar mTbUsercenter;
	@BindView(R.id.et_userName)
	EditText mEdNickNames;
	@BindView(R.id.tv_wx)
	TextView mTvWx;

	@BindView(R.id.tv_nickname)
	TextView tvNickName;
	@BindView(R.id.iv_potrait)
	ImageView ivPotrait;
	@BindView(R.id.rv_nickname)
	RelativeLayout rvNickname;

	private M01PermissionHelper permissionHelper;
	/**
	 * A new popup is built on every avatar tap. The back key and showSmsCode release it, and
	 * onCropCancel reuses it, so each of these checks it for null first.
	 */
	private com.velveria.oc.m01.component.TakePhotoHelper avatarPopup;
	/**
	 * Set only by the image callback in showWxInfo. showSmsCode shows it and posts it, and
	 * onDestroy recycles it.
	 */
	private Bitmap avatarBitmap;
	private String avatarUrl; //当前基础信息界面结果头像
	/**
	 * One request object is shared. loadAvatar sets the placeholder, the path and the corner
	 * loader. showSmsCode later changes only the path and keeps the other settings.
	 */
	private ImageOptions imageRequest = new ImageOptions(3);
	/**
	 * Only recolours the toolbar's right title: enabled when the trimmed text is non-empty,
	 * disabled otherwise. The click handler checks for emptiness again on its own, so the colour
	 * does not block a click.
	 */
	private TextWatcher nickNameWatcher = new TextWatcher() {
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override public void afterTextChanged(Editable s) {
			String trim = s.toString().trim();
			if (!TextUtils.isEmpty(trim)) {
				mTbUsercenter.setRightColor(R.color.base_toolbar_enable);
			} else {
				mTbUsercenter.setRightColor(R.color.base_toolbar_un_enable);
			}
		}
	};

	/**
	 * Rebuilt before each upload so it holds exactly one path, either a cropped image or the saved
	 * WEIXIN head image.
	 */
	public List<String> selectedPaths = new ArrayList<>(); // 选择的图片的本地路径原图
	private String selectionPath; //原生相册选择的文件路径
	/**
	 *  存储第三方相册的已选项
	 */
	private List<Item> selectedItems = new ArrayList<>();

	/**
	 * onActivityResult reacts only to this code, and only when the result is RESULT_OK.
	 */
	public static final int REQUEST_CODE_MATISSE = 8080;

	@Override
	public UserCenterPresenterImpl createPresenter() {
		return new UserCenterPresenterImpl();
	}

	@Override
	public int getLayout() {
		return R.layout.activity_username;
	}

	@Override
	public void initEventAndData() {
		super.initEventAndData();
		// onViewClicked and openMatisse both use this helper, so they depend on initEventAndData
		// having run first.
		permissionHelper = new M01PermissionHelper(this);
	}

	@Override
	public void setStatusBar() {
		StatusBarUtils.setTransparent(this, null);
		StatusBarUtils.setLightMode(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bound views are used right after super.onCreate, so they must be available by then.
		mTbUsercenter.setTitle(R.string.my_name);
		mTbUsercenter.getRightTitle().setVisibility(View.VISIBLE);
		mTbUsercenter.getRightTitle().setText(R.string.complete);
		// An empty trimmed name does nothing. A name equal to the default user name string only
		// shows a toast. Any other name has all spaces removed, inner ones too, so "Ann Lee" is
		// sent as "AnnLee". The default-name check runs before the spaces are removed.
		mTbUsercenter.getRightTitle().setOnClickListener(v -> {
			String namedes = mEdNickNames.getText().toString().trim();
			if (!TextUtils.isEmpty(namedes)) {
				if (namedes.equals(this.getString(R.string.lixiang_user))) {
					ToastUtils.showShort("不能设置为系统默认昵称");
				} else {
					UpDateUserInfoReq req = new UpDateUserInfoReq();
					namedes = namedes.replaceAll(" ", "");
					req.setNickname(namedes);
					presenter.updateNickName(req);
				}
			}
		});
		// The starting avatar path comes from the caller's "photo_user" extra.
		avatarUrl = getIntent().getStringExtra("photo_user");
		loadAvatar(avatarUrl);
		mEdNickNames.addTextChangedListener(nickNameWatcher);
		// Sets the hint text at a fixed 16 dip size.
		setNickHint(getResources().getString(R.string.setting_name), 16);
		// Registers this activity for login and share results; onDestroy clears the listener
		// again.
		LoginShareManager.getInstance().setShareListener(this);
		LoginShareManager.getInstance().setWeiboApi(this);
		// The tv_wx entry is hidden when the WEIXIN app is not installed.
		boolean flag = LoginShareManager.getInstance().getWxApi().isWXAppInstalled();
		if (!flag) {
			mTvWx.setVisibility(View.GONE);
		}
	}

	@Override public void onDestroy() {
		LoginShareManager.getInstance().setShareListener(null);
		super.onDestroy();
		// Frees the bitmap that showWxInfo created, then drops the reference.
		if (avatarBitmap != null) {
			avatarBitmap.recycle();
			avatarBitmap = null;
		}
		LoginShareManager.getInstance().setShareListener(null);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键先关闭正在显示的头像选择弹窗
			if (avatarPopup != null && avatarPopup.getDialog() != null && avatarPopup.getDialog().isShowing()) {
				// Returning true consumes the back press, so a press while the dialog shows only
				// closes it. The activity finishes only on a press with no dialog open.
				avatarPopup.release();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void loadAvatar(String photoUri) {
		// Fills the shared request with the default avatar drawable, the given path and a
		// CornerRadii loader, then lets mIvUsercenter load it.
		imageRequest.setRequestCode(R.drawable.hd_default_avatar);
		imageRequest.setLocalPath(photoUri);
		imageRequest.setDisplayLoader(new CornerRadii());
		mIvUsercenter.preloadImage(imageRequest);
	}

	public void setNickHint(String authenticationOther, int textSize) {
		SpannableString spannableString = new SpannableString(authenticationOther);

		// The span covers the whole string, and the true flag makes the size dip. With 16 the hint
		// is 16 dip, whatever text size the EditText uses. The result is wrapped in an immutable
		// SpannedString before it becomes the hint.
		spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), 0, spannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannedString spanned = new SpannedString(spannableString);
		mEdNickNames.setHint(spanned);
	}

	@OnClick({ R.id.iv_usercenter, R.id.iv_potrait, R.id.tv_wx }) public void onViewClicked(View view) {
		// ClickUtils.isClickAllowed drops taps that come too close together.
		if (ClickUtils.isClickAllowed()) {
			int i = view.getId();
			if (i == R.id.iv_usercenter || i == R.id.iv_potrait) {
				// The keyboard is hidden before the popup appears over the form.
				KeyboardUtils.hideKeyboardFromView(mEdNickNames);
				avatarPopup = new com.velveria.oc.m01.component.TakePhotoHelper(this, new com.velveria.oc.m01.component.TakePhotoHelper.TakePhotoCallback() {
					@Override public void onTakePhotoStart() {
					}

					// Cancelling the popup opens the Matisse gallery instead.
					@Override public void onCancel() {
						openMatisse();
					}
				});
				avatarPopup.openTakePhoto(getTakePhoto());
			} else if (i == R.id.tv_wx) {
				// For tv_wx, the photo permission must be granted before LoginShareManager.logout
				// runs. A denial does nothing.
				permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
					@Override public void onPermissionDenied() {
					}

					@Override public void onPermissionsGranted() {
						LoginShareManager.getInstance().logout();
					}
				});
			}
		}
	}

	/**
	 * Hides the loading state. If a WEIXIN bitmap exists, it shows it and posts it under
	 * "user_img". Then it releases the popup, shows the success toast, and reloads mIvUsercenter
	 * from userCode. That reload takes over from the bitmap set just before.
	 */
	@Override
	public void showSmsCode(String userCode) {
		hideLoading();
		if (avatarBitmap != null) {
			mIvUsercenter.setImageBitmap(avatarBitmap);
			EventBus.getDefault().post(avatarBitmap, "user_img");
		}
		if (avatarPopup != null) {
			avatarPopup.release();
		}
		ToastUtils.showShort(getString(R.string.update_success));
		imageRequest.setLocalPath(userCode);
		mIvUsercenter.preloadImage(imageRequest);
	}

	@Override
	public void showMessage(String introduction) {

	}

	/**
	 * Takes the string as the new nickname, stores it in the user preferences, posts it under
	 * "user_info" and closes the screen.
	 */
	@Override
	public void showBankCard(String bankCard) {
		hideLoading();
		UserManager.getInstance().getUserPreferences().setNickname(bankCard);
		EventBus.getDefault().post(bankCard, "user_info");
		finish();
	}

	@Override
	public void showNickName(String nickName) {

	}

	@Override
	public void showMobile(String region) {

	}

	@Override public void showWxInfo(BaseResponse<WxInfoRes> wxInfoResBaseResponse) {
		// Only a response with code 0 and data is used. A non-zero code shows its message. A null
		// response does nothing, and the loading state is left as it is.
		if (wxInfoResBaseResponse != null && wxInfoResBaseResponse.getCode() == 0
				&& wxInfoResBaseResponse.getData() != null) {
			String headimgurl = wxInfoResBaseResponse.getData().getHeadImgUrl();
			mEdNickNames.setText(wxInfoResBaseResponse.getData().getNickName());
			// The text is set, read back and trimmed, then set again so no outer spaces stay. The
			// cursor then goes to the end of the name.
			String nickname = mEdNickNames.getText().toString().trim();
			mEdNickNames.setText(nickname);
			if (!TextUtils.isEmpty(nickname)) {
				mEdNickNames.setSelection(nickname.length());
			}
			// With no image URL the loading state ends here. Otherwise it ends in onLoadFailed, or
			// later when the upload fails or succeeds.
			if (!TextUtils.isEmpty(headimgurl)) {
				GlideImageLoader.getInstance()
						.loadBitmapWithCallback(M01Application.getInstance3(), headimgurl,
								new RequestListener<Bitmap>() {
									@Override
									public boolean onLoadFailed(@Nullable GlideException e, Object model,
											Target<Bitmap> target, boolean isFirstResource) {
										hideLoading();
										return false;
									}

									@Override
									public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target,
											DataSource dataSource, boolean isFirstResource) {
										if (bitmap != null) {
											// The round copy goes to a fixed file name,
											// wx_head.jpg, under the media path plus "/demoapp".
											// Every WEIXIN import therefore writes to the same
											// path.
											avatarBitmap = BitmapUtils.toRoundBitmap(bitmap);
											String path =
													FileUtils.getMediaPath(SettingAvatorNameActivity.this) + "/demoapp";
											String filePath = path + "/" + "wx_head" + ".jpg";
											ImageSaver.saveBitmap(avatarBitmap, path, filePath);
											// The steps match uploadAvatar: one local path becomes
											// a one-item image list, which is uploaded to
											// BaiduUploadManager.typePublic.
											selectedPaths.clear();
											selectedPaths.add(filePath);
											List<PublishReq.PicBean.ImagesBean> imagesBeans = new ArrayList<>();
											for (int i = 0; i < selectedPaths.size(); i++) {
												String image = selectedPaths.get(i);
												PublishReq.PicBean.ImagesBean imagesBean =
														new PublishReq.PicBean.ImagesBean();
												imagesBean.setLocalurl(image);
												imagesBeans.add(imagesBean);
											}
											UpLoadBean upLoadBean = new UpLoadBean();
											upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(imagesBeans));
											UploadManager.getInstance()
													.uploadImages(upLoadBean, BaiduUploadManager.typePublic, false);
											UploadManager.getInstance()
													.setImgCallBack(
															new SettingAvatorNameActivity.AvatarUploadCallback(
																	SettingAvatorNameActivity.this));
										}
										// Returning false lets Glide also deliver the bitmap to
										// mIvUsercenter, the target.
										return false;
									}
								}, mIvUsercenter);
			} else {
				hideLoading();
			}
		} else if (wxInfoResBaseResponse != null) {
			ToastUtils.showShortCentered(wxInfoResBaseResponse.getMsg());
		}
	}

	@Override
	public void showCountdown(long secondCount) {

	}

	/**
	 * Static and holding only a WeakReference, so a pending upload does not keep the activity
	 * alive. Each callback checks the reference before using it.
	 */
	public static class AvatarUploadCallback implements UploadManager.ImageUploadCallBack {

		private WeakReference<SettingAvatorNameActivity> activityRef;

		public AvatarUploadCallback(SettingAvatorNameActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void onProgress(int progress) {
			AppLogger.debugFormat("上传头像 progress  " + progress);
		}

		@Override public void onImageUploadRequired() {

		}

		@Override
		public void onVideoUploaded(String videoId, String videoPlayUrl) {
			AppLogger.debugFormat("上传头像 onVideoUploadBaiduSucceed imgs " + videoId);
		}

		/**
		 * netUriStr is sent as the avatar in an UpDateUserInfoReq through presenter.updateSex. If
		 * the activity is gone, the result is logged and dropped.
		 */
		@Override
		public void onImagesUploaded(List<UploadImageBean> odvImageInfo, String netUriStr,
				List<String> networkUri, String imageUrls) {
			SettingAvatorNameActivity act = activityRef.get();
			if (act == null) {
				AppLogger.debugFormat("上传头像界面没有了");
				return;
			}
			AppLogger.debugFormat("上传头像 onImgsUploadBaiduSucceed imgs " + netUriStr);
			UpDateUserInfoReq req = new UpDateUserInfoReq();
			req.setAvatar(netUriStr);
			act.presenter.updateSex(req);
		}

		@Override public void onPublishSucceed(BaseResponse<Object> model) {

		}

		@Override
		public void onFail(BaseResponse<Object> response, String error) {
			AppLogger.debugFormat("上传头像 百度云 onFail  ");
			SettingAvatorNameActivity act = activityRef.get();
			if (act != null) {
				// Posts to the UI thread so hideLoading and the toast run there, whatever thread
				// calls onFail.
				act.runOnUiThread(() -> {
					act.hideLoading();
					ToastUtils.showShort("上传头像失败");
				});
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_MATISSE && resultCode == RESULT_OK) {
			// The path list decides whether to go on. The crop then takes the first URI from the
			// parallel URI list.
			List<String> result = Matisse.obtainPathResult(data);
			List<Uri> uriResult = Matisse.obtainResult(data);
			selectedItems = new ArrayList<>();
			selectedItems = Matisse.obtainItemResult(data);
			// 保存文件路径
			selectionPath = data.getStringExtra("extra_result_selection_path_thoto");
			if (result != null && !result.isEmpty()) {
				selectedPaths.clear();
				selectedPaths.addAll(result);
				Uri uri = uriResult.get(0);
				if (getTakePhoto() != null) {
					// A new temp file is the crop target, and its parent folders are created if
					// missing. The cropped image comes back through takeSuccess.
					File file = FileUtils.createTempImageFile(this);
					if (!file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					Uri destinationUri = Uri.fromFile(file);
					try {
						getTakePhoto().onCrop(uri, destinationUri, buildCropOptions());
					} catch (TException e) {
						e.printStackTrace();
						// A TException only shows a failure toast; no upload starts.
						ToastUtils.showShort("图片裁剪失败");
					}
				}
			}
		}
	}

	/**
	 * Forces a 1:1 square crop, with setWithOwnCrop(false) passed to the library.
	 */
	private CropOptions buildCropOptions() {
		return new CropOptions.Builder().setAspectX(1).
				setAspectY(1).setWithOwnCrop(false).create();
	}

	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		if (result != null) {
			TImage image = result.getImage();
			// Only a non-blank compressed path is uploaded; any other result ends silently here.
			if (image != null && !StringUtils2.isBlank(image.getCompressPath())) {
				uploadAvatar(image.getCompressPath());
			}
		}
	}

	@Override public void takeFail(TResult result, String msg) {
		super.takeFail(result, msg);
		// A toast appears only when the failure message mentions ".gif".
		if (!TextUtils.isEmpty(msg) && msg.contains(".gif")) {
			ToastUtils.showShort("暂时不支持gif");
		}
	}

	/**
	 * Cancelling the crop goes back to picking through the same popup. Nothing happens if no popup
	 * has been built yet.
	 */
	@Override public void onCropCancel() {
		if (avatarPopup != null) {
			avatarPopup.pickPhoto(getTakePhoto());
		}
	}

	/**
	 * After the photo permission is granted, opens the gallery for a single image, with camera
	 * capture through the app's file provider. Portrait orientation is enforced, and originals are
	 * allowed up to a maximum size of 10. The result returns to onActivityResult under
	 * REQUEST_CODE_MATISSE.
	 */
	private void openMatisse() {
		permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
			@Override public void onPermissionDenied() {
			}

			@Override public void onPermissionsGranted() {
				Matisse.from(SettingAvatorNameActivity.this)
						.choose(MimeType.ofImage())
						.showSingleMediaType(true)
						.countable(true)
						.capture(true)
						.captureStrategy(
								new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
						.maxSelectable(1)
						.addFilter(new GifSizeFilter(100, 100, 1778384896))
						.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
						.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
						.thumbnailScale(0.85f)
						.imageEngine(new GlideEngine())
						.originalEnable(true)
						.maxOriginalSize(10)
						.autoHideToolbarOnSingleTap(true)
						.forResult(REQUEST_CODE_MATISSE);
			}
		});
	}

	/**
	 * Replaces selectedPaths with the single path, converts it to upload image beans and starts
	 * the upload. A fresh AvatarUploadCallback is then registered to receive the result.
	 */
	private void uploadAvatar(String compressPathStr) {
		AppLogger.debugFormat("上传头像的路径 path " + compressPathStr);
		selectedPaths.clear();
		selectedPaths.add(compressPathStr);
		UpLoadBean upLoadBean = new UpLoadBean();
		List<PublishReq.PicBean.ImagesBean> mImagesBeans = new ArrayList<PublishReq.PicBean.ImagesBean>();
		for (int i = 0; i < selectedPaths.size(); i++) {
			String image = selectedPaths.get(i);
			PublishReq.PicBean.ImagesBean imagesBean = new PublishReq.PicBean.ImagesBean();
			imagesBean.setLocalurl(image);
			mImagesBeans.add(imagesBean);
		}
		upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(mImagesBeans));
		UploadManager.getInstance().uploadImages(upLoadBean, BaiduUploadManager.typePublic, false);
		UploadManager.getInstance().setImgCallBack(new AvatarUploadCallback(this));
	}

	/**
	 * Receives a path over EventBus under the "SYSTEM_SELECT" tag and sends it as the avatar at
	 * once, without the upload step.
	 */
	@Subscriber(tag = "SYSTEM_SELECT")
	public void systemSelect(String path) {
		UpDateUserInfoReq req = new UpDateUserInfoReq();
		req.setAvatar(path);
		presenter.updateSex(req);
	}

	@Override public void onLoginSuccess(LoginInfo loginInfo) {
		// Acts only when the platform flag is WEIXIN and the object is a WeiXinLoginInfo. Its code
		// is then passed to presenter.verifySmsCode.
		if (loginInfo != null && loginInfo.getPlatformFlag() == Platform.WEIXIN.getType()) {
			if (loginInfo instanceof WeiXinLoginInfo) {
				WeiXinLoginInfo weiXinLoginInfo = (WeiXinLoginInfo) loginInfo;
				presenter.verifySmsCode(weiXinLoginInfo.getWeixin_code());
			}
		}
	}

	@Override public void onLoginError(LoginErrorMsg errorMsg) {
		// An error and a cancel both show a centred toast and end the loading state.
		ToastUtils.showShortCenteredRes(R.string.wx_error);
		hideLoading();
	}

	@Override public void onLoginCancel() {
		ToastUtils.showShortCenteredRes(R.string.wx_cancel);
		hideLoading();
	}

	@Override public void onLogin(OAuthUserInfo userInfo) {

	}
}
