/*
 * Serves as the base for storage strategies and holds one Dao under two field names, so both
 * fields always refer to the same object.
 */
package com.prilania.fed.sdk.track.data.save.tactics;

import com.prilania.fed.sdk.track.data.save.dao.Dao;

/**
 * 日志存储策略的基类：mDao 读写表，mLogStorage 给出各级别的目录（同一个 Dao）。
 */
public abstract class BaseLogStorage {
    protected final Dao mDao;
    protected final Dao mLogStorage;

    public BaseLogStorage(Dao dao) {
        mDao = dao;
        mLogStorage = dao;
    }
}
