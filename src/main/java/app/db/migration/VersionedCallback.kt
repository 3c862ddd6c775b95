package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A Room migration from [startVersion] to [endVersion]; its step is [onConfigure].
 */
abstract class VersionedCallback(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    abstract fun onConfigure(database: SupportSQLiteDatabase)

    override fun migrate(db: SupportSQLiteDatabase) {
        onConfigure(db)
    }
}
