/*
 * Fetches temporary read credentials for object storage and keeps them for image loading, and
 * reads expiry times out of signed addresses. requestOss calls the credential API on an IO thread
 * and handles the reply on the Android main thread. On success it hands a copy of the credentials
 * to OssUrlSigner, stores the raw response here and then notifies the callback, in that order.
 * getExpireTime is independent of that state and only parses the string it is given.
 */
package com.jalsania.load.glide;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.load.model.GlideOssRes;
import com.velveria.oc.m01.velnobex.bean.OssRes;
import com.velveria.oc.m01.velnobex.request.StsApiProvider;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import logging3.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OssTokenManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile plus the second null check inside the lock in getInstance ensure that concurrent
     * first calls create a single instance and that others see it fully built.
     */
    private static volatile OssTokenManager instance = null;

    private OssTokenManager() {
    }

    public static OssTokenManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5019099, new Class[0], OssTokenManager.class);
        if (proxy.isSupported) {
            return (OssTokenManager) proxy.result;
        }
        if (instance == null) {
            synchronized (OssTokenManager.class) {
                if (instance == null) {
                    instance = new OssTokenManager();
                }
            }
        }

        return instance;
    }

    /**
     * Null until setOssRes is called or requestOss receives a successful reply.
     */
    private OssRes ossRes;

    public OssRes getOssRes() {
        return ossRes;
    }

    public void setOssRes(OssRes ossRes) {
        this.ossRes = ossRes;
    }

    /**
     * 从 URL 的 authorization 参数中取出签名时间（UTC）与有效秒数，返回过期时间（毫秒），解析失败返回 0。
     */
    public long getExpireTime(String urlToken) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlToken}, this, changeQuickRedirect, false, 5019100, new Class[]{String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // The substring keeps everything from the parameter name to the end of the address,
        // including any later parameters.
        int index = urlToken.indexOf("authorization=");
        if (index != -1) {
            String substring = urlToken.substring(index);
            try {
                String decoded = URLDecoder.decode(substring, "UTF-8");
                // After URL decoding, the parts are split on "/": the third part must be the
                // signing time and the fourth the validity in seconds. Fewer parts throw
                // ArrayIndexOutOfBoundsException, which is caught below.
                String[] parts = decoded.split("/");
                String utcTime = parts[2];
                String timestamp = parts[3];
                AppLogger.debugFormat("utcTime=" + utcTime + " timestamp=" + timestamp);
                // The literal Z in the pattern does not set a zone, so UTC is set explicitly;
                // otherwise the time would be read in the device's zone.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = format.parse(utcTime);
                if (date != null) {
                    // Seconds are turned into milliseconds and added: a fourth part of "1800" puts
                    // the expiry 1,800,000 ms after the signing time. A non-numeric part throws
                    // NumberFormatException, an IllegalArgumentException caught below.
                    long endTime = date.getTime() + Long.parseLong(timestamp) * 1000L;
                    AppLogger.debugFormat("endTime=" + endTime);
                    return endTime;
                }
            } catch (UnsupportedEncodingException | ParseException | IllegalArgumentException
                    | ArrayIndexOutOfBoundsException e) {
                AppLogger.debugFormat("Exception=" + e);
            }
        }

        // A return of 0 means there was no authorization parameter, or it could not be decoded
        // or parsed.
        return 0;
    }

    public void requestOss(OssCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5019101, new Class[]{OssCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers both handlers,
        // and so the callback, on the Android main thread.
        StsApiProvider.getInstance().getStsApi().getOssReadSts("YOUR_APP_ID", "1", 36000).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<OssRes>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAmFailed(BaseResponse<OssRes> bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5019098, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onFailure();
            }

            @Override
            public void onAmSucceed(BaseResponse<OssRes> bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5019097, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a non-null response with code 0 counts as success; anything else reports
                // failure and stores nothing.
                if (bean == null || bean.getCode() != 0) {
                    callback.onFailure();
                    return;
                }
                // The credential fields are copied into a new GlideOssRes for the signer before
                // this manager keeps the raw response, so both hold the same credentials by the
                // time onSuccess runs.
                OssRes ossRes = bean.getData();
                GlideOssRes glideOssRes = new GlideOssRes();
                glideOssRes.setAccessKeyId(ossRes.getAccessKeyId());
                glideOssRes.setAccessKeySecret(ossRes.getAccessKeySecret());
                glideOssRes.setBucketName(ossRes.getBucketName());
                glideOssRes.setEndpoint(ossRes.getEndpoint());
                glideOssRes.setSecurityToken(ossRes.getSecurityToken());
                OssUrlSigner.getInstance().setOssRes(glideOssRes);

                setOssRes(ossRes);

                callback.onSuccess();
            }
        });
    }

    /**
     * onAmSucceed calls exactly one of these two methods per response, on the main thread.
     */
    public interface OssCallback {
        void onSuccess();

        void onFailure();
    }
}
