package app.todo.model;

public class Category implements Entity {

	public long id;
	public String title;
	public String color;
	public String tag;
	/**
	 * extras is stored as text, so ordering by it is lexical rather than numeric.
	 */
	public String extras;

	public Category(String name, long id) {
		this.title = name;
		this.id = id;
	}

	public Category() {}

	@Override
	public String toString() {
		return title;
	}
}
