package com.velveria.foglutil;

/**
 * Codes are only meaningful within their own group, because values repeat across groups. 0 is
 * KEY_TYPE_ECC_256, KEY_NOT_EXISTS, ALGORITHM_ECDSA_SHA256, CERT_NOT_EXISTS and HKDF_SHA256 at
 * once. 100 is KEY_PURPOSE_KEYAGREEMENT, DATA_TYPE_ECC_PUB and APPLY_CERT_FAILED_FOR_NETWORK.
 * Success is NO_ERROR = 1, not 0, so results must be compared against NO_ERROR. Among the
 * apply-cert codes, 200, 400, 401 and 403 equal the matching HTTP statuses; 100 to 104, 201 and
 * 600 are local values. The update thresholds are milliseconds built from 86400000 ms per day with
 * 365-day years. For example, 30 days is 2,592,000,000 ms and 3 years is 94,608,000,000 ms. Both
 * exceed int range, so the L suffix is required to keep the multiplication in long arithmetic.
 * GCM_TAG_LENGTH is 128, which is 16 bytes when read as bits.
 */
public class FoglConstants {

    //使用哪种算法进行密钥创建 ECC_256
    public static final int KEY_TYPE_ECC_256 = 0;

    //密钥用途 KEY_AGREEMENT
    public static final int KEY_PURPOSE_KEYAGREEMENT = 100;
    //密钥用途 SIGN_VERIFY
    public static final int KEY_PURPOSE_SIGN_VERIFY = 101;
    //密钥用途 SIGN_VERIFY_KEYAGREEMENT
    public static final int KEY_PURPOSE_SIGN_VERIFY_KEYAGREEMENT = 102;


    //密钥机制 硬件SE
    public static final int KEY_BY_SE = 1;
    //密钥机制 软件OpenSSL
    public static final int KEY_BY_OPENSSL = 2;


    //手机角色 车辆拥有者
    public static final int ROLE_OWNER = 11;
    //手机角色 车辆驾驶员
    public static final int ROLE_DRIVER = 12;
    //手机角色 车辆试乘试驾员
    public static final int ROLE_TEST_DRIVER = 13;
    //手机角色 车控分享
    public static final int ROLE_CONTROL_SHARE = 15;
    //手机角色  保养专员
    public static final int ROLE_MAINTENANCE_SPECIALIST = 16;

    //error code 无错误
    public static final int NO_ERROR = 1;
    //error code 参数非法
    public static final int INVALID_ARGS = 2;
    //error code 系统错误
    public static final int GEN_KEY_ERROR = 3;


    //密钥没有创建过
    public static final int KEY_NOT_EXISTS = 0;


    //算法类型 ECDSA_SHA256
    public static final int ALGORITHM_ECDSA_SHA256 = 0;
    //算法类型 ECDH
    public static final int ALGORITHM_ECDH = 1;

    //算法类型 SHA1
    public static final int ALGORITHM_SHA1 = 2;
    //算法类型 SHA256
    public static final int ALGORITHM_SHA256 = 3;


    //公钥数据类型 ECC_PUB
    public static final int DATA_TYPE_ECC_PUB = 100;
    //数据类型 ECC_SIGN
    public static final int DATA_TYPE_ECC_SIGN = 101;

    //摘要算法
    public static final String DIGEST = "SHA-256";

    //证书主题Key 通用名称
    public static final String CN = "CN";

    //证书主题Key 部门
    public static final String OU = "OU";

    //默认的账户ID
    public static final String DEFAULT_ACCOUNT_ID = "default";


    //证书不存在
    public static final int CERT_NOT_EXISTS = 0;

    //证书过期
    public static final int CERT_EXPIRE = 1;

    //证书需要更新
    public static final int CERT_NEED_UPDATE = 2;

    //证书不需要更新
    public static final int CERT_NOT_NEED_UPDATE = 3;

    //申请证书或者更新证书过程发生网络异常
    public static final int APPLY_CERT_FAILED_FOR_NETWORK = 100;

    //SDK版本不支持
    public static final int APPLY_CERT_FAILED_FOR_SDK_NOT_SUPPORT = 101;

    //Token 格式有问题
    public static final int APPLY_CERT_FAILED_FOR_INVALID_TOKEN_FORMAT = 102;

    //没有初始化SDK
    public static final int APPLY_CERT_FAILED_FOR_NOT_INIT_SDK = 103;

    //生成CSR出错
    public static final int APPLY_CERT_FAILED_FOR_GENCSR = 104;

    //系统错误或者申请签发过程出错
    public static final int APPLY_CERT_FAILED = 201;

    //没有权限 403
    public static final int APPLY_CERT_FAILED_FOR_PERMISSION = 403;

    //申请证书或者更新证书成功 OK
    public static final int APPLY_CERT_SUCCESS = 200;

    //申请的Token无效 401
    public static final int APPLY_CERT_FAILED_FOR_INVALID_TOKEN = 401;

    //传入的参数无效 400
    public static final int APPLY_CERT_FAILED_FOR_INVALID_RAGS = 400;

    //未知错误
    public static final int APPLY_CERT_FAILED_FOR_UNKNOWN_ERROR = 600;



    //证书签发时的服务名参数
    public static final String CERT_SERVICE_NAME_VEHICLE_CONTROL = "csnVct";

    //车控证书SAN 后缀
    public static final String DNS_VEHICLE_CONTROL_SUFFIX = ".device.carmaker.example";

    //车控证书SAN OID
    public static final String OID_VEHICLE_CONTROL = "1.3.6.1.4.1.62342.4.1";

    //车控证书SAN URI 前缀
    public static final String URI_VEHICLE_CONTROL_PREFIX = "spiffe://carkey.example/fleet/device/";

    //车控证书subject OU 后缀
    public static final String OU_VEHICLE_CONTROL_SUFFIX = "Device Mobile";

    //证书SAN Type DNS
    public static final String SAN_DNS = "DNS";

    //证书SAN Type URI
    public static final String SAN_URI = "URI";

    //证书序列号的前缀
    public static final String PREFIX_CERT_INFO_SN = "FOGSN.";

    //证书有效期的前缀
    public static final String PREFIX_CERT_INFO_VALIDTO = "FOGVT.";


    // CERT 用途 设备证书(MC1证书)
    public static final int CERT_FOR_DEVICE = 1;

    // CERT 用途 车控证书
    public static final int CERT_FOR_VEHICLE = 2;

    // CERT 用途 通用服务证书
    public static final int CERT_FOR_COMMON_SERVICE = 3;

    //MC1证书名称
    public static final String DEVICE_CERT_NAME = "mc1";

    //证书创建时间后缀
    public static final String SUFFIX_KEY_INFO_CREATE_TIME = "_FOGCT";

    //用户密钥KeyAlias前缀
    public static final String PREFIX_KEY_FOR_USER = "dd5e30a39f.";

    //证书更新阈值
    //SE for 1 months
    public static final long CERT_SE_UPDATE_THRESHOLD = 86400000L*30;
    //OPENSSL for 10 days
    public static final long CERT_OPENSSL_UPDATE_THRESHOLD = 86400000L*10;

    //密钥更新阈值
    //SE for 3 years
    public static final long KEY_SE_CERT_UPDATE_THRESHOLD = 86400000L*365*3;
    //OPENSSL for 1 years
    public static final long KEY_OPENSSL_CERT_UPDATE_THRESHOLD = 86400000L*365;

    //KDF 算法  HKDF_SHA256
    public static final int HKDF_SHA256 = 0;

    //KDF 算法  HKDF_SHA384
    public static final int HKDF_SHA384 = 1;

    //KDF 算法  HKDF_SHA512
    public static final int HKDF_SHA512 = 2;


    //GCM TAG LENGTH
    public static final int GCM_TAG_LENGTH = 128;


    //标记是否是FOG证书的后缀
    public static final String CERT_FOR_NEW = "._FOGS";

}
