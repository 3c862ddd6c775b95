/*
 * Maps ChatUserInfo objects to and from rows of chat_user_table through Room: a batch upsert, a
 * delete of all rows, a reactive read of the whole table, and two single-row lookups by account_id
 * or im_id. Writes run through CoroutinesRoom.execute inside an explicit transaction. Reads look
 * up column indices by name, turn the integer flags into booleans and turn the vehicle_labels text
 * back into a list through the shared VehicleLabelConverter. Apart from the constructor and the
 * two createQuery methods, each method first calls PatchProxy.proxy and returns that result when
 * isSupported is set, skipping its own body. Query objects taken with RoomSQLiteQuery.acquire go
 * back to Room's pool through release(): the lookups release in finally, while getAll releases
 * when its callable is finalized.
 */
package com.velveria.oc.chat.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for chat_user_table. Every method first offers the call to the hot-patch proxy
 * and only runs its own body when no patch handles it.
 */
public final class ChatUserDaoImpl implements ChatUserInfoDao {

    /**
     * Static handle passed to each PatchProxy.proxy call made by this class's own methods. Each
     * anonymous class below declares its own static field of the same name, so calls made inside
     * those classes pass that field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for every query and transaction here, and passed to both statement holders.
     */
    private final RoomDatabase database;

    /**
     * Binds one ChatUserInfo per execution of the insert; insertAll hands it the whole array
     * inside a single transaction.
     */
    private final EntityInsertionAdapter<ChatUserInfo> insertionAdapter;
    /**
     * Holds the compiled DELETE so that repeated deleteAll calls can share one statement, acquired
     * and released around each use.
     */
    private final SharedSQLiteStatement deleteAdapter;
    /**
     * One converter instance serves bind() and all three read paths, so labels are written with
     * toJson and read back with fromJson of the same object.
     */
    private final VehicleLabelConverter converter = new VehicleLabelConverter();

    /**
     * The constructor only stores the database and builds the two statement holders; it runs no
     * queries itself.
     */
    public ChatUserDaoImpl(RoomDatabase database) {
        this.database = database;
        // Builds its statement from createQuery() and fills it for each entity through bind()
        // below.
        this.insertionAdapter = new EntityInsertionAdapter<ChatUserInfo>(database) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Placeholder order is the binding order used in bind(): index 1 is account_id
                // through index 9 vehicle_labels. Adding or moving a column means renumbering
                // every index below. INSERT OR REPLACE replaces a row that collides on a unique
                // constraint instead of failing.
                return "INSERT OR REPLACE INTO `chat_user_table` (`account_id`,`im_id`,`avatar`,`nickname`,`is_attention`,`is_blacklist`,`is_attentioned`,`is_chitchat`,`vehicle_labels`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Called by insertionAdapter.insert once for each entity in the array, reusing the
            // same compiled statement between entities.
            @Override
            public void bind(SupportSQLiteStatement statement, ChatUserInfo entity) {
                // When PatchProxy reports isSupported, this returns before binding anything.
                if (PatchProxy.proxy(new Object[]{statement, entity}, this, changeQuickRedirect, false, 5015116, new Class[]{SupportSQLiteStatement.class, ChatUserInfo.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A null string is bound as SQL NULL rather than as an empty string, and the
                // readers turn NULL back into null, so null survives a write and read.
                if (entity.getAccount_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAccount_id());
                }

                if (entity.getIm_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIm_id());
                }

                if (entity.getAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAvatar());
                }

                if (entity.getNickname() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNickname());
                }

                // Flags are stored as 1 or 0; the readers treat any non-zero value as true, so a
                // stored 1 comes back as true.
                statement.bindLong(5, entity.isAttention() ? 1L : 0L);
                statement.bindLong(6, entity.isBlackList() ? 1L : 0L);
                statement.bindLong(7, entity.isAttentioned() ? 1L : 0L);
                statement.bindLong(8, entity.isChitchat() ? 1L : 0L);
                // The label list is stored in one text column holding the converter's output. A
                // null result is bound as SQL NULL, and the readers pass that NULL to fromJson as
                // null.
                String _tmp = converter.toJson(entity.getVehicleLabels());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
            }
        };
        // Only one statement text is ever used, so a single SharedSQLiteStatement serves every
        // deleteAll call.
        this.deleteAdapter = new SharedSQLiteStatement(database) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the table is removed.
                return "DELETE FROM chat_user_table";
            }
        };
    }

    /**
     * Returns the patched list when PatchProxy supports the call; otherwise it returns an empty
     * list, so this DAO reports no extra classes.
     */
    public static List<Class<?>> getDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5015128, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List<Class<?>>) proxy.result;
        }
        return Collections.emptyList();
    }

    /**
     * Writes the whole array in one transaction: if any entity fails, endTransaction runs without
     * the success mark and none of the rows are kept. An empty array commits with no change.
     */
    @Override
    public Object insertAll(final ChatUserInfo[] entities, Continuation<? super Unit> continuation) {
        // With a patch, the patched result goes straight back to the caller and no database work
        // is started.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entities, continuation}, this, changeQuickRedirect, false, 5015123, new Class[]{ChatUserInfo[].class, Continuation.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The true flag asks Room to run the callable as a transaction; execute suspends the
        // caller until call() returns or throws.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015117, new Class[0], Unit.class);
                if (proxy.isSupported) {
                    return (Unit) proxy.result;
                }

                // The opening call sits before try and the closing call sits in finally, so
                // closing runs only once opening has succeeded. If insert() throws, the call after it
                // is skipped but finally still runs.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entities);
                    // Reached only after every entity has been handed to insert() without an exception.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs the query when it is collected and again each time Room reports
     * that chat_user_table has changed, emitting the full list each time.
     */
    @Override
    public Flow<List<ChatUserInfo>> getAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015125, new Class[0], Flow.class);
        if (proxy.isSupported) {
            return (Flow<List<ChatUserInfo>>) proxy.result;
        }
        // Acquired once and shared by every re-run of the query below. It goes back to Room's pool
        // only in finalize(), not after each run, because the same query runs again on every
        // change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_user_table", 0);
        // The table-name array is what Room watches for changes, so writes to other tables do not
        // re-run the query; false means the read runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"chat_user_table"}, new Callable<List<ChatUserInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<ChatUserInfo> call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015119, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List<ChatUserInfo>) proxy.result;
                }

                // Runs the shared statement again on each change; the cursor covers every row of
                // the table.
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indices are resolved by name once per run, so the table's column order does
                    // not matter; a missing column throws before any row is read.
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfIsAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "is_attention");
                    final int _cursorIndexOfIsBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blacklist");
                    final int _cursorIndexOfIsAttentioned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_attentioned");
                    final int _cursorIndexOfIsChitchat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chitchat");
                    final int _cursorIndexOfVehicleLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_labels");
                    // Sized to the row count up front. An empty table gives an empty list, never
                    // null.
                    final List<ChatUserInfo> _result = new ArrayList<>(_cursor.getCount());
                    // For example, three rows give three ChatUserInfo objects in cursor order.
                    // SELECT * has no ORDER BY, so that order is whatever SQLite returns.
                    while (_cursor.moveToNext()) {
                        final String _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }
                        final String _tmpImId;
                        if (_cursor.isNull(_cursorIndexOfImId)) {
                            _tmpImId = null;
                        } else {
                            _tmpImId = _cursor.getString(_cursorIndexOfImId);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final boolean _tmpIsAttention;
                        // Any non-zero integer, such as 1 or 2, yields true; only 0 yields false.
                        _tmpIsAttention = _cursor.getInt(_cursorIndexOfIsAttention) != 0;
                        final boolean _tmpIsBlackList;
                        _tmpIsBlackList = _cursor.getInt(_cursorIndexOfIsBlackList) != 0;
                        final boolean _tmpIsAttentioned;
                        _tmpIsAttentioned = _cursor.getInt(_cursorIndexOfIsAttentioned) != 0;
                        final boolean _tmpIsChitchat;
                        _tmpIsChitchat = _cursor.getInt(_cursorIndexOfIsChitchat) != 0;
                        final String _tmpVehicleLabels;
                        if (_cursor.isNull(_cursorIndexOfVehicleLabels)) {
                            _tmpVehicleLabels = null;
                        } else {
                            _tmpVehicleLabels = _cursor.getString(_cursorIndexOfVehicleLabels);
                        }
                        final List<VehicleLabel> _tmpVehicleLabels1;
                        // fromJson receives null when the column is NULL, so the converter decides
                        // what the entity gets in that case.
                        _tmpVehicleLabels1 = converter.fromJson(_tmpVehicleLabels);
                        final ChatUserInfo _item = new ChatUserInfo(_tmpAccountId, _tmpImId, _tmpAvatar, _tmpNickname, _tmpIsAttention, _tmpIsBlackList, _tmpIsAttentioned, _tmpIsChitchat, _tmpVehicleLabels1);
                        _result.add(_item);
                    }
                    // The list goes back to CoroutinesRoom, which emits it on the flow.
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a column lookup or
                    // conversion throws, but the query object stays acquired for the next run.
                    _cursor.close();
                }
            }

            // Runs when the garbage collector finalizes this callable, and it is the only place
            // where the shared query object is released.
            @Override
            public void finalize() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015120, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Gives the query object back to Room's pool.
                statement.release();
            }
        });
    }

    /**
     * Resolves to the first row whose account_id equals id, or to null when no row matches.
     */
    @Override
    public Object getByAccountId(final String id, Continuation<? super ChatUserInfo> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, continuation}, this, changeQuickRedirect, false, 5015127, new Class[]{String.class, Continuation.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The 1 is the placeholder count. LIMIT 1 caps the result at one row even if several rows
        // share an account_id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_user_table WHERE account_id = ? LIMIT 1", 1);
        // With a null id the query compares account_id = NULL, which is never true in SQL, so the
        // lookup resolves to null even when rows with a NULL account_id exist.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled while
        // the callable runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a plain read outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatUserInfo>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ChatUserInfo call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015122, new Class[0], ChatUserInfo.class);
                if (proxy.isSupported) {
                    return (ChatUserInfo) proxy.result;
                }

                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfIsAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "is_attention");
                    final int _cursorIndexOfIsBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blacklist");
                    final int _cursorIndexOfIsAttentioned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_attentioned");
                    final int _cursorIndexOfIsChitchat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chitchat");
                    final int _cursorIndexOfVehicleLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_labels");
                    final ChatUserInfo _result;
                    // moveToFirst returns false on an empty result, which leads to the null branch
                    // below.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }
                        final String _tmpImId;
                        if (_cursor.isNull(_cursorIndexOfImId)) {
                            _tmpImId = null;
                        } else {
                            _tmpImId = _cursor.getString(_cursorIndexOfImId);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final boolean _tmpIsAttention;
                        _tmpIsAttention = _cursor.getInt(_cursorIndexOfIsAttention) != 0;
                        final boolean _tmpIsBlackList;
                        _tmpIsBlackList = _cursor.getInt(_cursorIndexOfIsBlackList) != 0;
                        final boolean _tmpIsAttentioned;
                        _tmpIsAttentioned = _cursor.getInt(_cursorIndexOfIsAttentioned) != 0;
                        final boolean _tmpIsChitchat;
                        _tmpIsChitchat = _cursor.getInt(_cursorIndexOfIsChitchat) != 0;
                        final String _tmpVehicleLabels;
                        if (_cursor.isNull(_cursorIndexOfVehicleLabels)) {
                            _tmpVehicleLabels = null;
                        } else {
                            _tmpVehicleLabels = _cursor.getString(_cursorIndexOfVehicleLabels);
                        }
                        final List<VehicleLabel> _tmpVehicleLabels1;
                        _tmpVehicleLabels1 = converter.fromJson(_tmpVehicleLabels);
                        _result = new ChatUserInfo(_tmpAccountId, _tmpImId, _tmpAvatar, _tmpNickname, _tmpIsAttention, _tmpIsBlackList, _tmpIsAttentioned, _tmpIsChitchat, _tmpVehicleLabels1);
                    } else {
                        // No matching row: the caller receives null through the continuation.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after this single run because the query executes only once, unlike
                    // getAll's query, which is reused; the cursor is closed first.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row in one write transaction and resolves to Unit. With an empty table it
     * still commits and succeeds.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{continuation}, this, changeQuickRedirect, false, 5015124, new Class[]{Continuation.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015118, new Class[0], Unit.class);
                if (proxy.isSupported) {
                    return (Unit) proxy.result;
                }

                // Acquired before the transaction starts and released in finally after it ends, so
                // the shared statement is returned even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                database.beginTransaction();
                try {
                    // Runs the DELETE; the affected-row count it returns is not used.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits if setTransactionSuccessful was reached; otherwise it rolls back,
                    // leaving all rows in place.
                    database.endTransaction();
                    // After release, the next deleteAll can acquire the same compiled statement
                    // again.
                    deleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Works like getByAccountId but matches on im_id; a null id again resolves to null, because
     * im_id = NULL is never true.
     */
    @Override
    public Object getByImId(final String id, Continuation<? super ChatUserInfo> continuation) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, continuation}, this, changeQuickRedirect, false, 5015126, new Class[]{String.class, Continuation.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }

        // With LIMIT 1, if two rows share an im_id, one of them is returned, and without an ORDER
        // BY which one is not fixed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_user_table WHERE im_id = ? LIMIT 1", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read-only call, outside a transaction, with the same cancellation signal handling as
        // the account lookup.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatUserInfo>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ChatUserInfo call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015121, new Class[0], ChatUserInfo.class);
                if (proxy.isSupported) {
                    return (ChatUserInfo) proxy.result;
                }
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfIsAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "is_attention");
                    final int _cursorIndexOfIsBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blacklist");
                    final int _cursorIndexOfIsAttentioned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_attentioned");
                    final int _cursorIndexOfIsChitchat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chitchat");
                    final int _cursorIndexOfVehicleLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_labels");
                    final ChatUserInfo _result;
                    // Same row mapping as in getByAccountId and getAll. Adding or renaming a
                    // column means changing all three mapping blocks and bind() together.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }
                        final String _tmpImId;
                        if (_cursor.isNull(_cursorIndexOfImId)) {
                            _tmpImId = null;
                        } else {
                            _tmpImId = _cursor.getString(_cursorIndexOfImId);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final boolean _tmpIsAttention;
                        _tmpIsAttention = _cursor.getInt(_cursorIndexOfIsAttention) != 0;
                        final boolean _tmpIsBlackList;
                        _tmpIsBlackList = _cursor.getInt(_cursorIndexOfIsBlackList) != 0;
                        final boolean _tmpIsAttentioned;
                        _tmpIsAttentioned = _cursor.getInt(_cursorIndexOfIsAttentioned) != 0;
                        final boolean _tmpIsChitchat;
                        _tmpIsChitchat = _cursor.getInt(_cursorIndexOfIsChitchat) != 0;
                        final String _tmpVehicleLabels;
                        if (_cursor.isNull(_cursorIndexOfVehicleLabels)) {
                            _tmpVehicleLabels = null;
                        } else {
                            _tmpVehicleLabels = _cursor.getString(_cursorIndexOfVehicleLabels);
                        }
                        final List<VehicleLabel> _tmpVehicleLabels1;
                        _tmpVehicleLabels1 = converter.fromJson(_tmpVehicleLabels);
                        _result = new ChatUserInfo(_tmpAccountId, _tmpImId, _tmpAvatar, _tmpNickname, _tmpIsAttention, _tmpIsBlackList, _tmpIsAttentioned, _tmpIsChitchat, _tmpVehicleLabels1);
                    } else {
                        // No row has this im_id, so the result is null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released in finally after the cursor closes, so a failing column lookup
                    // still returns the query object to the pool.
                    statement.release();
                }
            }
        }, continuation);
    }
}
