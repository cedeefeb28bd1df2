package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.analytic

/**
 * Logs a click on the series row the holder shows now.
 */
class SeriesSubClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) v.context.analytic("series_item_click")
    }
}
