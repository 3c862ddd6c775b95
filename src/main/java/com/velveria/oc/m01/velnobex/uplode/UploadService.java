package com.velveria.oc.m01.velnobex.uplode;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.oc.m01.velnobex.bean.Ois3Response;
import com.velveria.oc.m01.velnobex.request.StsApiProvider;

import rx.Observable;

/**
 * Upload credentials of the object storage: a write certificate (STS) for one of the app's folders,
 * and the folder the certificate lets the holder write into.
 */
public class UploadService {

    /** How long a write certificate stays valid, in seconds. */
    private static final int CERTIFICATE_SECONDS = 3600;

    private static final UploadService INSTANCE = new UploadService();

    public static UploadService getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the storage service for a write certificate of the given storage type for the app folder
     * (e.g. type 2 and "lixiangzhizao_app_log" for the log uploads).
     */
    public Observable<BaseResponse<Ois3Response>> requestUploadCertificate(int type, String appFolder) {
        return StsApiProvider.getInstance().getStsApi().getOssWriteSts(appFolder, String.valueOf(type), CERTIFICATE_SECONDS);
    }

    /** The folder the certificate writes into, without a trailing "/": its folder prefix, else its path. */
    public String getUploadDir(Ois3Response certificate) {
        String dir = TextUtils.isEmpty(certificate.getFolderPrefix()) ? certificate.getPath() : certificate.getFolderPrefix();
        dir = dir == null ? "" : dir;
        while (dir.endsWith("/")) {
            dir = dir.substring(0, dir.length() - 1);
        }
        return dir;
    }
}
