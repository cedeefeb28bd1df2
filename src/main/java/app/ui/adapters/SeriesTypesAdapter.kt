/*
 * Shows series type labels with one highlighted row. submit turns each SeriesResult into its type
 * string and redraws every row; the row at selectedPosition gets the primary tint and white text,
 * all others grey tint and black text. Colors are resolved once from the Activity in init, and
 * each holder's root gets a RowClickListener built with the holder and this adapter.
 */
package app.ui.adapters

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.live.cricketscore.cricnews.R
import app.assetpack.AppUtils
import series.SeriesResult
import viewbinding.SeriesTypeRowBinding

class SeriesTypesAdapter(
    context: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnPositionSelectedListener? = null
    val primaryColor: Int
    val greyColor: Int
    val blackColor: Int
    val whiteColor: Int
    /**
     * Starts at 0, so the first item is highlighted; an index at or past items.size matches no row
     * and leaves all rows unhighlighted. Changing it alone does not redraw.
     */
    var selectedPosition: Int = 0
    var items = arrayListOf<String>()

    /** Shows the types of list, in its order. */
    fun submit(list: List<SeriesResult>) {
        // A null type becomes an empty label, so types "T20" and null give ["T20", ""]; a new list
        // replaces items instead of changing the old one.
        items = list.mapTo(arrayListOf()) { it.type.orEmpty() }
        // Redraws every row, since no per-item diff is computed here.
        notifyDataSetChanged()
    }

    init {
        primaryColor = ContextCompat.getColor(context, R.color.app_color)
        greyColor = ContextCompat.getColor(context, R.color.grey_color)
        blackColor = ContextCompat.getColor(context, R.color.app_black_color)
        whiteColor = ContextCompat.getColor(context, R.color.white)
    }

    inner class SeriesTypesViewHolder(val binding: SeriesTypeRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(RowClickListener(this, this@SeriesTypesAdapter))
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeriesTypesViewHolder).binding.run {
            // SRC_ATOP tints only where the background drawable already has pixels, so its shape
            // and transparency stay.
            if (selectedPosition == position) {
                val background: Drawable = bgType.background
                // Any exception while tinting or coloring is ignored, so the row still gets its
                // text below.
                try {
                    background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
                } catch (e: Exception) {
                }
                try {
                    tvTitle.setTextColor(whiteColor)
                } catch (e: Exception) {
                }
            } else {
                val background: Drawable = bgType.background
                try {
                    background.setColorFilter(greyColor, PorterDuff.Mode.SRC_ATOP)
                } catch (e: Exception) {
                }
                try {
                    tvTitle.setTextColor(blackColor)
                } catch (e: Exception) {
                }
            }
            tvTitle.text = items[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_series_types, parent, false)
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        val layout = view as ConstraintLayout
        val tvTitle = AppUtils.findView(view, R.id.tvTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        // The root layout also serves as the row background
        val binding = SeriesTypeRowBinding(layout, layout, tvTitle)
        return SeriesTypesViewHolder(binding)
    }
}
