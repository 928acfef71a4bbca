/*
 * Supplies grid cells for a list of Beneficial entries, each cell holding the entry's asset icon
 * and German name in the three-column cell layout. Cells are inflated once and their child views
 * are cached in a holder stored as the view's tag, so recycled cells are rebound rather than
 * rebuilt.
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
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.BitmapHelper;

import java.util.ArrayList;

/**
 * adapter for the mushroom gridview
 */
public class AdapterMushroom extends BaseAdapter {
	private LayoutInflater inflater;

	private ArrayList<Beneficial> mushroomsList;

	private Context context;

	public AdapterMushroom(Context context, ArrayList<Beneficial> mushroomsList) {
		this.context = context;
		this.mushroomsList = mushroomsList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mushroomsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mushroomsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		GridViewCellHolder holder;
		// A new cell and holder are made only when no recycled view is passed; a recycled view
		// already carries its holder in its tag.
		if (v == null) {
			holder = new GridViewCellHolder();
			v = inflater.inflate(R.layout.grid_view_cell_3, parent, false);
			holder.icon = v.findViewById(R.id.gridViewCellImge);
			holder.text = v.findViewById(R.id.gridViewCellText);
			v.setTag(holder);
		} else {
			holder = (GridViewCellHolder) v.getTag();
		}

		Beneficial ben = mushroomsList.get(position);
		// A null entry returns the cell unchanged, so a recycled cell keeps its previous icon and
		// name.
		if (ben == null) {
			return v;
		}
		// The icon is decoded from the assets on each bind, because the holder caches only the
		// views.
		holder.icon.setImageBitmap(BitmapHelper.getBitmapFromAsset(context, ben.getIconName()));
		holder.text.setText(ben.getNameDe());
		return v;
	}

	private static class GridViewCellHolder {
		ImageView icon;
		TextView text;
	}
}
