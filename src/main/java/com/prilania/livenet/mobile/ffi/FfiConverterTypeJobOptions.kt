/*
 * Converts JobOptions, the full job configuration, to and from a byte buffer by joining each
 * field's encoding in a fixed order. Nested records (SQLite parameters, the store-init map and
 * HTTP options) are encoded inline through their own converters, so their bytes sit between
 * neighboring fields with no separator. read, allocationSize and write must list the fields
 * identically, and the total from allocationSize is the space write fills.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

internal object FfiConverterTypeJobOptions: FfiConverterRustBuffer<JobOptions> {
    override fun read(buf: ByteBuffer): JobOptions {
        return JobOptions(
            vin = FfiConverterOptionalString.read(buf),
            domain = FfiConverterOptionalString.read(buf),
            appId = FfiConverterOptionalString.read(buf),
            sourceId = FfiConverterOptionalString.read(buf),
            dbDir = FfiConverterString.read(buf),
            sqliteParams = FfiConverterTypeJobSqliteParams.read(buf),
            storeInitSns = FfiConverterMapStringTypeJobStoreInitSns.read(buf),
            httpOptions = FfiConverterTypeJobHttpOptions.read(buf),
            specJson = FfiConverterOptionalString.read(buf),
            enableDelDbWhileErr = FfiConverterBoolean.read(buf),
            timezone = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: JobOptions) = (
            FfiConverterOptionalString.allocationSize(value.vin) +
            FfiConverterOptionalString.allocationSize(value.domain) +
            FfiConverterOptionalString.allocationSize(value.appId) +
            FfiConverterOptionalString.allocationSize(value.sourceId) +
            FfiConverterString.allocationSize(value.dbDir) +
            FfiConverterTypeJobSqliteParams.allocationSize(value.sqliteParams) +
            FfiConverterMapStringTypeJobStoreInitSns.allocationSize(value.storeInitSns) +
            FfiConverterTypeJobHttpOptions.allocationSize(value.httpOptions) +
            FfiConverterOptionalString.allocationSize(value.specJson) +
            FfiConverterBoolean.allocationSize(value.enableDelDbWhileErr) +
            FfiConverterOptionalString.allocationSize(value.timezone)
    )

    override fun write(value: JobOptions, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.vin, buf)
            FfiConverterOptionalString.write(value.domain, buf)
            FfiConverterOptionalString.write(value.appId, buf)
            FfiConverterOptionalString.write(value.sourceId, buf)
            // dbDir is the only plain string here, while the other text fields go through the
            // optional-string converter and so may be null.
            FfiConverterString.write(value.dbDir, buf)
            FfiConverterTypeJobSqliteParams.write(value.sqliteParams, buf)
            // Map entries come from the map converter, so any change to how JobStoreInitSns is
            // encoded shifts every field after this one.
            FfiConverterMapStringTypeJobStoreInitSns.write(value.storeInitSns, buf)
            FfiConverterTypeJobHttpOptions.write(value.httpOptions, buf)
            FfiConverterOptionalString.write(value.specJson, buf)
            FfiConverterBoolean.write(value.enableDelDbWhileErr, buf)
            // timezone is written last, so write leaves the buffer positioned just past the whole
            // record.
            FfiConverterOptionalString.write(value.timezone, buf)
    }
}
