package app.todo.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import b.b.h.v0;

import app.todo.model.Category;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category> implements v0 {

	public final v0.a_2 popupHelper;

	public CategoryAdapter(Context context, List<Category> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.popupHelper = new v0.a_2(context);
	}
	
	@Override
	public long getItemId(int position) {
		// Spinner.getSelectedItemId returns this value, so the edit dialog saves the real category
		// id and not the row position.
		return getItem(position).id;
	}
	
	@Override
	public View getDropDownView(int position, View recycledView, ViewGroup parent) {
		// A row is inflated only when there is no view to reuse; reused rows just get their text
		// reset.
		if (recycledView == null) {
			// Use the inflater of the drop down theme when one is set
			LayoutInflater inflater = popupHelper.c;
			recycledView = (inflater == null ? popupHelper.b : inflater).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView)recycledView.findViewById(android.R.id.text1)).setText(getItem(position).title);
		return recycledView;
	}	

	@Override
	public Resources.Theme getDropDownViewTheme() {
		LayoutInflater inflater = popupHelper.c;
		return inflater == null ? null : inflater.getContext().getTheme();
	}

	@Override
	public void setDropDownViewTheme(Resources.Theme theme) {
		// A null theme clears the override, and the theme of popupHelper.a reuses popupHelper.b
		// instead of wrapping a new context.
		popupHelper.c = theme == null ? null
				: theme == popupHelper.a.getTheme() ? popupHelper.b
				: LayoutInflater.from(new ContextThemeWrapper(popupHelper.a, theme));
	}
}
