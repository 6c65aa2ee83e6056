package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.melridor.todos.checklistwithreminders.TestSupport;
import com.melridor.todos.core.TodoDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.dao.CategoryDao;
import app.data.dao.EventDao;
import app.todo.model.Category;
import app.todo.model.Entity;
import app.todo.model.Event;
import app.todo.ui.TodoSearchMapper;
import app.todo.ui.TodoViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * One day in milliseconds, used to place due dates before and after now.
     */
    static final long DAY = 86400_000L;
    EventDao todos;
    CategoryDao lists;

    @Before
    public void setUp() {
        // Clears the singleton so getInstance builds a new database object for this test.
        TodoDatabase.instance = null;
        TodoDatabase db = TodoDatabase.getInstance(RuntimeEnvironment.getApplication());
        todos = db.todoDao();
        lists = db.categoryDao();
    }

    /**
     * Runs a blocking DAO read on its own thread and waits for the result; any exception from the
     * call comes back through get().
     */
    static <T> T background(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Runs one insert, update or delete across the given DAOs, then flushes so the write is
     * finished before the next line reads.
     */
    static void write(int mode, Entity entity, app.data.dao.BaseDao... daos) {
        new TodoRepository.WriteTask(mode, daos).execute(entity);
        TestSupport.flush();
    }

    /**
     * Observing makes the LiveData active so its query runs, and the flush lets the result arrive
     * before getValue reads it.
     */
    static <T> T value(LiveData<T> data) {
        data.observe(null, value -> { });
        TestSupport.flush();
        return data.getValue();
    }

    static List<String> titles(List<Event> events) {
        List<String> titles = new ArrayList<>();
        for (Event event : events) titles.add(event.title);
        return titles;
    }

    Event task(String title, long listId, Date due, int starred) {
        write(TodoRepository.WriteTask.INSERT, TestSupport.event(title, listId, due, starred), todos);
        // Reads the task back by its exact title so the test gets the generated id, sort number
        // and stamps.
        return value(todos.observeByTitle(title)).get(0);
    }

    long list(String title) {
        Category category = new Category(title, 0);
        category.color = "#4CAF50";
        write(TodoRepository.WriteTask.INSERT, category, lists);
        List<Category> all = value(lists.observeAll());
        // Lists come back ordered by id, so the one just inserted is the last entry.
        return all.get(all.size() - 1).id;
    }

    @Test
    public void insertSetsSortOrderToIdAndUpdateStampsModifiedDate() throws Exception {
        Event todo = task("Buy milk", 0, null, 0);
        // After insert the sort number equals the new row id.
        assertEquals(todo.id, todo.slNo);

        // The epoch start is earlier than any stamp the update can write, so after() holds only if
        // the update replaced updatedAt.
        Date before = new Date(0);
        todo.updatedAt = before;
        todo.title = "Buy oat milk";
        write(TodoRepository.WriteTask.UPDATE, todo, todos);
        Event stored = background(() -> todos.findById(todo.id));
        assertEquals("Buy oat milk", stored.title);
        assertTrue(stored.updatedAt.after(before));
    }

    @Test
    public void deleteIsSoftAndFindByIdStillReadsTheRow() throws Exception {
        Event todo = task("Buy milk", 0, null, 0);
        write(TodoRepository.WriteTask.DELETE, todo, todos);
        // Delete sets status to -1. findById still finds the row, but the "%" title search leaves
        // it out, and an id that was never written gives null.
        assertEquals(-1, background(() -> todos.findById(todo.id)).status);
        assertTrue(value(todos.observeByTitle("%")).isEmpty());
        assertNull(background(() -> todos.findById(999)));
    }

    @Test
    public void deletingAListRemovesItAndSoftDeletesItsTasks() throws Exception {
        long home = list("Home");
        long work = list("Work");
        Event homeTask = task("Sweep", home, null, 0);
        task("Report", work, null, 0);
        Category category = new Category("Home", home);
        // Passing both DAOs lets one delete remove the category and soft-delete its tasks.
        write(TodoRepository.WriteTask.DELETE, category, lists, todos);

        assertEquals(-1, background(() -> todos.findById(homeTask.id)).status);
        assertEquals(List.of("Report"), titles(value(todos.observeByTitle("%"))));
        List<Category> left = value(lists.observeAll());
        assertEquals(1, left.size());
        assertEquals(work, left.get(0).id);
    }

    @Test
    public void listsComeOrderedById() {
        long b = list("B");
        long a = list("A");
        List<Category> all = value(lists.observeAll());
        // B was inserted first, so its lower id puts it ahead of A despite the alphabet.
        assertEquals(b, all.get(0).id);
        assertEquals(a, all.get(1).id);
    }

    @Test
    public void findDueByReturnsWhatIsDueByTheDate() throws Exception {
        long now = System.currentTimeMillis();
        task("Late", 0, new Date(now - DAY), 0);
        task("Next week", 0, new Date(now + 7 * DAY), 0);
        task("Someday", 0, null, 0);
        // Only Late (now minus one day) falls at or before now plus one day. Next week is six days
        // past the limit and Someday has no due date.
        assertEquals(List.of("Late"), titles(background(() -> todos.findDueBy("%", new Date(now + DAY)))));
    }

    @Test
    public void searchMapperPicksOneFilter() {
        long home = list("Home");
        long now = System.currentTimeMillis();
        task("Buy milk", home, null, 0);
        task("Buy bread", 0, new Date(now - DAY), 1);
        task("Walk dog", 0, new Date(now + 9 * DAY), 0);
        TodoSearchMapper mapper = new TodoSearchMapper(new TodoViewModel(RuntimeEnvironment.getApplication()));

        // A list filter keeps only Buy milk, the task in Home.
        assertEquals(List.of("Buy milk"), titles(map(mapper, new TodoFilter("", home))));
        // With a date of now, only Buy bread, due yesterday, matches; Walk dog is nine days out
        // and Buy milk has no date.
        assertEquals(List.of("Buy bread"), titles(map(mapper, new TodoFilter("", new Date(now)))));
        // The starred filter keeps only Buy bread, inserted with starred = 1.
        assertEquals(List.of("Buy bread"), titles(map(mapper, new TodoFilter("", true))));
        // Lower-case "buy" matches both "Buy" titles, in insertion order.
        assertEquals(List.of("Buy milk", "Buy bread"), titles(map(mapper, new TodoFilter("buy"))));
        assertEquals(3, map(mapper, new TodoFilter("")).size());
        // Text and list combine: no task in Home contains "bread".
        assertTrue(map(mapper, new TodoFilter("bread", home)).isEmpty());
    }

    /**
     * mapper.apply's result is cast to the list-of-events LiveData it carries.
     */
    @SuppressWarnings("unchecked")
    static List<Event> map(TodoSearchMapper mapper, TodoFilter filter) {
        return value((LiveData<List<Event>>) mapper.apply(filter));
    }
}
