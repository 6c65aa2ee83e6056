/*
 * One shared formatter that writes the year, then the month and day without zero padding.
 */
package app.format;

import java.text.SimpleDateFormat;

public class DateFormats {
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
}
