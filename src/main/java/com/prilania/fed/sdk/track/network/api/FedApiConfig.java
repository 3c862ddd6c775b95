/*
 * Holds an environment selector and one base URL per environment. It is built through the nested
 * Builder, which starts from fixed defaults and lets callers override some of them. getDomain
 * turns the selector into the base URL to use. FedBaseApi reads getOfficial to derive its
 * environment header, so both rely on the same numbering. Instances cannot be changed once built.
 */
package com.prilania.fed.sdk.track.network.api;

import android.content.Context;

import androidx.annotation.NonNull;

public class FedApiConfig {

    /**
     * Environment selector: 2 to 6 pick QA, DEV, ONTEST, TESTONE and TESTTWO, and 1 or any other
     * value falls back to PROD in getDomain.
     */
    private final int official;
    private final String domainPROD;
    private final String domainQA;
    private final String domainDEV;
    private final String domainONTEST;
    private final String domainTESTONE;
    private final String domainTESTTWO;

    /**
     * sdk构造Api配置参数信息
     */
    protected FedApiConfig(int official, String domainPROD, String domainQA, String domainDEV, String domainONTEST, String domainTESTONE, String domainTESTTWO) {
        this.official = official;
        this.domainPROD = domainPROD;
        this.domainQA = domainQA;
        this.domainDEV = domainDEV;
        this.domainONTEST = domainONTEST;
        this.domainTESTONE = domainTESTONE;
        this.domainTESTTWO = domainTESTTWO;
    }


    /**
     * 根据配置信息获取对应的域名
     */
    public String getDomain() {
        String str;
        // Worked example: official 4 returns domainONTEST. Official 7 passes the Builder check,
        // which only rejects values below 1, matches no branch here, and so returns domainPROD.
        if (official == 2) {  // QA
            str = domainQA;
        } else if (official == 3) {  // DEV
            str = domainDEV;
        } else if (official == 4) {  // ONTEST
            str = domainONTEST;
        } else if (official == 5) {  // TESTONE
            str = domainTESTONE;
        } else if (official == 6) {  // TESTTWO
            str = domainTESTTWO;
        } else {
            str = domainPROD;
        }
        return str;
    }

    /**
     * 构造参数环境信息
     */
    public int getOfficial() {
        return official;
    }

    @Override
    public String toString() {
        // Puts the selector and each domain on its own line, for logging or debugging.
        return "official : " + Integer.toString(official)
                + "\ndomainPROD: " + domainPROD
                + "\ndomainQA: " + domainQA
                + "\ndomainDEV: " + domainDEV
                + "\ndomainONTEST: " + domainONTEST
                + "\ndomainTESTONE: " + domainTESTONE
                + "\ndomainTESTTWO: " + domainTESTTWO;
    }

    /**
     * Mutable collector for the constructor arguments. build can be called repeatedly, and each
     * call copies the current values into a new FedApiConfig.
     */
    public static final class Builder {
        private int official;
        private String domainProd;
        private String domainQA;
        private String domainDEV;
        private String domainONTEST;
        private String domainTESTONE;
        private String domainTESTTWO;

        /**
         * 构造FedApiConfig 初始化数据环境
         */
        public Builder() {
            // Reads the static context last stored by a FedBaseApi constructor, which may still be
            // null. That is harmless because initializeBuilder does not use its argument.
            this(FedBaseApi.mApplicationContext);
        }

        /**
         * 使用指定上下文初始化默认配置
         */
        Builder(Context context) {
            initializeBuilder(context);
        }

        /**
         * 初始化配置sdk默认配置
         */
        private void initializeBuilder(Context context) {

            //环境 1 生产 2 测试 3 DEV
            official = 1;
            // Defaults per environment. Only PROD, DEV, ONTEST and QA have setters, so TESTONE and
            // TESTTWO always keep these values.
            domainProd = "https://api-app.vendor.example";
            domainQA = "https://iot-api-app-test.vendor.example";
            domainDEV = "https://iot-api-app-dev.vendor.example";
            domainONTEST = "https://iot-api-app-ontest-b.vendor.example";
            domainTESTONE = "https://iot-api-app-testone.vendor.example";
            domainTESTTWO = "https://bcs-api-app-testtwo.vendor.example";
        }

        /**
         * 构造FedApiConfig
         *
         * @return FedApiConfig
         */
        public FedApiConfig build() {
            return new FedApiConfig(official, domainProd, domainQA, domainDEV, domainONTEST, domainTESTONE, domainTESTTWO);
        }

        /**
         * 设置domain
         */
        public Builder domain(@NonNull String domain) {
            // The runtime null check still matters because @NonNull is only an annotation; null or
            // empty input throws instead of leaving a domain blank.
            if (null == domain || domain.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domain must be provided");
            }
            // Despite the method name, this overrides the PROD domain only.
            this.domainProd = domain;
            return this;
        }

        /**
         * 设置domainDEV
         */
        public Builder domainDEV(@NonNull String domainDEV) {
            if (null == domainDEV || domainDEV.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domainDEV must be provided");
            }
            this.domainDEV = domainDEV;
            return this;
        }

        /**
         * 设置domainONTEST
         */
        public FedApiConfig.Builder domainONTEST(@NonNull String domainONTEST) {
            if (null == domainONTEST || domainONTEST.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domainDEV must be provided");
            }
            this.domainONTEST = domainONTEST;
            return this;
        }

        /**
         * 设置domainQA
         */
        public Builder domainQA(@NonNull String domainQA) {
            if (null == domainQA || domainQA.isEmpty()) {
                throw new IllegalArgumentException("A non-empty domainQA must be provided");
            }
            this.domainQA = domainQA;
            return this;
        }

        /**
         * 设置环境信息
         */
        public Builder official(int official) {
            // Only a lower bound is enforced; values above 6 are accepted and resolve to PROD.
            if (official < 1) {
                throw new IllegalArgumentException("official must be 1 or higher");
            }
            this.official = official;
            return this;
        }
    }
}
