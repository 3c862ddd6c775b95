/*
 * Implements the Room database for one table of chat user records, chat_user_table, keyed by
 * account_id. createOpenHelper wraps a delegate in a RoomOpenHelper and hands it to the configured
 * SQLite helper factory; Room then calls the delegate to create, drop, validate or open the table
 * as the database file requires. createInvalidationTracker lets observers watch that table, and
 * getChatUserInfoDao lazily builds a single DAO that all callers share. Most methods first consult
 * PatchProxy and, when its result reports isSupported, return that result instead of running their
 * own body.
 */
package com.velveria.oc.chat.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatUserInfoDatabase_Impl extends ChatUserInfoDatabase {
  // Redirect target checked by PatchProxy at the start of each method.
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Volatile so the unlocked null check in getChatUserInfoDao sees a DAO that another thread has
   * fully published inside the synchronized block.
   */
  private volatile ChatUserInfoDao chatUserDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When the proxy result is supported, its value is returned as the helper, and none of the
    // table setup below is built.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 5015135, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if (result.isSupported) return (SupportSQLiteOpenHelper) result.result;
    // The delegate's version 1 is the schema version Room compares with the stored one. The two
    // hash strings passed after the delegate are the identity hashes checked against
    // room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 5015129, new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) return;
        // account_id is the primary key, so a second row with the same account_id conflicts.
        // vehicle_labels is the only nullable column, and the four is_ flags are stored as
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_table` (`account_id` TEXT NOT NULL, `im_id` TEXT NOT NULL, `avatar` TEXT NOT NULL, `nickname` TEXT NOT NULL, `is_attention` INTEGER NOT NULL, `is_blacklist` INTEGER NOT NULL, `is_attentioned` INTEGER NOT NULL, `is_chitchat` INTEGER NOT NULL, `vehicle_labels` TEXT, PRIMARY KEY(`account_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row. Its hash must equal the
        // one given to RoomOpenHelper, or a later open treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ad20bec4c2bebd1d84cc488ef191d27')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 5015130, new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) return;
        // Only the user table is dropped; room_master_table stays. Callbacks are then told of the
        // destructive migration, so the data loss can be observed.
        _db.execSQL("DROP TABLE IF EXISTS `chat_user_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 5015131, new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) return;
        // mCallbacks is null when no callbacks were registered, and the guard then skips
        // notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 5015132, new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) return;
        // mDatabase is set before the invalidation tracker is initialised so the tracker uses this
        // connection. Callbacks run last, so they see a tracker that is already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Unlike the other hooks, this one has no proxy check and does no work after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 5015133, new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) return;
        // Removes full-text sync triggers before migration steps run, so they cannot fire against
        // tables that are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 5015134, new Class[]{SupportSQLiteDatabase.class}, RoomOpenHelper.ValidationResult.class);
        if (result.isSupported) return (RoomOpenHelper.ValidationResult) result.result;
        // Must mirror the CREATE TABLE above. The fourth argument is primary-key position (1 only
        // for account_id), and the third is notNull (false only for vehicle_labels). Editing one
        // side without the other makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsChatUserTable = new HashMap<String, TableInfo.Column>(9);
        _columnsChatUserTable.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("im_id", new TableInfo.Column("im_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("is_attention", new TableInfo.Column("is_attention", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("is_blacklist", new TableInfo.Column("is_blacklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("is_attentioned", new TableInfo.Column("is_attentioned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("is_chitchat", new TableInfo.Column("is_chitchat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserTable.put("vehicle_labels", new TableInfo.Column("vehicle_labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUserTable = new TableInfo("chat_user_table", _columnsChatUserTable, _foreignKeysChatUserTable, _indicesChatUserTable);
        // TableInfo.equals compares columns, foreign keys and indices. An extra index or changed
        // nullability in the file therefore counts as a mismatch, even though this table declares
        // neither foreign keys nor indices.
        final TableInfo _existingChatUserTable = TableInfo.read(_db, "chat_user_table");
        if (!_infoChatUserTable.equals(_existingChatUserTable)) {
          // Reports both the expected and the found table descriptions, which Room surfaces when
          // opening fails.
          return new RoomOpenHelper.ValidationResult(false, "chat_user_table(com.velveria.oc.m01.yx.room.ChatUserInfo).\n"
                  + " Expected:\n" + _infoChatUserTable + "\n"
                  + " Found:\n" + _existingChatUserTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4ad20bec4c2bebd1d84cc488ef191d27", "f1d57c010e56680be9b258ae8b2c1645");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the Room builder creates the real helper. The callback ties the
    // delegate hooks above to its open lifecycle.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015136, new Class[0], InvalidationTracker.class);
    if (result.isSupported) return (InvalidationTracker) result.result;
    // Both maps are empty, so only writes to chat_user_table itself notify observers registered
    // under that name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_user_table");
  }

  @Override
  public void clearAllTables() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015137, new Class[0], void.class).isSupported) return;
    // Room refuses to run this on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_user_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed. The checkpoint folds the write-ahead log into the main
      // file. VACUUM, which reclaims freed pages, cannot run inside a transaction, so an enclosing
      // caller's open transaction makes this step skip it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015138, new Class[0], Map.class);
    if (result.isSupported) return (Map) result.result;
    // Lists the converter classes the DAO implementation depends on, keyed by the DAO interface,
    // so Room can match them against converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatUserInfoDao.class, ChatUserDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015139, new Class[0], Set.class);
    if (result.isSupported) return (Set) result.result;
    // No auto-migration specs are declared, and getAutoMigrations below likewise returns an empty
    // list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{autoMigrationSpecsMap}, this, changeQuickRedirect, false, 5015140, new Class[]{Map.class}, List.class);
    if (result.isSupported) return (List) result.result;
    return Arrays.asList();
  }

  @Override
  public ChatUserInfoDao getChatUserInfoDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015141, new Class[0], ChatUserInfoDao.class);
    if (result.isSupported) return (ChatUserInfoDao) result.result;
    // Double-checked locking: the fast path skips the lock once the DAO exists. The re-check
    // inside synchronized makes two racing first callers share one ChatUserDaoImpl.
    if (chatUserDao != null) {
      return chatUserDao;
    } else {
      synchronized(this) {
        if(chatUserDao == null) {
          chatUserDao = new ChatUserDaoImpl(this);
        }
        return chatUserDao;
      }
    }
  }
}
