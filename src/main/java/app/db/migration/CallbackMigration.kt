/*
 * Runs the supplied callback on the database from onConfigure, within the version range handed to
 * VersionedCallback.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 回调迁移实现
 * 使用回调函数实现版本迁移
 */
class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (SupportSQLiteDatabase) -> Unit,
) : VersionedCallback(startVersion, endVersion) {

    override fun onConfigure(database: SupportSQLiteDatabase) {
        migrateCallback.invoke(database)
    }
}
