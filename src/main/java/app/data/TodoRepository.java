package app.data;

import android.app.Application;
import android.os.AsyncTask;

import com.melridor.todos.core.TodoDatabase;

import app.data.dao.BaseDao;
import app.data.dao.CategoryDao;
import app.data.dao.EventDao;
import app.todo.model.Category;
import app.todo.model.Entity;
import app.todo.model.Event;

import java.util.Date;

public class TodoRepository {

    public final EventDao todoDao;
    public final CategoryDao categoryDao;

    public TodoRepository(Application application) {
        TodoDatabase db = TodoDatabase.getInstance(application);
        this.todoDao = db.todoDao();
        this.categoryDao = db.categoryDao();
    }

    /**
     * The mode is fixed at construction, and like any AsyncTask an instance can be executed only
     * once.
     */
    public static class WriteTask extends AsyncTask<Entity, Void, Void> {
        public static final int INSERT = 1;
        public static final int UPDATE = 2;
        public static final int DELETE = 3;

        public final int mode;
        public final BaseDao[] daos;

        /**
         * daos[0] must be an EventDao or a CategoryDao, and the entities must match its type or
         * the casts throw ClassCastException; with any other DAO type the task writes nothing. A
         * category delete also needs an EventDao at daos[1].
         */
        public WriteTask(int mode, BaseDao... daos) {
            this.mode = mode;
            this.daos = daos;
        }

        @Override
        public Void doInBackground(Entity... entities) {
            // A mode other than 1, 2 or 3 matches no case, so the task returns without writing.
            switch (mode){
                case INSERT:
                    // Each event takes an insert, a read-back and an update, so 5 events cost 15
                    // DAO calls.
                    for (Entity entity : entities) {
                        if (daos[0] instanceof EventDao) {
                            long insert = ((EventDao) daos[0]).insert((Event) entity);
                            // The new row is read back and its slNo set to its id, so id 42
                            // gives slNo 42; the int cast truncates ids above
                            // Integer.MAX_VALUE.
                            Event item = ((EventDao) daos[0]).findById(insert);
                            item.slNo = (int) insert;
                            ((EventDao) daos[0]).update(item);
                        } else if (daos[0] instanceof CategoryDao) {
                            ((CategoryDao) daos[0]).insert((Category) entity);
                        }
                    }
                    break;
                case UPDATE:
                    for (Entity entity : entities) {
                        // Every event update stamps updatedAt with the current time.
                        if (daos[0] instanceof EventDao) {
                            ((Event) entity).updatedAt = new Date();
                            ((EventDao) daos[0]).update((Event) entity);
                        } else if (daos[0] instanceof CategoryDao) {
                            ((CategoryDao) daos[0]).update((Category) entity);
                        }
                    }
                    break;
                case DELETE:
                    for (Entity entity : entities) {
                        if (daos[0] instanceof EventDao) {
                            ((EventDao) daos[0]).deleteById(((Event) entity).id);
                        } else if (daos[0] instanceof CategoryDao) {
                            ((CategoryDao) daos[0]).delete((Category) entity);
                            ((EventDao) daos[1]).remove(((Category) entity).id);
                        }
                    }
                    break;
            }
            return null;
        }

    }

}
