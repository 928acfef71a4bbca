/*
 * Feeds a searchable list of Beneficial entries, each row showing a German name, a Latin name and
 * an icon from the assets. Two list references are kept: the full list that every search scans,
 * and the shown list that getCount, getItem and getView read. The Filter builds matches in
 * performFiltering, and publishResults swaps them into the shown list before notifying the view,
 * so a search narrows what getView indexes. The row layout is found by name from the size value
 * given at construction.
 */
package de.velmefen.nuetzlinge.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.BitmapHelper;

import java.util.ArrayList;

public class AdapterBeneficialSearch extends BaseAdapter implements Filterable {
	private BeneficialSearchFilter beneficialSearchFilter;
	private LayoutInflater inflater;
	private ArrayList<Beneficial> beneficialList;
	private ArrayList<Beneficial> beneficialFilterList;
	private Context context;
	/**
	 * Suffix of the row layout resource name; the two-argument constructor passes 1.
	 */
	private int size;

	public AdapterBeneficialSearch(Context context, ArrayList<Beneficial> beneficialList) {
		construct(context, beneficialList, 1);
	}

	public AdapterBeneficialSearch(Context context, ArrayList<Beneficial> beneficialList, int size) {
		construct(context, beneficialList, size);
	}

	private void construct(Context context, ArrayList<Beneficial> beneficialList, int size) {
		this.context = context;
		this.beneficialList = beneficialList;
		// Both fields start as the same list, but only the shown list is later replaced by filter
		// results, so this one keeps every entry for later searches.
		beneficialFilterList = beneficialList;
		inflater = LayoutInflater.from(context);
		this.size = size;
	}

	@Override
	public int getCount() {
		return beneficialList.size();
	}

	@Override
	public Object getItem(int position) {
		return beneficialList.get(position);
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
			// Resolves the layout by name at runtime, e.g. size 2 gives row_beneficial_search_2.
			// This runs only when no recycled view is passed, so a recycled row keeps the layout
			// it was first inflated with.
			int id = context.getResources().getIdentifier("row_beneficial_search_" + size, "layout", context.getPackageName());
			v = inflater.inflate(id, parent, false);
			holder.nameDe = v.findViewById(R.id.beneficialSearchNameDe);
			holder.nameLat = v.findViewById(R.id.beneficialSearchNameLat);
			holder.icon = v.findViewById(R.id.beneficialSearchIcon);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		Beneficial beneficial = beneficialList.get(position);
		// A null entry returns the row unchanged, so a recycled row keeps what it showed before.
		if (beneficial == null) {
			return v;
		}
		holder.nameDe.setText(beneficial.getNameDe());
		// Sets the name lines per entry: Weberknechte get the Latin name in brackets after the
		// German one and a blank Latin line, Ahlenkäfer get the italic Latin name followed by
		// spp., and all others get the italic Latin name, or an empty line when it is null.
		switch (beneficial.getNameDe()) {
			case "Weberknechte":
				holder.nameLat.setText("");
				holder.nameDe.setText(beneficial.getNameDe() + " (" + beneficial.getNameLat() + ")");
				break;

			case "Ahlenk\u00e4fer":
				holder.nameLat.setText(Html.fromHtml("<i>" + beneficial.getNameLat() + "</i> spp."));
				break;

			default:
				if (beneficial.getNameLat() != null) {
					holder.nameLat.setText(Html.fromHtml("<i>" + beneficial.getNameLat() + "</i>"));
				} else {
					holder.nameLat.setText("");
				}
				break;
		}
		// The icon is decoded from the assets on every bind, because the holder caches only the
		// views.
		Bitmap icon = BitmapHelper.getBitmapFromAsset(context, beneficial.getIconName());
		holder.icon.setImageBitmap(icon);
		return v;
	}

	@Override
	public Filter getFilter() {
		// Created lazily and then reused, so repeated getFilter calls return the same filter.
		if (beneficialSearchFilter == null) {
			beneficialSearchFilter = new BeneficialSearchFilter();
		}

		return beneficialSearchFilter;
	}

	@SuppressLint("DefaultLocale")
	private class BeneficialSearchFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			FilterResults results = new FilterResults();
			// An entry matches when the query is a case-insensitive substring of either name,
			// using default-locale lowercasing; e.g. "kä" keeps an entry whose German name
			// contains "Kä". A null name simply does not match.
			if (constraint != null && constraint.length() > 0) {
				ArrayList<Beneficial> filterContent = new ArrayList<>();
				for (Beneficial b : beneficialFilterList) {
					// filtert nach nameDe und nach nameLat
					if ((b.getNameDe() != null && b.getNameDe().toLowerCase().contains(constraint.toString().toLowerCase()))
							|| (b.getNameLat() != null && b.getNameLat().toLowerCase().contains(constraint.toString().toLowerCase()))) {
						filterContent.add(b);
					}
				}
				results.count = filterContent.size();
				results.values = filterContent;
			} else {
				// A null or empty query returns the full list itself, which restores the
				// unfiltered view.
				results.count = beneficialFilterList.size();
				results.values = beneficialFilterList;
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Replaces the shown list, so getCount and getView index the filtered result until the
			// next filter run.
			beneficialList = (ArrayList<Beneficial>) results.values;
			notifyDataSetChanged();
		}
	}

	private static class ViewHolder {
		TextView nameDe;
		TextView nameLat;
		ImageView icon;
	}
}
