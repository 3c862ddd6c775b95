/*
 * Shared constants for signature checks, hotfix directory paths, a metadata key and integer state
 * codes for native libraries.
 */
package com.prilania.shield.constant;

/**
 * Shield 常量池
 */
public interface Constants {
    String META_DATA_BUILD_UNIQUE_ID_KEY = "build_unique_id";

    interface Security {
        String SIGNATURE_ALGORITHM = "RSA";
        String SIGNATURE_SHA256 = "SHA256withRSA";
        String SIGNATURE_FILE_NAME = "json.sign";
        String SIGNATURE_PUBLIC_KEY_FILE = "publicKeyFile";
    }

    interface HotfixDir {
        String HOTFIX = "/hotfix/";
        /**
         * Built from HOTFIX, so it reads "/hotfix/jar/".
         */
        String JARDIR = HOTFIX + "jar/";
    }

    interface SoState {
        int DEFAULT_STATE = 0;
        int PASS_STATE = 1;
        int FAILED_HASH_STATE = 2;
        int LOAD_SO_CRASH_STATE = 3;
    }
}
