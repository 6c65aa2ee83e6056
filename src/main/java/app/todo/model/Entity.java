/*
 * Marker interface shared by the model classes; it declares no members.
 */
package app.todo.model;

public interface Entity {

}
