package com.velveria.oc.m01.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import database.SQLiteCallback;

/**
 * Single shared helper over the "lixiang_db" database. Schema work is handed to the initializer
 * classes registered by name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static DatabaseHelper instance;
    private static final String databaseName = "lixiang_db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases that already exist.
     * Every registered initializer then gets the old and new numbers.
     */
    private static final int databaseVersion = 1;
    /**
     * This list is read only when SQLiteOpenHelper runs onCreate or onUpgrade. Names registered
     * after the database is first opened are not run until the next create or upgrade.
     */
    private static final List<String> initializerClassNames = new ArrayList<>();

    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Returns the shared helper, creating it on first use.
     */
    public synchronized static DatabaseHelper getInstance() {
        // When the patch proxy reports isSupported, its result is returned and the normal body is
        // skipped. The same pattern guards every method below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018490, new Class[0], DatabaseHelper.class);
        if (proxyResult.isSupported) {
            return (DatabaseHelper) proxyResult.result;
        }
        if (instance == null) {
            // The helper is built with the application context from AppContextHolder and the
            // default cursor factory. Being synchronized, only one instance is ever created.
            instance = new DatabaseHelper(AppContextHolder.getContext(), databaseName, null, databaseVersion);
        }
        return instance;
    }

    /**
     * Registers an initializer class that is instantiated by name in onCreate and onUpgrade.
     *
     * @param className fully qualified name of the initializer class
     */
    public static void registerInitializer(String className) {
        if (PatchProxy.proxy(new Object[]{className}, null, changeQuickRedirect, true, 5018491, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is not checked for duplicates. A name registered twice is instantiated and run
        // twice.
        initializerClassNames.add(className);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5018492, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Initializers run in registration order. Each one gets a new instance, so no state
        // carries between calls.
        for (String className : initializerClassNames) {
            SQLiteCallback initializer;
            try {
                Class<?> clazz = Class.forName(className);
                // The class needs a no-argument constructor and must implement SQLiteCallback.
                // Otherwise the exception is caught and only this class is skipped.
                initializer = (SQLiteCallback) clazz.newInstance();
            } catch (Exception e) {
                // A class that cannot be loaded is logged and the loop continues, so the other
                // initializers still run.
                e.printStackTrace();
                continue;
            }
            try {
                initializer.onCreate(db);
            } catch (Exception e) {
                // A failure while creating tables aborts the open, so the database is not marked
                // as created and creation runs again on the next open.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 5018493, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (String className : initializerClassNames) {
            try {
                Class<?> clazz = Class.forName(className);
                SQLiteCallback initializer = (SQLiteCallback) clazz.newInstance();
                initializer.onUpgrade(db, oldVersion, newVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
