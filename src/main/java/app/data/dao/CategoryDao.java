/*
 * Declares the Category operations: insert, update and delete of single rows, plus a LiveData view
 * of all rows.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.todo.model.Category;

import java.util.List;

/**
 * Dao operation for {@link Category}
 * */
public interface CategoryDao extends BaseDao {

    long insert(Category category);

    void update(Category category);

    LiveData<List<Category>> observeAll();

    void delete(Category category);

}
