/*
 * Supplies a filterable list of pest names, with the row layout found by name from a prefix and a
 * size value. The public isPestSearch flag picks the prefix. Filtering scans the full list kept
 * from construction, and publishResults swaps the matches into the list that getCount, getItem and
 * getView read.
 */
package de.velmefen.nuetzlinge.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.objects.Pest;

import java.util.ArrayList;

/**
 * Adapter for the pest search list
 * <p>
 * Also lists the pests a beneficial is effective against
 * when isPestSearch is false
 */
public class AdapterPestSearch extends BaseAdapter implements Filterable {
	/**
	 * Read only when a new row is inflated, so it has to be set before rows are first drawn;
	 * recycled rows keep the layout they were inflated with.
	 */
	public boolean isPestSearch = true;
	private PestSearchFilter pestSearchFilter;
	private LayoutInflater inflater;
	private ArrayList<Pest> pestsList;
	/**
	 * Starts as the same list as pestsList and is never reassigned, so every search scans all
	 * pests given at construction.
	 */
	private ArrayList<Pest> pestsFilterList;
	private Context context;
	private int size = 1;

	public AdapterPestSearch(Context context, ArrayList<Pest> pestsList) {
		construct(context, pestsList, 1);
	}

	public AdapterPestSearch(Context context, ArrayList<Pest> pestsList, int size) {
		construct(context, pestsList, size);
	}

	private void construct(Context context, ArrayList<Pest> pestsList, int size) {
		this.context = context;
		this.pestsList = pestsList;
		pestsFilterList = pestsList;
		inflater = LayoutInflater.from(context);
		this.size = size;
	}

	@Override
	public int getCount() {
		return pestsList.size();
	}

	@Override
	public Object getItem(int position) {
		return pestsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			String layout = "";
			if (isPestSearch)
				layout = "row_pest_search_";
			else
				layout = "row_beneficial_effective_against_";
			// E.g. isPestSearch false and size 2 give row_beneficial_effective_against_2. Both
			// layout families need a view with id pestSearchName, because the holder looks it up
			// by that id.
			int id = context.getResources().getIdentifier(layout + size, "layout", context.getPackageName());
			v = inflater.inflate(id, parent, false);
			holder.name = v.findViewById(R.id.pestSearchName);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		Pest pest = pestsList.get(position);
		// A null entry returns the row unchanged, so a recycled row keeps its previous name.
		if (pest == null) {
			return v;
		}
		holder.name.setText(pest.getName());
		return v;
	}

	@Override
	public Filter getFilter() {
		if (pestSearchFilter == null) {
			pestSearchFilter = new PestSearchFilter();
		}
		return pestSearchFilter;
	}

	private static class ViewHolder {
		TextView name;
	}

	private class PestSearchFilter extends Filter {

		@SuppressLint("DefaultLocale")
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			FilterResults results = new FilterResults();
			// Keeps the pests whose name contains the query, ignoring case by default-locale
			// lowercasing; e.g. "laus" matches "Blattlaus".
			if (constraint != null && constraint.length() > 0) {
				ArrayList<Pest> filterContent = new ArrayList<>();
				for (Pest p : pestsFilterList) {
					if (p.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
						filterContent.add(p);
					}
				}
				results.count = filterContent.size();
				results.values = filterContent;
			} else {
				// A null or empty query yields the full list, undoing any earlier filtering.
				results.count = pestsFilterList.size();
				results.values = pestsFilterList;
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// From here on the adapter indexes the filtered list until the next filter run.
			pestsList = (ArrayList<Pest>) results.values;
			notifyDataSetChanged();
		}
	}
}
