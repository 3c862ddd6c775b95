/*
 * Encodes JobSqliteParams as its five fields in declaration order: page size, journal mode,
 * synchronous, WAL autocheckpoint and cache size. The journal mode and synchronous settings travel
 * as free-form strings, and nothing here checks their values. All three methods share one field
 * order that must stay aligned.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

internal object FfiConverterTypeJobSqliteParams: FfiConverterRustBuffer<JobSqliteParams> {
    override fun read(buf: ByteBuffer): JobSqliteParams {
        return JobSqliteParams(
            pageSize = FfiConverterInt.read(buf),
            journalMode = FfiConverterString.read(buf),
            synchronous = FfiConverterString.read(buf),
            walAutocheckpoint = FfiConverterInt.read(buf),
            cacheSize = FfiConverterInt.read(buf),
        )
    }

    override fun allocationSize(value: JobSqliteParams) = (
            FfiConverterInt.allocationSize(value.pageSize) +
            FfiConverterString.allocationSize(value.journalMode) +
            FfiConverterString.allocationSize(value.synchronous) +
            FfiConverterInt.allocationSize(value.walAutocheckpoint) +
            FfiConverterInt.allocationSize(value.cacheSize)
    )

    override fun write(value: JobSqliteParams, buf: ByteBuffer) {
            // Ints and strings alternate, so a line out of order would read string bytes as
            // integers.
            FfiConverterInt.write(value.pageSize, buf)
            FfiConverterString.write(value.journalMode, buf)
            FfiConverterString.write(value.synchronous, buf)
            FfiConverterInt.write(value.walAutocheckpoint, buf)
            FfiConverterInt.write(value.cacheSize, buf)
    }
}
