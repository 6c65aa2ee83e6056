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
     * remove and deleteById take tag as a long, while the observe and find queries below take tag
     * as a String.
     */
    void remove(long tag);

    void deleteById(long tag);

    LiveData<List<Event>> observeByTag(String tag);

    LiveData<List<Event>> observeByTagSince(String tag, Date date);

    List<Event> findByTagSince(String tag, Date date);

    LiveData<List<Event>> observeByTagAndId(String tag, long id);

    Event findById(long id);

    LiveData<List<Event>> observeByTitle(String text);
}
