package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Selects the clicked type row, repaints the old and the new row and tells the adapter's listener.
 */
class RowClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: SeriesTypesAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.listener?.onPositionSelected(position)
    }
}
