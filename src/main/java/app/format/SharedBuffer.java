/*
 * A single StringBuilder shared by every caller; its contents persist between uses.
 */
package app.format;

public class SharedBuffer {
	public static final StringBuilder builder = new StringBuilder();
}
