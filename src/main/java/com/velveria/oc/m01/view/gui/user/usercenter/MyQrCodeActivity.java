/*
 * Shows the signed-in user's QR code, which encodes a download address with query parameters for a
 * scan type, a random scan code and the user's code. initEventAndData builds that string into
 * qrContent first. It then draws the code at once with the bundled logo or, when the avatar value
 * holds an http address, waits for Glide to load the avatar and uses the scaled avatar as the
 * logo. The Glide callbacks read qrContent and reach scaleLogo through the two static helpers at
 * the end of the class.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

import com.velveria.oc.m01.common.util.QrCodeUtils;

@Route(path = "/user/myqrcode")
public class MyQrCodeActivity extends SimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String SCAN_CODE_PARAM = "scanCode=";
    private static final String SCAN_TYPE_PARAM = "scanType=";
    private static final String USER_CODE_PARAM = "chjCode=";
    /**
     * Sent as scanType in every generated code; the parameter names above are joined to their
     * values by plain concatenation, with no URL encoding.
     */
    private static final int SCAN_TYPE = 16;
    private static final String DOWNLOAD_URL = "https://www.carmaker.example/download";
    /**
     * 扫码端随机生成的扫码码
     */
    private int scanCode;
    /**
     * 二维码字串
     */
    private String qrContent;


    /**
     * These fields are assigned by MyQrCodeActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.am_my_qr)
    AmToolBar mAmMyQr;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.tv_qr_tips1)
    TextView mTvQrTips1;
    @BindView(R.id.tv_qr_tips2)
    TextView mTvQrTips2;
    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);


    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    public void initEventAndData() {
        if ( PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 5010371, new Class[0], Void.TYPE ).isSupported ) {
            return;
        }
        mAmMyQr.setTitle(getString(R.string.my_qr_code));

        // Only the back button acts, closing the screen; the two right-side callbacks are left
        // empty.
        mAmMyQr.setNavOnClickListener(new com.prilania.android.view.AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if ( PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 5010367, new Class[0], Void.TYPE ).isSupported ) {
                    return;
                }
                finish();
            }

            @Override
            public void onRightImage2Click() {

            }

            @Override
            public void onRightClick() {

            }



        });

        // getUserInfo is dereferenced without a check, so a null user info throws here before any
        // code is drawn.
        String userCode = UserManager.getInstance().getUserInfo().getUserCode();

        // nextInt(255) yields 0 to 254, so scanCode lies in 4096..4350; for example a draw of 4
        // gives 4100.
        scanCode = new Random().nextInt(255) + 4096;

        // With scanCode 4100 and user code U1, the content is DOWNLOAD_URL followed by
        // ?scanType=16&scanCode=4100&chjCode=U1; a null user code is appended as the text null.
        qrContent = DOWNLOAD_URL + "?" + SCAN_TYPE_PARAM + SCAN_TYPE + "&" + SCAN_CODE_PARAM + scanCode + "&" + USER_CODE_PARAM + userCode;
        String imgUrl = UserManager.getInstance().getUserInfo().getAvatar();

        Bitmap logo = null;
        // Only a non-empty avatar value that contains http is loaded through Glide; anything else
        // goes straight to the bundled logo.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("http")){
            // Glide loads asynchronously, so on this branch mIvQr stays empty until
            // onResourceReady or onLoadFailed runs.
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new CustomTarget<Bitmap>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if ( PatchProxy.proxy( new Object[]{resource, transition}, this, changeQuickRedirect, false, 5010368, new Class[]{Bitmap.class, Transition.class}, Void.TYPE ).isSupported ) {
                                return;
                            }

                            // The code is drawn at 560 dp converted to pixels, while the avatar is
                            // scaled against 560 as given, so it fits inside 112 by 112 before
                            // createQrCode receives it.
                            Bitmap bitmap = QrCodeUtils.createQrCode(getQrContent(MyQrCodeActivity.this), DensityUtils.dp2px(560.0F), DensityUtils.dp2px(560.0F), scaleLogoOf(MyQrCodeActivity.this, resource, 560, 560));
                            mIvQr.setImageBitmap(bitmap);

                        }

                        @Override
                        public void onLoadCleared(@org.jetbrains.annotations.Nullable @Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if ( PatchProxy.proxy( new Object[]{errorDrawable}, this, changeQuickRedirect, false, 5010369, new Class[]{Drawable.class}, Void.TYPE ).isSupported ) {
                                return;
                            }
                            //设置用户头像失败则使用公司logo
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_logo);
                            // The fallback logo is passed at its decoded size, the same as in the
                            // else branch below.
                            Bitmap bitmap = QrCodeUtils.createQrCode(getQrContent(MyQrCodeActivity.this), DensityUtils.dp2px(560.0F), DensityUtils.dp2px(560.0F), logo);
                            mIvQr.setImageBitmap(bitmap);
                        }
                    });
        } else {
            // The decoded logo is stored in the local logo variable and the code is drawn on the
            // main thread before initEventAndData returns.
            logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_logo);
            Bitmap bitmap = QrCodeUtils.createQrCode(qrContent, DensityUtils.dp2px(560.0F), DensityUtils.dp2px(560.0F), logo);
            mIvQr.setImageBitmap(bitmap);
        }



    }


    /**
     * Fits the logo into a box one fifth of the QR size in each direction: for 560 by 560 and a
     * 200 by 100 logo, sx is 0.56 and sy is 1.12, so a scale of 0.56 gives 112 by 56. A null logo
     * returns null, and a supported proxy result is returned as given.
     */
    private Bitmap scaleLogo(Bitmap logo, int qrWidth, int qrHeight) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{logo, new Integer(qrWidth), new Integer(qrHeight)}, this, changeQuickRedirect, false, 5010372, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class );
        if ( result.isSupported ) {
            return (Bitmap) result.result;
        } else if (logo == null) {
            return null;
        } else {
            Matrix m = new Matrix();
            float sx = (((float) (qrWidth * 1)) / 5.0f) / ((float) logo.getWidth());
            float sy = (((float) (qrHeight * 1)) / 5.0f) / ((float) logo.getHeight());
            // uniform scale so the logo fits into a fifth of the QR code
            float scale = Math.min(sx, sy);
            m.postScale(scale, scale);
            // The full source area is copied through the matrix, and filter true asks for smoothed
            // pixels while scaling.
            return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, true);
    }

    }

    /**
     * Reads qrContent at call time; initEventAndData sets it before starting the Glide load, so
     * the callback always sees the current string.
     */
    static String getQrContent(MyQrCodeActivity activity) {
        return activity.qrContent;
    }

    /**
     * Gives the Glide callback a way to call the private scaleLogo, passing its arguments through
     * unchanged.
     */
    static Bitmap scaleLogoOf(MyQrCodeActivity activity, Bitmap logo, int qrWidth, int qrHeight) {
        return activity.scaleLogo(logo, qrWidth, qrHeight);
    }
}
