/*
 * Keeps tracking events in a local SQLite "events" table and re-reports them later. init(Context)
 * builds the single instance, and the constructor registers the events path in the shared
 * UriMatcher. insert, bulkInsert, delete and query act only on a URI that matches that path. Any
 * SQLiteException sets isDbWritable to false, and after that the write methods return at once.
 * saveTrack queues two background tasks: sendTrack reads every stored row, stamps it with the
 * current device id and a fresh hash, reports it through LiTrack.trackInternal and then clears the
 * table; the second task runs FedCrashTrack.readFile.
 */
package com.prilania.fed.sdk.track;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.bean.TrackLogBean;
import com.prilania.fed.sdk.track.crash.FedCrashTrack;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.data.save.db.FedDataDBHelper;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.JSONUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/***
 * 保存库中数据
 */
public class FedTrackDBDataHelper {

    /**
     * Source of every database handle; reads and writes alike call getWritableDatabase on it.
     */
    private FedDataDBHelper dbHelper;

    private Context mContext;
    /**
     * Starts true and is set false on any SQLiteException from opening or using the database.
     * Nothing in this class sets it back, so from then on bulkInsert, delete and insert return at
     * once.
     */
    private boolean isDbWritable = true;

    private static final int EVENTS = 1;
    private volatile static FedTrackDBDataHelper sInstance = null;

    /**
     * Static and shared; a URI only matches EVENTS after the constructor has run with a non-null
     * context.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private FedTrackDBDataHelper(Context context) {
        mContext = context;
        dbHelper = new FedDataDBHelper(mContext);
        // With a null context no path is registered, so insert, delete and query never match and
        // do nothing.
        if (mContext != null) {
            String packageName = "com.prilania.fed.sdk.track";
            try {
                // If this call throws UnsupportedOperationException, the default package name
                // above is used.
                packageName = mContext.getApplicationContext().getPackageName();
            } catch (UnsupportedOperationException e) {
            }
            DbParams.getInstance(packageName);
            String authority = packageName + ".FedTrackDBDataHelper";
            // A URI whose authority is the package name plus ".FedTrackDBDataHelper" and whose
            // path is "events" matches EVENTS; anything else gives NO_MATCH.
            uriMatcher.addURI(authority, "events", EVENTS);
        }
    }

    /**
     * 日志类型分类
     *
     * @param level 日志等级
     */
    private int getFileType(String level) {
        // Level "200" gives 1000 and "300" gives 3000; any other level, for example "100", gives
        // 2000. A null level throws NullPointerException from the string switch.
        switch (level) {
            case "200":
                return 1000;
            case "300":
                return 3000;
            default:
                return 2000;
        }
    }


    public static FedTrackDBDataHelper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("The static method getInstance(String packageName) should be called before calling init()");
        }
        return sInstance;
    }

    @NonNull
    public static FedTrackDBDataHelper init(Context mContext) {
        // Double-checked locking on a volatile field, so only the first context is used and later
        // init calls return the same instance.
        if (sInstance == null) {
            synchronized (FedTrackDBDataHelper.class) {
                if (null == sInstance) {
                    sInstance = new FedTrackDBDataHelper(mContext);
                }
            }
        }
        return sInstance;
    }

    public int bulkInsert(Uri uri, ContentValues[] values) {
        if (!isDbWritable)
            return 0;

        int ret = 0;
        SQLiteDatabase db = null;
        try {
            // If the database can't be opened, writes are disabled and 0 is returned without
            // inserting anything.
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
            return ret;
        }
        try {
            // Each row goes through insert, whose own transaction in insertEvent nests inside this
            // one, so the rows are committed together at the outer endTransaction.
            db.beginTransaction();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                insert(uri, values[i]);
            }
            // Counts the whole array, even when insert skipped a row because of missing keys or a
            // non-matching URI.
            ret = length;
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return ret;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!isDbWritable) {
            return 0;
        }
        int ret = 0;
        String tableName;
        try {
            switch (uriMatcher.match(uri)) {
                case EVENTS:
                    try {
                        tableName = "events";
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        // A null selection deletes every row; ret is the number of rows removed.
                        ret = db.delete(tableName, selection, selectionArgs);
                    } catch (SQLiteException e) {
                        isDbWritable = false;
                        FedLog.printStackTrace(e);
                    }
                    break;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return ret;
    }


    public Uri insert(Uri uri, ContentValues values) {
        // The caller's URI comes back unchanged when writes are disabled, values are null or
        // empty, or the URI doesn't match.
        if (!isDbWritable || values == null || values.size() == 0)
            return uri;

        Uri insertedUri = uri;
        try {
            int match = uriMatcher.match(uri);
            switch (match) {
                case EVENTS:
                    insertedUri = insertEvent(uri, values);
                    break;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return insertedUri;
    }

    private Uri insertChannelPersistent(Uri uri, ContentValues values) {
        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
            return uri;
        }

        if (values.containsKey("event_name") && values.containsKey("result")) {

            String table = "t_channel";
            long rowId = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            return ContentUris.withAppendedId(uri, rowId);
        }


        return uri;
    }

    private Uri insertEvent(Uri uri, ContentValues values) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            // Rows without both data and created_at are skipped. The empty transaction is marked
            // successful so that an enclosing transaction is not rolled back.
            if (!values.containsKey("data") || !values.containsKey("created_at")) {
                db.setTransactionSuccessful();
                return uri;
            }

            String table = "events";

            // "_id" is the null-column hack for an empty row. The new row id is appended to the
            // URI, for example .../events/42, and it is -1 when the insert fails.
            long rowId = db.insert(table, "_id", values);
            db.setTransactionSuccessful();
            return ContentUris.withAppendedId(uri, rowId);
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
        } finally {
            if (null != db)
                db.endTransaction();
        }
        return uri;
    }


    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = null;
        String table;
        try {
            int match = uriMatcher.match(uri);
            switch (match) {
                case EVENTS:
                    table = "events";
                    c = queryByTable(table, projection, selection, selectionArgs, sortOrder);
                    break;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return c;
    }

    private Cursor queryByTable(String table, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor ret = null;
        try {
            // Reads also open the writable handle, so a failure here also disables later writes.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ret = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
        }
        return ret;
    }


    private void sendTrack() {
        Cursor cursor = null;
        try {
            // Without a device id nothing is resent and the stored rows are kept for a later call.
            String deviceId = LiTrack.sharedInstance().getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            DbParams dbParams = DbParams.getInstance();
            cursor = query(dbParams.getEventUri(), null, null, null, "");
            // From Android P on, the cursor gets a 5,000,000-byte window so that large data values
            // fit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                CursorWindow window = new CursorWindow("test", 5 * 1000 * 1000);
                ((AbstractWindowedCursor) cursor).setWindow(window);
            }
            while (cursor.moveToNext()) {
                String content = cursor.getString(cursor.getColumnIndex("data"));
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                JSONUtils jsonUtils = new JSONUtils(content);
                TrackLogBean trackBean = jsonUtils.getBean(TrackLogBean.class);
                // Each stored event is rebuilt with the current device id and a new hash_data_id
                // inside its device_info JSON. It is then reported with the type that getFileType
                // gives for its level.
                trackBean.setDevice_id(deviceId);
                //更改hash
                JSONObject j = new JSONObject(trackBean.getDevice_info());
                j.put("hash_data_id", FedMd5Utils.getFedMD5());
                trackBean.setDevice_info(j.toString());
                //上报
                LiTrack.sharedInstance().trackInternal(getFileType(trackBean.getLevel()),trackBean.toJSON());
            }

            //删除数据库
            DbParams dbParams2 = DbParams.getInstance();
            // All rows are deleted only after the loop finishes; an exception before this point
            // skips the delete and leaves the rows in place.
            delete(dbParams2.getEventUri(), null, null);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void saveTrack() {
        // The resend task is queued before the crash-file task, so a single-worker consumer runs
        // them in that order.
        TrackTaskManager.getInstance().addTrackEventTask(() -> {
            sendTrack();
        });
        TrackTaskManager.getInstance().addTrackEventTask(() -> {
            FedCrashTrack.readFile();
        });
    }

}
