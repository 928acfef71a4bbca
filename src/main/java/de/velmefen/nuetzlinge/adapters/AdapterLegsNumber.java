/*
 * Supplies category cells for a grid, each cell holding an image and the category name. The cell
 * layout is chosen by the column count given at construction. When setUseSilhouette is on, a
 * category that has a silhouette shows that asset instead of its regular image.
 */
package de.velmefen.nuetzlinge.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.objects.BitmapHelper;
import de.velmefen.nuetzlinge.objects.Category;

import java.util.ArrayList;

/**
 * adapter for category gridviews
 */
public class AdapterLegsNumber extends BaseAdapter {
	private boolean useSilhouette;

	private final Context context;

	private ArrayList<Category> categoryList;

	/**
	 * Replaced by the constructor argument. Values 1 and 2 pick their own cell layouts, and every
	 * other value falls back to the three-column cell.
	 */
	private int currentColumns = 3;

	private LayoutInflater inflater;

	// constructor
	public AdapterLegsNumber(Context context, ArrayList<Category> categoryList, int columns) {
		this.context = context;
		this.categoryList = categoryList;
		inflater = LayoutInflater.from(context);
		currentColumns = columns;
	}

	@Override
	public int getCount() {
		return categoryList.size();
	}

	@Override
	public Object getItem(int position) {
		return categoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A new cell is inflated on every call and the passed-in view is ignored, so each cell's
		// layout always follows currentColumns.
		GridViewCellHolder holder = new GridViewCellHolder();
		switch (currentColumns) {
			case 1:
				v = inflater.inflate(R.layout.grid_view_cell_1, parent, false);
				break;
			case 2:
				v = inflater.inflate(R.layout.grid_view_cell_2, parent, false);
				break;
			default:
				v = inflater.inflate(R.layout.grid_view_cell_3, parent, false);
				break;
		}
		holder.icon = v.findViewById(R.id.gridViewCellImge);
		holder.text = v.findViewById(R.id.gridViewCellText);
		v.setTag(holder);

		Category cat = categoryList.get(position);
		if (cat == null) {
			return v;
		}
		// The silhouette is used only when the mode is on and the category names a non-empty
		// silhouette. Otherwise the regular image is decoded from the assets.
		if (useSilhouette && cat.getSilhouette() != null && cat.getSilhouette().length() > 0) {
			holder.icon.setImageBitmap(BitmapHelper.getSilhouetteFromAsset(context, cat.getSilhouette()));
		} else {
			holder.icon.setImageBitmap(BitmapHelper.getBitmapFromAsset(context, cat.getImageName()));
		}
		// Reached only for non-null categories; a null entry returns a freshly inflated cell with
		// no image or text set.
		holder.text.setText(cat.getName());
		return v;
	}

	private static class GridViewCellHolder {
		ImageView icon;
		TextView text;
	}

	public boolean isUseSilhouette() {
		return useSilhouette;
	}

	public void setUseSilhouette(boolean useSilhouette) {
		this.useSilhouette = useSilhouette;
	}
}
