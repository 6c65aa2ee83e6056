/*
 * Plain task record whose identity is its id alone: equals and hashCode both use only id, so two
 * instances with the same id match in sets and maps even if their other fields differ.
 */
package app.todo.model;

import java.util.Date;

public class Event implements Entity {

	public long id;
	public long categoryId;
	public String title;
	public String description;
	public int progress;
	public Date dueDate;
	public Date createdAt;
	public Date updatedAt;
	public int status;
	public int slNo;
	public int starred;
	public String extras;

	/**
	 * Both timestamps point to one shared Date object set to the moment of construction, and slNo
	 * starts at Integer.MAX_VALUE.
	 */
	public Event() {
		updatedAt = createdAt = new Date();
		slNo = Integer.MAX_VALUE;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Event.class != o.getClass()) return false;
		Event event = (Event) o;
		return id == event.id;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example, id
		// 1L<<32 gives 0x100000001, which casts to 1.
		return (int)(id ^ (id >>> 32));
	}

	@Override
	public String toString() {
		return title;
	}
}
