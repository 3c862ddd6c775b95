/*
 * Wraps a migration lambda in a CallbackMigration for the given version range and returns it typed
 * as VersionedCallback.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 迁移工厂
 * 用于创建版本迁移实例
 */
object MigrationFactory {

    /**
     * 创建迁移
     */
    fun createMigration(
        startVersion: Int,
        endVersion: Int,
        migrate: (SupportSQLiteDatabase) -> Unit,
    ): VersionedCallback {
        return CallbackMigration(startVersion, endVersion, migrate)
    }
}
