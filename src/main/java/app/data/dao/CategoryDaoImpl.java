/*
 * Carries out the Category data operations with Room on SQLite. The constructor builds three
 * statement adapters that bind a Category's fields to SQL placeholders by position. insert, update
 * and delete each run one adapter inside their own transaction, and they must be called off the
 * main thread. observeAll instead hands a query callable to the database's invalidation tracker,
 * which runs it again to build a fresh list whenever the Category table changes. The one database
 * passed in backs every adapter and query.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.todo.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each adapter pairs one SQL string with a bind method that fills its placeholders from a
 * Category, starting at position 1.
 */
public final class CategoryDaoImpl implements CategoryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Category> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Category> updateAdapter;

  public final EntityDeletionOrUpdateAdapter<Category> deletionAdapter;

  public CategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Category whose id is still 0 gets a new
        // rowid from SQLite, while any other id is stored as given. OR ABORT makes a clash with an
        // existing _id fail the statement.
        return "INSERT OR ABORT INTO `Category` (`_id`,`title`,`tag`,`color`,`extras`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Positions 2 to 5 follow the column order in the query, and each null string is bound as
        // SQL NULL because bindString rejects null.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        if (value.extras == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.extras);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
      @Override
      public String createQuery() {
        // _id is both set and matched from the same value.id, so the row keeps its id and every
        // other column is overwritten. An id with no matching row changes nothing.
        return "UPDATE OR ABORT `Category` SET `_id` = ?,`title` = ?,`tag` = ?,`color` = ?,`extras` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        if (value.extras == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.extras);
        }
        stmt.bindLong(6, value.id);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Category` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public long insert(final Category category) {
    // Room throws here when called on the main thread, so callers must run writes on a background
    // thread.
    database.assertNotMainThread();
    database.beginTransaction();
    // The finally block pairs every earlier database call with database.endTransaction(), even when
    // the write throws; database.setTransactionSuccessful() is reached only on success.
    try {
      // Returns the rowid of the new row; for example, when category.id was 0 this is the id that
      // SQLite chose.
      long _result = insertionAdapter.insertAndReturnId(category);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final Category category) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The count of changed rows is ignored, so update and delete give no sign of whether a row
      // with that id existed.
      updateAdapter.handle(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final Category category) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      deletionAdapter.handle(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Category>> observeAll() {
    // No arguments are bound. The statement comes from Room's pool and is given back only in
    // finalize below, because the callable reruns it on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Category ORDER BY _id ASC", 0);
    // The table name lists what to watch: a committed write to Category, such as those made by the
    // three methods above, invalidates the LiveData, and the callable runs again while it is
    // observed. false means the query is not wrapped in a transaction.
    return database.invalidationTracker.createLiveData(new String[]{"Category"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          // Column indexes are resolved once before the loop and fail fast if the table lacks a
          // column. The list is sized to the row count so it never grows while rows are copied.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _item.tag = null;
            } else {
              _item.tag = _cursor.getString(_cursorIndexOfTag);
            }
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _item.color = null;
            } else {
              _item.color = _cursor.getString(_cursorIndexOfColor);
            }
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _item.extras = null;
            } else {
              _item.extras = _cursor.getString(_cursorIndexOfExtras);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a read throws, so each run frees its rows.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is garbage collected, and only then returns the pooled statement.
        _statement.release();
      }
    });
  }
}
