package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b.o.a_2;
import b.p.e_2;
import b.p.f;
import b.p.k;
import b.p.m;

import app.todo.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CategoryDaoImpl implements CategoryDao {
  public final k database;

  public final f<Category> insertionAdapter;

  public final e_2<Category> updateAdapter;

  public final e_2<Category> deletionAdapter;

  public CategoryDaoImpl(k database) {
    this.database = database;
    this.insertionAdapter = new f<Category>(database) {
      @Override
      public String c() {
        // nullif(?, 0) binds NULL instead of an id of 0, so an unset id is never written as a
        // literal key; any other id is inserted as given and aborts on conflict.
        return "INSERT OR ABORT INTO `Category` (`_id`,`title`,`tag`,`color`,`extras`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(b.r.a.f stmt, Category value) {
        stmt.k(1, value.id);
        // A null field is bound as SQL NULL, not as an empty string; the same rule holds for every
        // nullable column below.
        if (value.title == null) {
          stmt.v(2);
        } else {
          stmt.j(2, value.title);
        }
        if (value.tag == null) {
          stmt.v(3);
        } else {
          stmt.j(3, value.tag);
        }
        if (value.color == null) {
          stmt.v(4);
        } else {
          stmt.j(4, value.color);
        }
        if (value.extras == null) {
          stmt.v(5);
        } else {
          stmt.j(5, value.extras);
        }
      }
    };
    this.updateAdapter = new e_2<Category>(database) {
      @Override
      public String c() {
        // The id appears twice, as a SET value and in the WHERE clause, so the row is matched by
        // the id the object currently holds.
        return "UPDATE OR ABORT `Category` SET `_id` = ?,`title` = ?,`tag` = ?,`color` = ?,`extras` = ? WHERE `_id` = ?";
      }

      @Override
      public void e(b.r.a.f stmt, Category value) {
        stmt.k(1, value.id);
        if (value.title == null) {
          stmt.v(2);
        } else {
          stmt.j(2, value.title);
        }
        if (value.tag == null) {
          stmt.v(3);
        } else {
          stmt.j(3, value.tag);
        }
        if (value.color == null) {
          stmt.v(4);
        } else {
          stmt.j(4, value.color);
        }
        if (value.extras == null) {
          stmt.v(5);
        } else {
          stmt.j(5, value.extras);
        }
        // This must be the same id as parameter 1; binding a different value would rewrite another
        // row's key.
        stmt.k(6, value.id);
      }
    };
    this.deletionAdapter = new e_2<Category>(database) {
      @Override
      public String c() {
        // Only the id is bound, so the other fields of the passed category never affect which row
        // is deleted.
        return "DELETE FROM `Category` WHERE `_id` = ?";
      }

      @Override
      public void e(b.r.a.f stmt, Category value) {
        stmt.k(1, value.id);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public long insert(final Category category) {
    database.b();
    database.c();
    // The finally block pairs every earlier database call with database.f(), even when the write
    // throws; database.n() is reached only on success.
    try {
      long _result = insertionAdapter.g(category);
      database.n();
      return _result;
    } finally {
      database.f();
    }
  }

  @Override
  public void update(final Category category) {
    database.b();
    database.c();
    try {
      updateAdapter.f(category);
      database.n();
    } finally {
      database.f();
    }
  }

  @Override
  public void delete(final Category category) {
    database.b();
    database.c();
    try {
      deletionAdapter.f(category);
      database.n();
    } finally {
      database.f();
    }
  }

  @Override
  public LiveData<List<Category>> observeAll() {
    // Ordering by _id keeps each emitted list in a stable order.
    final m _statement = m.G("SELECT * FROM Category ORDER BY _id ASC", 0);
    return database.e.b(new String[]{"Category"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = b.p.s.b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.I(_cursor, "_id");
          final int _cursorIndexOfTitle = a_2.I(_cursor, "title");
          final int _cursorIndexOfTag = a_2.I(_cursor, "tag");
          final int _cursorIndexOfColor = a_2.I(_cursor, "color");
          final int _cursorIndexOfExtras = a_2.I(_cursor, "extras");
          // Sizing the list from the row count avoids regrowth, and an empty table yields an empty
          // list, never null.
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
          // Closing in finally releases the cursor even if a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.H();
      }
    });
  }
}
