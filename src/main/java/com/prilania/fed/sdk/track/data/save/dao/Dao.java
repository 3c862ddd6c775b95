/*
 * Maps level codes to sub-directories under one root, and lists, reads and deletes the log files
 * in them.
 */
package com.prilania.fed.sdk.track.data.save.dao;

import com.prilania.fed.sdk.track.data.save.Constants;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志文件的存取：每个级别（1000 error、2000 user、3000 system）一个目录，目录里的每个文件是一张表，
 * 文件名是创建时的毫秒时间，按名字排序即按时间排序。
 */
public class Dao {
    private static final String TAG = "FedDao";
    private final String mRoot;

    public Dao(String root) {
        // Appends a separator when the root lacks one, so sub-paths can be added directly.
        mRoot = root.endsWith(File.separator) ? root : root + File.separator;
    }

    public String getErrorPath() {
        return mRoot + "error" + File.separator;
    }

    public String getUserPath() {
        return mRoot + "user" + File.separator;
    }

    public String getSystemPath() {
        return mRoot + "system" + File.separator;
    }

    public String getPath(int type) {
        // Any code other than 1000 or 3000 falls back to the user directory, for example 2000 or
        // 42.
        return type == Constants.ERROR_TYPE ? getErrorPath() : type == Constants.SYSTEM_TYPE ? getSystemPath() : getUserPath();
    }

    /** 该级别的表（文件名），旧的在前；目录不存在时建好并返回空表。 */
    public List<String> getTables(int type) {
        File dir = new File(getPath(type));
        // Creating the directory first means a first run lists an empty directory. If list() still
        // returns null, the result becomes an empty list.
        dir.mkdirs();
        String[] names = dir.list();
        List<String> tables = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        // Sorts shorter names first and then in text order, so numeric names sort by value:
        // "999.txt" comes before "1000.txt", which plain string order would reverse.
        tables.sort((a, b) -> a.length() != b.length() ? a.length() - b.length() : a.compareTo(b));
        return tables;
    }

    public boolean delTable(String path) {
        // Returns false when the file is missing or cannot be deleted.
        return new File(path).delete();
    }

    /** 一张表的全部内容，读不到时为空串。 */
    public String getLogStream(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            FedLog.e(TAG, e);
            return "";
        }
    }
}
