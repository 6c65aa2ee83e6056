package app.data;

import java.util.Date;

public class TodoFilter {
	public String text;
	public Long listId;
	public boolean starred;
	public Date dueDate;

	public TodoFilter(String text, long listId) {
		this.text = text;
		// listId stays null unless positive, so 0 or -1 mean "no list".
		if (listId > 0) { this.listId = listId; }
	}
	public TodoFilter(String text, Date dueDate) {
		this.text = text;
		this.dueDate = dueDate;
	}
	public TodoFilter(String text, boolean starred) {
		this.text = text;
		this.starred = starred;
	}
	public TodoFilter(String text) {
		this.text = text;
	}
}
