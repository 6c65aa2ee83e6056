/*
 * Spinner adapter over categories. The closed spinner view comes from ArrayAdapter, which shows
 * each item's toString (the title) in the standard one-line layout. Item ids are the categories'
 * own ids. Drop-down rows are inflated through popupHelper, whose inflater setDropDownViewTheme
 * replaces and getDropDownView and getDropDownViewTheme read back, so the theme set there decides
 * how newly inflated drop-down rows look.
 */
package app.todo.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import app.todo.model.Category;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category> implements ThemedSpinnerAdapter {

	public final ThemedSpinnerAdapter.Helper popupHelper;

	public CategoryAdapter(Context context, List<Category> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.popupHelper = new ThemedSpinnerAdapter.Helper(context);
	}
	
	@Override
	public long getItemId(int position) {
		// Returning Category.id instead of the position lets Spinner.getSelectedItemId yield the
		// chosen category's id; the edit dialog's Default entry gives 0.
		return getItem(position).id;
	}
	
	@Override
	public View getDropDownView(int position, View recycledView, ViewGroup parent) {
		if (recycledView == null) {
			// Use the inflater of the drop down theme when one is set
			LayoutInflater inflater = popupHelper.dropDownInflater;
			// Only a new row is inflated with the current theme; a recycled row keeps the theme it
			// was first inflated with.
			recycledView = (inflater == null ? popupHelper.inflater : inflater).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView)recycledView.findViewById(android.R.id.text1)).setText(getItem(position).title);
		return recycledView;
	}	

	@Override
	public Resources.Theme getDropDownViewTheme() {
		LayoutInflater inflater = popupHelper.dropDownInflater;
		// Null means no drop-down theme override is active.
		return inflater == null ? null : inflater.getContext().getTheme();
	}

	@Override
	public void setDropDownViewTheme(Resources.Theme theme) {
		// A null theme clears the override, and the theme of popupHelper.context reuses
		// popupHelper.inflater instead of wrapping a new context.
		popupHelper.dropDownInflater = theme == null ? null
				: theme == popupHelper.context.getTheme() ? popupHelper.inflater
				: LayoutInflater.from(new ContextThemeWrapper(popupHelper.context, theme));
	}
}
