package app.todo.model;

public class Category implements Entity {

	public long id;
	public String name;
	public String color;
	public String icon;
	/**
	 * sortKey is stored as text, so ordering by it is lexical rather than numeric.
	 */
	public String sortKey;

	public Category(String name, long id) {
		this.name = name;
		this.id = id;
	}

	public Category() {}

	@Override
	public String toString() {
		return name;
	}
}
