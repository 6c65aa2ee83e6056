package app.data.dao;

import androidx.lifecycle.LiveData;

import app.todo.model.Event;

import java.util.Date;
import java.util.List;

/**
 * Dao operation for {@link Event}
 * */
public interface EventDao extends BaseDao{

    long insert(Event event);

    void update(Event event);

    /**
     * remove marks every task of the category deleted and deleteById the one task; the observe and
     * find queries below match titles against a LIKE pattern.
     */
    void remove(long categoryId);

    void deleteById(long id);

    LiveData<List<Event>> observeStarred(String title);

    LiveData<List<Event>> observeDueBy(String title, Date date);

    List<Event> findDueBy(String title, Date date);

    LiveData<List<Event>> observeByCategory(String title, long categoryId);

    Event findById(long id);

    LiveData<List<Event>> observeByTitle(String text);
}
