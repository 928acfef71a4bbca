/*
 * Shows a list of strings as tappable rows and passes the tapped row's position to the caller's
 * callback. getView inflates a row only when no recycled view is given. It then keeps a ViewHolder
 * in the view's tag, so a reused row skips the text view lookup.
 */
package de.velmefen.nuetzlinge.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import de.velmefen.nuetzlinge.R

class AdapterMenuOptions(
    private val context: Context,
    private val items: List<String>,
    private val onOptionClicked: (Int) -> Unit
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private class ViewHolder {
        var name: TextView? = null
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * Every row reports id 0, so callers must identify a row by position, not by id.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(
                context.resources.getIdentifier(
                    "row_menu_item",
                    "layout",
                    context.packageName
                ),
                parent, false
            )

            holder.name = view.findViewById(R.id.menuItemName) as TextView?

            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }


        val name = holder.name
        name!!.text = items[position]

        // The listener is set on every bind, so a recycled view reports its current position
        // rather than the one it was first created for.
        view.setOnClickListener(fun(_: View) {
            onOptionClicked(position)
        })

        return view
    }
}
