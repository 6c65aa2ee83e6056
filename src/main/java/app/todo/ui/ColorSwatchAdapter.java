/*
 * Adapter that turns each color string into a row whose background is that color, in both the
 * spinner view and the drop-down. Both view methods inflate a fresh row through createView on
 * every call and ignore convertView.
 */
package app.todo.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class ColorSwatchAdapter extends ArrayAdapter<String> {

	public final LayoutInflater inflater;
	public final int rowLayout;
	public final String[] colors;

	public ColorSwatchAdapter(Context context, int resource, String[] colors) {
		super(context, resource, colors);
		inflater = LayoutInflater.from(context);
		rowLayout = resource;
		this.colors = colors;
	}

	public final View createView(int position, ViewGroup parent) {
		View v = inflater.inflate(rowLayout, parent, false);
		// Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
		// IllegalArgumentException for a string it cannot parse.
		v.setBackgroundColor(Color.parseColor(colors[position]));
		return v;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, parent);
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createView(position, parent);
	}
}
