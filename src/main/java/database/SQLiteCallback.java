package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库接口回调
 */
public interface SQLiteCallback {

    /**
     * 表创建时的回调
     *
     * @param db 数据库
     */
    void onCreate(SQLiteDatabase db);

    /**
     * 数据库版本升级的回调
     *
     * @param db       数据库
     * @param oVersion 老版本
     * @param nVersion 新版本
     */
    void onUpgrade(SQLiteDatabase db, int oVersion, int nVersion);
}
