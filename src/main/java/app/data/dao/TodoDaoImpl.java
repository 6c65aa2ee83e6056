package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DateConverter;
import app.todo.model.Event;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write method asserts it is off the main thread before touching the database, and findById
 * and findDueBy do the same before querying. The observe methods make no such check, because the
 * LiveData runs their query.
 */
public final class TodoDaoImpl implements EventDao {
    /**
     * Owning database: the adapters and shared statements below prepare their SQL on it, the write
     * methods open and close transactions on it, and the observe methods register with its
     * invalidation tracker.
     */
    public final RoomDatabase db;

    /**
     * Holds the INSERT text and the binding for one Event, so insert reuses one prepared statement
     * across calls instead of preparing a new one each time.
     */
    public final EntityInsertionAdapter<Event> insertionAdapter;

    /**
     * Holds the UPDATE text and binding; the row it changes is chosen by the Event's id, which is
     * bound a second time as the WHERE argument.
     */
    public final EntityDeletionOrUpdateAdapter<Event> updateAdapter;

    /**
     * Statement that marks a single row as removed by setting its status to -1; it is acquired and
     * handed back around each deleteById call.
     */
    public final SharedSQLiteStatement markDeletedStatement;

    /**
     * Statement that marks every row of one category as removed; it is acquired and handed back
     * around each remove call.
     */
    public final SharedSQLiteStatement markDeletedByCategoryStatement;

    /**
     * Only the SQL text and the bind order are defined here. Each holder prepares its statement on
     * db the first time it is acquired, so constructing this class does no database work.
     */
    public TodoDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Event>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an Event with id 0 is inserted with
                // a NULL _id, while any other id is stored as given; for example, id 42 is written
                // as 42. OR ABORT makes a constraint conflict stop the statement and throw out of
                // insert.
                return "INSERT OR ABORT INTO `Todo` (`_id`,`category_id`,`title`,`description`,`progress`,`due_date`,`created_at`,`updated_at`,`status`,`sl_no`,`starred`,`extras`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Event value) {
                // Positions 1 to 12 follow the column list in the INSERT text exactly. Adding or
                // reordering a column means changing both the text and these indexes together.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.categoryId);
                // Nullable text fields are bound as SQL NULL when absent; bindString is only
                // reached with a non-null value.
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                stmt.bindLong(5, value.progress);
                // Dates are stored as the Long from DateConverter.toTimestamp; when that returns
                // null, the column gets NULL.
                final Long tmp_due_date = DateConverter.toTimestamp(value.dueDate);
                if (tmp_due_date == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, tmp_due_date);
                }
                final Long tmp_created_at = DateConverter.toTimestamp(value.createdAt);
                if (tmp_created_at == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, tmp_created_at);
                }
                final Long tmp_updated_at = DateConverter.toTimestamp(value.updatedAt);
                if (tmp_updated_at == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, tmp_updated_at);
                }
                // status, slNo and starred are bound as plain numbers. Writing a status of -1 here
                // produces a row that every list query already treats as removed.
                stmt.bindLong(9, value.status);
                stmt.bindLong(10, value.slNo);
                stmt.bindLong(11, value.starred);
                if (value.extras == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.extras);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Event>(db) {
            @Override
            public String createQuery() {
                // Every column, _id included, is rewritten from the Event, so any field left unset
                // on the object overwrites what is stored. OR ABORT makes a constraint conflict
                // throw instead of skipping the row or replacing another.
                return "UPDATE OR ABORT `Todo` SET `_id` = ?,`category_id` = ?,`title` = ?,`description` = ?,`progress` = ?,`due_date` = ?,`created_at` = ?,`updated_at` = ?,`status` = ?,`sl_no` = ?,`starred` = ?,`extras` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Event value) {
                // Positions 1 to 12 are bound exactly as in the insertion adapter; only position
                // 13 is extra.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.categoryId);
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                stmt.bindLong(5, value.progress);
                final Long tmp_due_date = DateConverter.toTimestamp(value.dueDate);
                if (tmp_due_date == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, tmp_due_date);
                }
                final Long tmp_created_at = DateConverter.toTimestamp(value.createdAt);
                if (tmp_created_at == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, tmp_created_at);
                }
                final Long tmp_updated_at = DateConverter.toTimestamp(value.updatedAt);
                if (tmp_updated_at == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, tmp_updated_at);
                }
                stmt.bindLong(9, value.status);
                stmt.bindLong(10, value.slNo);
                stmt.bindLong(11, value.starred);
                if (value.extras == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.extras);
                }
                // Position 13 is the WHERE argument. Because it repeats value.id, the SET of _id
                // writes the same value back, so the key never changes. An Event whose id matches
                // no row changes nothing and raises no error.
                stmt.bindLong(13, value.id);
            }
        };
        this.markDeletedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Rows are kept and only flagged; the status != -1 condition in the list queries
                // is what hides them.
                return "UPDATE Todo SET status = -1 WHERE _id = ?";
            }
        };
        this.markDeletedByCategoryStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Flags every row of the category in one statement. For a category holding five
                // rows, all five get status -1, including any already flagged.
                return "UPDATE Todo SET status = -1 WHERE category_id = ?";
            }
        };
    }

    @Override
    public long insert(final Event event) {
        // Throws if called on the main thread, before any transaction is opened.
        db.assertNotMainThread();
            // The transaction lets the insert be rolled back if binding or executing the statement
            // throws.
            db.beginTransaction();
            try {
                // Returns the row id SQLite reports for the newly inserted row.
                long _result=insertionAdapter.insertAndReturnId(event);
                // Marking success must come after the insert and before endTransaction. An
                // exception skips this line, so endTransaction then rolls the work back.
                db.setTransactionSuccessful();
                return _result;            } finally {
                // Always ends the transaction, and commits only if it was marked successful.
                db.endTransaction();
            }
    }

    @Override
    public void update(final Event event) {
        // Uses the same main-thread check and transaction pattern as insert.
        db.assertNotMainThread();
            db.beginTransaction();
            try {
                // handle binds the Event, runs the UPDATE and returns how many rows changed. That
                // count is dropped here, so callers cannot tell whether the id existed.
                updateAdapter.handle(event);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
    }

    @Override
    public void deleteById(final long _id) {
        db.assertNotMainThread();
        // acquire hands out the cached statement when it is free and a new one otherwise, so two
        // concurrent calls never share bound arguments.
        final SupportSQLiteStatement _stmt = markDeletedStatement.acquire();
            // The id is bound before the transaction opens; binding touches only the statement,
            // not the database.
            _stmt.bindLong(1, _id);

            db.beginTransaction();
            try {
                // executeUpdateDelete reports the number of rows changed. The count is ignored, so
                // an unknown id is a silent no-op.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // hand the shared statement back
                if (_stmt == markDeletedStatement.statement) {
                    // The identity check matters because acquire may have returned a fresh
                    // statement while the cached one was busy; only the cached one carries the
                    // in-use flag.
                    markDeletedStatement.inUse.set(false);
                }
            }
    }

    @Override
    public void remove(final long category_id) {
        // Same structure as deleteById, using the category statement and a category id.
        db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = markDeletedByCategoryStatement.acquire();
            // A category with no rows makes the UPDATE change nothing, and the method returns
            // normally.
            _stmt.bindLong(1, category_id);

            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // hand the shared statement back
                if (_stmt == markDeletedByCategoryStatement.statement) {
                    markDeletedByCategoryStatement.inUse.set(false);
                }
            }
    }

    @Override
    public Event findById(final long _id) {
        // Unlike the list queries, this query has no status filter, so an Event flagged with
        // status -1 is still returned.
        final String _sql = "SELECT * FROM Todo where _id = ?";
        // Takes a pooled query object sized for one argument. It must go back to the pool through
        // release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            _statement.bindLong(_argIndex, _id);
            // The check runs after binding but before the cursor is opened, so the main-thread
            // error fires before any database access.
            db.assertNotMainThread();
            // The false and null arguments ask for no cursor copy and no cancellation signal.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A missing column throws before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_no");
                final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
                final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                final Event _result;
                // Only the first row is read: a found row becomes an Event, and an empty result
                // falls to the null branch.
                if(_cursor.moveToFirst()) {
                    _result = new Event();
                    // Numeric fields are read straight into the Event. The text and date columns
                    // further down are checked for NULL first, so a missing value stays null on
                    // the object.
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                    _result.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _result.title = null;
                    } else {
                        _result.title = _cursor.getString(_cursorIndexOfTitle);
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _result.description = null;
                    } else {
                        _result.description = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _result.progress = _cursor.getInt(_cursorIndexOfProgress);
                    final Long _tmp_due_date;
                    if (_cursor.isNull(_cursorIndexOfDueDate)) {
                        _tmp_due_date = null;
                    } else {
                        _tmp_due_date = _cursor.getLong(_cursorIndexOfDueDate);
                    }
                    // DateConverter.toDate receives the Long or null read above, mirroring the
                    // toTimestamp call used when writing.
                    _result.dueDate = DateConverter.toDate(_tmp_due_date);
                    final Long _tmp_created_at;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_created_at = null;
                    } else {
                        _tmp_created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _result.createdAt = DateConverter.toDate(_tmp_created_at);
                    final Long _tmp_updated_at;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_updated_at = null;
                    } else {
                        _tmp_updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _result.updatedAt = DateConverter.toDate(_tmp_updated_at);
                    _result.status = _cursor.getInt(_cursorIndexOfStatus);
                    _result.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                    _result.starred = _cursor.getInt(_cursorIndexOfStarred);
                    if (_cursor.isNull(_cursorIndexOfExtras)) {
                        _result.extras = null;
                    } else {
                        _result.extras = _cursor.getString(_cursorIndexOfExtras);
                    }
                } else {
                    // No matching row gives null rather than an exception, so callers must check
                    // the result.
                    _result = null;
                }
                return _result;
            } finally {
                // The cursor is closed before the query object goes back to the pool, and both
                // steps happen even if mapping a row throws.
                _cursor.close();
                _statement.release();
            }
    }

    @Override
    public LiveData<List<Event>> observeByCategory(final String title, final long category_id) {
        // title is matched with LIKE, so the caller supplies any wildcards: %milk% matches "Buy
        // milk", while plain milk matches only a title equal to it, ignoring ASCII case. Rows come
        // back in ascending sl_no order, with flagged rows left out.
        final String _sql = "SELECT * FROM Todo WHERE status != -1 AND title LIKE ? AND category_id = ? ORDER BY sl_no ASC";
        // Two arguments: position 1 is the title pattern and position 2 is the category id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            // A null title is bound as NULL. title LIKE NULL is never true in SQL, so the list is
            // empty.
            if (title == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, title);
            }
            _argIndex = 2;
            _statement.bindLong(_argIndex, category_id);
        return db.invalidationTracker.createLiveData(new String[]{"Todo"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                // Each run re-executes the same statement with the arguments bound once above.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_no");
                    final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
                    final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                    // The list is sized from the row count up front. An empty result gives an
                    // empty list, never null.
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // in the SQL order.
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        _item = new Event();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                        final Long _tmp_due_date;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_due_date = null;
                        } else {
                            _tmp_due_date = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        _item.dueDate = DateConverter.toDate(_tmp_due_date);
                        final Long _tmp_created_at;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_created_at = null;
                        } else {
                            _tmp_created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.createdAt = DateConverter.toDate(_tmp_created_at);
                        final Long _tmp_updated_at;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_updated_at = null;
                        } else {
                            _tmp_updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.updatedAt = DateConverter.toDate(_tmp_updated_at);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                        _item.starred = _cursor.getInt(_cursorIndexOfStarred);
                        if (_cursor.isNull(_cursorIndexOfExtras)) {
                            _item.extras = null;
                        } else {
                            _item.extras = _cursor.getString(_cursorIndexOfExtras);
                        }
                        // Items are appended in cursor order, so the list keeps the sl_no ordering
                        // from the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the statement stays bound for later
                    // re-runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is returned only when this Callable is garbage collected,
                // because every re-run of the LiveData needs it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Event>> observeByTitle(final String title) {
        // Same shape as observeByCategory without the category condition, so matching rows from
        // every category are returned, ordered by sl_no.
        final String _sql = "SELECT * FROM Todo WHERE status != -1 AND title LIKE ? ORDER BY sl_no ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // A null title gives an empty list, as in observeByCategory.
            if (title == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, title);
            }
        return db.invalidationTracker.createLiveData(new String[]{"Todo"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_no");
                    final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
                    final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        _item = new Event();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                        final Long _tmp_due_date;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_due_date = null;
                        } else {
                            _tmp_due_date = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        _item.dueDate = DateConverter.toDate(_tmp_due_date);
                        final Long _tmp_created_at;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_created_at = null;
                        } else {
                            _tmp_created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.createdAt = DateConverter.toDate(_tmp_created_at);
                        final Long _tmp_updated_at;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_updated_at = null;
                        } else {
                            _tmp_updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.updatedAt = DateConverter.toDate(_tmp_updated_at);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                        _item.starred = _cursor.getInt(_cursorIndexOfStarred);
                        if (_cursor.isNull(_cursorIndexOfExtras)) {
                            _item.extras = null;
                        } else {
                            _item.extras = _cursor.getString(_cursorIndexOfExtras);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Event>> observeStarred(final String title) {
        // starred = 1 admits only rows storing exactly 1. ORDER BY due_date ASC puts rows with a
        // NULL due_date first, because SQLite sorts NULL lowest.
        final String _sql = "SELECT * FROM Todo WHERE status != -1 AND title LIKE ? AND starred = 1 ORDER BY due_date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            if (title == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, title);
            }
        return db.invalidationTracker.createLiveData(new String[]{"Todo"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_no");
                    final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
                    final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        _item = new Event();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                        final Long _tmp_due_date;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_due_date = null;
                        } else {
                            _tmp_due_date = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        _item.dueDate = DateConverter.toDate(_tmp_due_date);
                        final Long _tmp_created_at;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_created_at = null;
                        } else {
                            _tmp_created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.createdAt = DateConverter.toDate(_tmp_created_at);
                        final Long _tmp_updated_at;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_updated_at = null;
                        } else {
                            _tmp_updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.updatedAt = DateConverter.toDate(_tmp_updated_at);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                        _item.starred = _cursor.getInt(_cursorIndexOfStarred);
                        if (_cursor.isNull(_cursorIndexOfExtras)) {
                            _item.extras = null;
                        } else {
                            _item.extras = _cursor.getString(_cursorIndexOfExtras);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Event>> observeDueBy(final String title, final Date date) {
        // due_date <= ? keeps rows due at or before the bound value and drops rows with no due
        // date, because comparing NULL is never true. With stored due dates 5, 10 and NULL and a
        // bound value of 10, the list holds the rows with 5 and 10, in that order.
        final String _sql = "SELECT * FROM Todo WHERE status != -1 AND title LIKE ? AND due_date <= ? ORDER BY due_date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            if (title == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, title);
            }
            _argIndex = 2;
            // The Date is converted the same way as when writing, so the comparison is between
            // stored Long values. A null date binds NULL, and the list is then empty.
            final Long _tmp = DateConverter.toTimestamp(date);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _tmp);
            }
        return db.invalidationTracker.createLiveData(new String[]{"Todo"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_no");
                    final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
                    final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        _item = new Event();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                        final Long _tmp_due_date;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_due_date = null;
                        } else {
                            _tmp_due_date = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        _item.dueDate = DateConverter.toDate(_tmp_due_date);
                        final Long _tmp_created_at;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_created_at = null;
                        } else {
                            _tmp_created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.createdAt = DateConverter.toDate(_tmp_created_at);
                        final Long _tmp_updated_at;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_updated_at = null;
                        } else {
                            _tmp_updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.updatedAt = DateConverter.toDate(_tmp_updated_at);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                        _item.starred = _cursor.getInt(_cursorIndexOfStarred);
                        if (_cursor.isNull(_cursorIndexOfExtras)) {
                            _item.extras = null;
                        } else {
                            _item.extras = _cursor.getString(_cursorIndexOfExtras);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Event> findDueBy(final String title, final Date date) {
        // The query is the same as observeDueBy, but it returns a single list at call time
        // instead of a list that is updated.
        final String _sql = "SELECT * FROM Todo WHERE status != -1 AND title LIKE ? AND due_date <= ? ORDER BY due_date ASC";
        // Two arguments as in observeDueBy: the title pattern first, then the converted date.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            _statement.bindString(_argIndex, title);
            _argIndex = 2;
            final Long _tmp = DateConverter.toTimestamp(date);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _tmp);
            }
            // The main-thread check runs before querying, because the rows are read synchronously
            // on the calling thread.
            db.assertNotMainThread();
            // The cursor is opened once, so the returned list does not change after the call
            // returns.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_no");
                final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
                final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                // A query with no matches gives an empty list.
                final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Event _item;
                    _item = new Event();
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                    _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _item.title = null;
                    } else {
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _item.description = null;
                    } else {
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                    final Long _tmp_due_date;
                    if (_cursor.isNull(_cursorIndexOfDueDate)) {
                        _tmp_due_date = null;
                    } else {
                        _tmp_due_date = _cursor.getLong(_cursorIndexOfDueDate);
                    }
                    _item.dueDate = DateConverter.toDate(_tmp_due_date);
                    final Long _tmp_created_at;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_created_at = null;
                    } else {
                        _tmp_created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _item.createdAt = DateConverter.toDate(_tmp_created_at);
                    final Long _tmp_updated_at;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_updated_at = null;
                    } else {
                        _tmp_updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _item.updatedAt = DateConverter.toDate(_tmp_updated_at);
                    _item.status = _cursor.getInt(_cursorIndexOfStatus);
                    _item.slNo = _cursor.getInt(_cursorIndexOfSlNo);
                    _item.starred = _cursor.getInt(_cursorIndexOfStarred);
                    if (_cursor.isNull(_cursorIndexOfExtras)) {
                        _item.extras = null;
                    } else {
                        _item.extras = _cursor.getString(_cursorIndexOfExtras);
                    }
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                // Unlike the observe methods, this method releases the statement right away,
                // because it is never run again.
                _statement.release();
            }
    }
}
