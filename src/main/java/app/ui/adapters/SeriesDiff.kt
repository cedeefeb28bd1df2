/*
 * Compares Series rows for DiffUtil: equal seriesId means the same series, and the row rebinds
 * only if seriesId, status, season or updatedAt differ; seriesName is not compared.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import series.Series

object SeriesDiff {
    val diffCallback = object : DiffUtil.ItemCallback<Series>() {
        override fun areContentsTheSame(oldItem: Series, newItem: Series): Boolean {
            return oldItem.seriesId == newItem.seriesId &&
                    oldItem.status == newItem.status &&
                    oldItem.season == newItem.season &&
                    oldItem.updatedAt == newItem.updatedAt
        }

        override fun areItemsTheSame(oldItem: Series, newItem: Series): Boolean {
            return oldItem.seriesId == newItem.seriesId
        }
    }
}
