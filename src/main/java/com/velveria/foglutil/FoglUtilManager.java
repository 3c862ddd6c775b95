/*
 * Wraps the certificate and key manager singletons behind one entry point. init validates the
 * device and account IDs, records the account ID, passes a debug flag to native code, initialises
 * the certificate manager and then the key manager, and marks the facade ready. Most later calls
 * check that ready flag and their arguments. They then prefix key aliases with the account ID
 * before delegating to KeyManager, or pass certificate names unchanged to CertManager. Raw-key
 * verification, public-key extraction, encryption, decryption, HKDF and setLogger skip the ready
 * check and call JNIWrapper or utility code directly.
 */
package com.velveria.foglutil;

import android.content.Context;

import certs.CertManager;
import certs.CertUtil;

import com.velveria.foglutil.callback.CertCallBack;
import com.velveria.foglutil.callback.GetBasicHeadersCallback;
import com.velveria.foglutil.log.IFoglLogger;
import com.velveria.foglutil.utils.FoglUtils;

import logging.LogUtil2;

import keys.KeyManager;

public class FoglUtilManager {

    private static final String TAG = "FoglUtilManager";

    private volatile static FoglUtilManager instance;

    /**
     * Both managers are process-wide singletons fetched when the facade is constructed, so init
     * and every delegating method work on the same instances.
     */
    private CertManager mCerMgr = CertManager.getInstance();
    private KeyManager mKeyManager = KeyManager.getInstance();

    /**
     * Set from openId in init and used to namespace key aliases as account + "." + alias. For
     * example, with openId "u1" the alias "door" reaches KeyManager as "u1.door". Deleting or
     * reading a key under a different account ID therefore addresses a different entry.
     */
    private String mAccountId;

    /**
     * Set only by init: true after a successful init, false again after a failed one.
     */
    private boolean isInited = false;

    private FoglUtilManager(){
    }

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a partly
     * constructed instance, and the lock is only taken while the instance is still null.
     */
    public static FoglUtilManager getInstance() {
        if(instance == null){
            synchronized (FoglUtilManager.class){
                if(instance == null){
                    instance = new FoglUtilManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化FoglUtil
     *
     * @param context
     * @param deviceId 设备ID
     * @param openId 用户ID，作为账户ID
     * @param isDebug 是不是调试环境
     * @param callback 接口回调，在进行网络请求要获取一些Header
     * @return error code @see FoglConstants
     */
    public int init(Context context, String deviceId, String openId, boolean isDebug, GetBasicHeadersCallback callback) {
        // Rejected arguments return INVALID_ARGS before any field changes, so the account ID and
        // ready flag from an earlier successful init stay in effect.
        if(FoglUtils.isEmptyString(deviceId) || FoglUtils.isEmptyString(openId)  || callback == null){
            LogUtil2.error(TAG,"invalid args!");
            return FoglConstants.INVALID_ARGS;
        }
        //设置账户ID与运行环境
        mAccountId = openId;
        // Native code receives "0" in a debug environment and "1" otherwise. This happens before
        // the certificate manager is initialised.
        JNIWrapper.of9bac8ee89a7db332db3f55dc801d073(isDebug ? "0" : "1");
        int resultCode = FoglConstants.NO_ERROR;
        // If either manager is null, nothing is initialised and NO_ERROR is returned with isInited
        // left as it was.
        if(mCerMgr != null && mKeyManager != null ) {
            resultCode = mCerMgr.init(context, deviceId, openId, isDebug, callback);
            // A certificate manager failure clears the ready flag, so every init-checked method
            // rejects calls until a later init succeeds. Note that mAccountId already holds the
            // new openId at this point.
            if (resultCode != FoglConstants.NO_ERROR) {
                LogUtil2.error(TAG, "fogl init failed: " + resultCode);
                isInited = false;
                return resultCode;
            }
            // The key manager is initialised only after the certificate manager succeeded, and
            // prepare then start run in that order before the facade is marked ready.
            mKeyManager.init(context, mAccountId);
            mCerMgr.prepare();
            mCerMgr.start();
            isInited = true;
            LogUtil2.info(TAG,"fogl init success.");
        }
        return resultCode;
    }


    /**
     * 创建或者获取密钥
     *@param alias 密钥标记符
     *@param keyType 创建密钥所用的算法，如KEY_TYPE_ECC_256
     *@param purpose 密钥的用途，如 KEY_PURPOSE_KEYAGREEMENT or KEY_PURPOSE_SIGN_VERIFY_KEYAGREEMENT
     *
     *@return 失败返回null
     *
     */
    public byte[] generateKeyForAlias(String alias, int keyType, int purpose) {
        // Each branch either returns the delegate's result directly or records a message; the
        // single log call below reports it and null is returned.
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(alias)) {
            errorMsg = "invalid args!";
        } else {
            // Key material is requested under the account-prefixed alias, so the same alias under
            // two accounts names two keys.
            return mKeyManager.generateKey(mAccountId + "." + alias, keyType, purpose);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }


    /**
     * 通过ECDH产生协商密钥，返回密钥
     * @param alias 密钥标记符
     * @param remotePublicKey 远端公钥 数据格式 DER 或 Raw 64字节
     * @param keyAgreementAlgorithm 算法类型 ALGORITHM_ECDH or ALGORITHM_ECDSA_SHA256
     *@return 失败返回null
     */
    public byte[] keyAgreementWithAlias(String alias, byte[] remotePublicKey, int keyAgreementAlgorithm ) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(alias) || FoglUtils.isEmptyByteArray(remotePublicKey)) {
            errorMsg = "invalid args!";
        } else {
            // ECDH 且公钥为 64 字节时不需要检查公钥
            boolean needCheckPub = keyAgreementAlgorithm == FoglConstants.ALGORITHM_ECDH && remotePublicKey.length == 64 ? false : true;
            return mKeyManager.keyAgreement(mAccountId + "." + alias,remotePublicKey, keyAgreementAlgorithm , needCheckPub);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }

    /**
     * 用证书对应的密钥产生协商密钥，返回密钥
     *@param certName 证书名称
     *@param remotePublicKey 远端公钥 数据格式 DER 或 Raw 64字节
     *@param keyAgreementAlgorithm 算法类型 ALGORITHM_ECDH or ALGORITHM_ECDSA_SHA256
     *
     *@return 失败返回null
     */
    public byte[] keyAgreementWithCertName(String certName, byte[] remotePublicKey, int keyAgreementAlgorithm) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(certName) || FoglUtils.isEmptyByteArray(remotePublicKey)) {
            errorMsg = "invalid args!";
        } else {
            // Certificate names are passed without the account prefix, unlike the alias-based
            // methods.
            return mCerMgr.keyAgreement(certName, remotePublicKey, keyAgreementAlgorithm);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }

    /**
     * 用密钥签名，返回签名结果
     *@param alias 密钥标记符
     *@param data 数据
     *@param signAlgorithm 签名算法 如ALGORITHM_ECDSA_SHA256
     *
     *@return 失败返回null
     */
    public byte[] signWithAlias(String alias, byte[] data, int signAlgorithm) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(alias) || FoglUtils.isEmptyByteArray(data)) {
            errorMsg = "invalid args!";
        } else {
            return mKeyManager.sign(mAccountId + "." + alias, data, signAlgorithm, false);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }



    /**
     * 用证书签名，返回签名结果
     *@param  certName  证书名称
     *@param data 数据
     *@param signAlgorithm 签名算法 如ALGORITHM_ECDSA_SHA256
     *
     *@return 失败返回null
     */
    public byte[] signWithCertName(String certName, byte[] data, int signAlgorithm) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(certName) || FoglUtils.isEmptyByteArray(data)) {
            errorMsg = "invalid args!";
        } else {
            return mCerMgr.sign(certName,data,signAlgorithm);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }


    /**
     * 通过证书验签
     * @param cert 证书
     * @param data 数据
     * @param signed  签名
     * @param isNeedCheckRevoked 是否检查证书吊销
     *  @return 验签成功返回true 反之false
     */
    public boolean verifyWithCert(String cert, byte[] data, byte[] signed, boolean isNeedCheckRevoked) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(cert) || FoglUtils.isEmptyByteArray(data) || FoglUtils.isEmptyByteArray(signed)) {
            errorMsg = "invalid args!";
        } else {
            return mCerMgr.verify(cert,data,signed,isNeedCheckRevoked);
        }
        LogUtil2.error(TAG,errorMsg);
        return false;

    }

    /**
     * 通过公钥验签
     * @param publicKey 公钥
     * @param data 数据
     * @param signature  签名
     * @param signAlgorithm 算法类型 如ALGORITHM_ECDSA_SHA256
     *  @return 验签成功返回true 反之false
     */
    public boolean verifyWithPub(byte[] publicKey, byte[] data, byte[] signature , int signAlgorithm) {
        String errorMsg = null;
        // All three arrays go through one emptiness check. No init is required, so this works
        // before init has run.
        if(FoglUtils.isEmptyByteArray(publicKey, data, signature)) {
            errorMsg = "invalid args!";
        } else {
            try{
                // Any Throwable from the native call, including errors, is caught and turned into
                // a logged false result.
                return com.velveria.foglutil.JNIWrapper.b5f9e0a8b7a7994f9ca06c55(publicKey,data,signature,signAlgorithm);
            } catch(Throwable e){
                errorMsg = LogUtil2.buildErrorMessage("verifyWithPub error",e);
            }
        }
        LogUtil2.error(TAG,errorMsg);
        return false;
    }

    /**
     * 从证书中获取公钥
     * @param cert 证书
     * @return 公钥(RAW格式)
     */
    public byte[] getPublicKeyFromCert(String cert){
        if(FoglUtils.isEmptyString(cert)){
            LogUtil2.error(TAG,"invalid args!");
            return null;
        } else {
            // CertUtil supplies the public key, and der2Raw converts it using the ECC public-key
            // data type, so the caller receives the raw form. This path needs no init and performs
            // no ready check.
            return FoglUtils.der2Raw(CertUtil.getPublicKey(cert), FoglConstants.DATA_TYPE_ECC_PUB);
        }
    }


    /**
     * 获取车控服务证书，结果通过回调返回
     * @param serviceName 服务名
     * @param token 申请证书的Token
     * @param vin 车辆VIN
     * @param roleId 手机角色
     * @param isForceUpdate 是否强制更新
     * @param callBack 结果回调
     */
    public void getVehicleServiceCert(String serviceName, String token, String vin,int roleId, boolean isForceUpdate, CertCallBack callBack) {

        // When not initialised, the callback still receives the name it would have had
        // (serviceName + "." + vin), APPLY_CERT_FAILED_FOR_NOT_INIT_SDK and null. A null callback
        // is allowed on this path only.
        if (!isInited) {
            LogUtil2.error(TAG, "you need init FoglUtilManager first!");
            if (callBack != null) {
                callBack.call(serviceName + "." + vin, FoglConstants.APPLY_CERT_FAILED_FOR_NOT_INIT_SDK, null);
            }
            return;
        }
        // Invalid arguments are only logged; the callback is not called and the method returns.
        if (FoglUtils.isEmptyString(serviceName) || FoglUtils.isEmptyString(token) || FoglUtils.isEmptyString(vin)
                || callBack == null) {
            LogUtil2.error(TAG, "invalid args!");
            return;
        }
        // For example, serviceName "csnVct" and vin "V1" give the certificate name "csnVct.V1",
        // with no account prefix.
        String certName = serviceName + "." + vin;
        // The purpose is fixed to CERT_FOR_VEHICLE. The outcome reaches the caller only through
        // callBack, as applyCert returns nothing here.
        mCerMgr.applyCert(serviceName, certName, token, vin,roleId, FoglConstants.CERT_FOR_VEHICLE, isForceUpdate, callBack);
    }


    /**
     * 校验证书是否有效
     * @param cert 证书
     * @param isNeedCheckRevoked 是否检查证书吊销
     * @return 有效返回true 反之false
     */
    public boolean isValidCert(String cert, boolean isNeedCheckRevoked) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(cert)) {
            errorMsg = "invalid args!";
        } else {
            // The check uses the static CertUtil and no manager state, yet still sits behind the
            // ready flag.
            return CertUtil.isValidCert(cert, isNeedCheckRevoked);
        }
        LogUtil2.error(TAG,errorMsg);
        return false;
    }


    /**
     * 根据名字获取证书的序列号
     * @param certName 证书名或者密钥Alias
     * @return 失败返回null
     */
    public String getCertSnByCertName(String certName) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if ( FoglUtils.isEmptyString(certName)) {
            errorMsg = "invalid args!";
        } else {
            // The name is passed unprefixed, so a key alias given here must already be in the form
            // CertManager stores.
            return mCerMgr.getCertSn(certName);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }


    /**
     * 根据alias获取密钥对应的公钥数据
     *@param alias 密钥标记符
     *@return 失败返回null
     */
    public byte[] getPublicKeyForAlias(String alias) {
        String errorMsg = null;
        if(!isInited ) {
            errorMsg = "you need init FoglUtilManager first!";
        } else if (FoglUtils.isEmptyString(alias)) {
            errorMsg = "invalid args!";
        } else {
            return mKeyManager.getPublicKey(mAccountId + "." + alias);
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }

    /**
     *
     * 删除alias对应密钥
     *@param alias
     */
    public void deleteKeyAlias(String alias) {
        // An empty alias returns silently without logging, unlike deleteCertName, which logs it.
        if(!isInited ) {
            LogUtil2.error(TAG,"you need init FoglUtilManager first!");
            return ;
        } else if (FoglUtils.isEmptyString(alias)) {
            return ;
        }
        mKeyManager.deleteKey(mAccountId + "." + alias);
    }


    /**
     * 根据名字删除证书
     *@param certName 证书名或者密钥Alias
     */
    public void deleteCertName(String certName) {
        if(!isInited ) {
            LogUtil2.error(TAG,"you need init FoglUtilManager first!");
            return ;
        } else if ( FoglUtils.isEmptyString(certName)) {
            LogUtil2.error(TAG,"invalid args!");
            return ;
        }
        mCerMgr.deleteCert(certName);
    }

    /**
     * 删除当前账户所有证书与密钥
     */
    public void deleteAccountAllCertAndKey() {
        if(!isInited ) {
            LogUtil2.error(TAG,"you need init FoglUtilManager first!");
            return ;
        }
        // No account argument is passed; which certificates and keys are removed is decided inside
        // CertManager, which received the account ID in init.
        mCerMgr.deleteAllCertAndKey();
    }



    /**
     * 对数据进行加密
     *@param plaintext
     *
     *@return 失败返回null
     */
    public String encrypt(byte[] plaintext) {
        String errorMsg = null;
        if(FoglUtils.isEmptyByteArray(plaintext)) {
            errorMsg = "invalid args!";
        } else {
            try {
                // Encryption returns a String and decrypt below takes a String, so ciphertext from
                // this method is meant to be fed back to decrypt. Native failures become a logged
                // null, and no init is required.
                return com.velveria.foglutil.JNIWrapper.cbcc33bb8a7cb2eee983981fa60d(plaintext);
            } catch(Throwable e){
                errorMsg = LogUtil2.buildErrorMessage("encrypt error",e);
            }
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }

    /**
     * 对数据进行解密
     *@param cipher
     *
     *@return 失败返回null
     */
    public byte[] decrypt(String cipher) {
        String errorMsg = null;
        if(FoglUtils.isEmptyString(cipher)) {
            errorMsg = "invalid args!";
        } else {
            try {
                return com.velveria.foglutil.JNIWrapper.e18b1ef201c7173db519c22220d9ac(cipher);
            } catch(Throwable e) {
                errorMsg = LogUtil2.buildErrorMessage("decrypt error",e);
            }
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }

    /**
     * HKDF算法
     * @param ikm 输入密钥材料
     * @param salt 盐值
     * @param info 附加密钥信息
     * @param outputLength 输出size
     * @param hashAlgorithm 算法 如 HKDF_SHA256
     * @return 失败返回null
     */
    public byte[] hkdf(byte[] ikm, byte[] salt, byte[] info, int outputLength, int hashAlgorithm) {
        String errorMsg = null;
        // Only ikm and outputLength are validated. salt and info may be null or empty and are
        // passed on as given, and an outputLength of 0 or less is rejected.
        if(FoglUtils.isEmptyByteArray(ikm) || (outputLength <= 0)) {
            errorMsg = "invalid args!";
        } else {
            try {
                return com.velveria.foglutil.JNIWrapper.bf341fc395abb5845cf0c7cb096b(ikm, salt, info, outputLength, hashAlgorithm);
            } catch(Throwable e) {
                errorMsg = LogUtil2.buildErrorMessage("hkdf error",e);
            }
        }
        LogUtil2.error(TAG,errorMsg);
        return null;
    }


    /**
     * 设置Log实现
     * @param logger
     */
    public void setLogger(IFoglLogger logger) {
        // Logger replacement goes through the LogUtil2 singleton and needs no init, so calling it
        // first lets the supplied logger receive init's own messages.
        LogUtil2.getInstance().setLogger(logger);
    }

}
