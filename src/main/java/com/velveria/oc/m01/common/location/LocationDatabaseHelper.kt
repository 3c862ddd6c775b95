/*
 * Stores location fixes in a SQLite table and reads back those from the past year, newest first.
 * onCreate builds the table. addLatLng turns the coordinates into plain decimal text, checks them
 * and inserts a row inside a transaction. getLatLngList queries recent rows and turns each
 * createdTime UTC string into epoch milliseconds on a LocationData. Both methods take the database
 * from the DatabaseHelper singleton, close it in finally, and print and swallow any exception.
 */
package com.velveria.oc.m01.common.location

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.jalsania.data.bean.LXLatLng
import com.velveria.oc.m01.common.database.DatabaseHelper
import com.velveria.oc.m01.common.location.bean.LocationData
import com.prilania.android.util.android.DateUtil
import com.prilania.android.util.java.StringUtils2
import database.SQLiteCallback
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import logging3.AppLogger

/**
 * onCreate runs CREATE_TABLE; onUpgrade is empty, so a version change leaves the existing table as
 * it is.
 */
class LocationDatabaseHelper : SQLiteCallback{

    /**
     * This matches the text SQLite's CURRENT_TIMESTAMP writes (in UTC), and is used for
     * parsing createdTime.
     */
    private val DATA_PATTERN = "yyyy-MM-dd HH:mm:ss"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun addLatLng(latLng: LXLatLng?) {
        if (latLng == null) {
            AppLogger.debugFormat("addLatLng is null")
            return
        }
        var db: SQLiteDatabase? = null
        try {
            // Going through BigDecimal keeps exponent notation out of the stored text: a Double
            // printing as "1.0E-5" becomes "0.000010".
            val latitude = BigDecimal(latLng.latitude.toString()).toPlainString()
            val longitude = BigDecimal(latLng.longitude.toString()).toPlainString()
            // If StringUtils2 flags either string, the method returns before opening the database,
            // so nothing is stored.
            if (StringUtils2.isNotNumeric(latitude) || StringUtils2.isNotNumeric(longitude)) {
                AppLogger.debugFormat("addLatLng latitude or longitude  notNumber")
                return
            }
            db = DatabaseHelper.getInstance().getWritableDatabase()
            val values = ContentValues()
            // Only the coordinates are written; id and createdTime come from AUTOINCREMENT and the
            // CURRENT_TIMESTAMP default.
            values.put("latitude",latitude)
            values.put("longitude",longitude)
            // If a step throws before setTransactionSuccessful, the endTransaction in finally does
            // not commit the insert.
            db.beginTransaction()
            db.insert("LocationData", null, values)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // db is still null when the method fails before getWritableDatabase returns, and the
            // ?. calls then skip cleanup.
            db?.endTransaction()
            db?.close()
        }
    }


    @SuppressLint("Range")
    fun getLatLngList(): List<LocationData> {
        val dataList: MutableList<LocationData> = ArrayList()
        var db: SQLiteDatabase? = null
        try {
            db = DatabaseHelper.getInstance().getWritableDatabase()
            // Both sides of the filter are fixed-width UTC text from SQLite, so comparing them as
            // text keeps only rows from the last year.
            val cursor: Cursor = db.query(
                "LocationData",
                arrayOf("id","latitude", "longitude", "createdTime"),
                "createdTime > datetime('now', '-1 year')",
                null, null, null, "createdTime DESC"
            )
            if (cursor.count > 0) {
                // The parser is set to UTC because CURRENT_TIMESTAMP writes UTC, and Locale.US
                // keeps the digits ASCII.
                val utcFormat = SimpleDateFormat(DATA_PATTERN, Locale.US)
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                cursor.moveToFirst()
                // The loop runs from 0 to count-1 inclusive, so it visits each row exactly once.
                val num: Int = cursor.count - 1
                for (i in 0..num) {
                    val id = cursor.getLong(cursor.getColumnIndex("id"))
                    val latitude = cursor.getString(cursor.getColumnIndex("latitude"))
                    val longitude = cursor.getString(cursor.getColumnIndex("longitude"))
                    val createdTime = cursor.getString(cursor.getColumnIndex("createdTime"))
                    val locationData = LocationData()
                    locationData.setId(id)
                    locationData.setLatitude(latitude)
                    locationData.setLongitude(longitude)
                    // A string the pattern cannot parse throws and ends the loop; the rows added
                    // before it are still returned.
                    locationData.setCreatedTime(utcFormat.parse(createdTime)!!.time)
                    dataList.add(locationData)
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db?.close()
        }
        // The list is empty when no row matches or the query fails.
        return dataList
    }



    companion object {
        /**
         * The CURRENT_TIMESTAMP default writes the "yyyy-MM-dd HH:mm:ss" text that DATA_PATTERN
         * parses.
         */
        private const val CREATE_TABLE: String = "CREATE TABLE LocationData (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "latitude TEXT," +
                "longitude TEXT," +
                "createdTime TimeStamp NOT NULL DEFAULT CURRENT_TIMESTAMP)"



    }

}
