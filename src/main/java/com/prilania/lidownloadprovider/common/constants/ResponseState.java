/*
 * Holds the bit-flag status codes the program passes around and the static helpers that test and
 * convert them. A status int is built by OR-ing flags: SUCCESS is bit 0, each Error or Retry value
 * is one higher bit, and each Source value marks the module the status comes from. The helpers
 * read those bits into the codes callers use. For example, Error.UNZIP | Source.SO is 0x204; it is
 * not a success, toPatchCode gives APPLY_ERROR, and toErrorCode strips the source bit to give
 * 0x200.
 */
package com.prilania.lidownloadprovider.common.constants;

/**
 * 程序运行中，状态码。
 * 有ui状态、有错误状态等
 */
public interface ResponseState {
    
    int PROCESS = 0x80000000; //运行中
    int SUCCESS = 0x00000001; //成功
    int DEFAULT = -1;

    /**
     * Code 定义
     */
    interface Error {
        int DOWNLOAD = 0x00001000; //下载错误
        int FILE_NOT_FOUND = 0x00000100; //文件被没找到
        int FILE_READ = 0x00000040; //文件读取失败
        int FILE_WRITE = 0x00000020; //文件写入失败
        int FILE_COPY = 0x00000080; //文件copy失败
        int HASH = 0x00000010; //hash计算失败
        int UNZIP = 0x00000200; //解压失败
        int PATCH_INVALID = 0x00000400;  //补丁包无效
        int PATCH_APPLY = 0x00002000; //应用失败
        int VERSION_MISMATCH = 0x00000800; //版本校验失败
        int SIGNATURE = 0x00004000; //签名校验失败
    }

    /**
     * 会话请求错误码
     */
    interface Retry {
        int SESSION_REQUEST = 0x00008000;
    }

    /**
     * 标示当前属于哪个模块，哪方面的错误。
     */
    interface Source {
        int JAR = 0x00000002;
        int SO = 0x00000004;
        int WIDGET = 0x00000008;
    }


    static int toPatchCode(int state) {
        // Any state with bit 0 set counts as success, even if error bits are also set, such as
        // SUCCESS | DOWNLOAD.
        if (isSuccess(state)) {
            return PatchCode.APPLY_SUCCESS;
        } else {
            return PatchCode.APPLY_ERROR;
        }

    }

    static boolean isSuccess(int state) {
        // DEFAULT is -1, which has every bit set, so it would pass the mask test; this check keeps
        // it from counting as success.
        return state != DEFAULT && isContainState(state, SUCCESS);
    }

    static boolean isContainState(int state, int... mask) {
        int allMask = 0;
        for (int m : mask) {
            allMask |= m;
        }
        // True if any one of the mask bits is set, not all of them; with no masks, allMask stays 0
        // and the result is false.
        return ((state & allMask) != 0);
    }

    static int removeState(int state, int... mask) {
        int filter = state;
        for (int m : mask) {
            filter &= (~m);
        }
        return filter;
    }

    static int toErrorCode(int state) {
        if (isSuccess(state)) {
            return 0;
        }
        /** 去除来源位后的纯错误码 */
        return removeState(state, Source.JAR, Source.SO, Source.WIDGET);
    }

    /**
     * 转换为校验状态 1 成功  -1 失败
     */
    static int toApplyState(int state) {
        if (isSuccess(state)) {
            return 1;
        }

        return DEFAULT;
    }
}
