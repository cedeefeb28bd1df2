/*
 * Shows Series rows in a RecyclerView; submit hands the list to ListAdapter.submitList so
 * SeriesDiff can work out the changes. onCreateViewHolder inflates row_series_sub, checks each
 * expected child view and builds a SeriesSubRowBinding, whose row root gets a
 * SeriesSubClickListener. onBindViewHolder fills date, name, season and status, and hideStatus
 * decides whether status shows.
 */
package app.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import com.live.cricketscore.cricnews.R
import databinding.SeriesSubRowBinding
import app.assetpack.AppUtils
import series.Series

class SeriesSubAdapter(
    context: Activity,
) : ListAdapter<Series, RecyclerView.ViewHolder>(SeriesDiff.diffCallback) {

    /**
     * Read only in onBindViewHolder; changing it does not redraw rows already shown until they are
     * bound again.
     */
    var hideStatus = true

    /** Shows list in place of the current rows. */
    fun submit(list: List<Series>) = submitList(list)

    inner class SeriesSubViewHolder(val binding: SeriesSubRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder at creation, not on every bind.
            binding.root.setOnClickListener(SeriesSubClickListener(this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeriesSubViewHolder).binding.run {
            val item: Series = currentList[position]
            tvDate.text = item.updatedAt
            tvSeriesName.text = item.seriesName
            tvStatus.visibility = if (hideStatus) View.GONE
            else View.VISIBLE
            tvStatus.text = item.status
            tvSeason.text = item.season
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_series_sub, parent, false)
        // Looks up every row view; the first id that is not found is reported
        var missingId = R.id.ivBall
        // Each id is stored in missingId before its lookup, and return@run on a null result falls
        // through to the throw, which names that id; ivBall and ivCric are only checked, not kept.
        run {
            AppUtils.findView(view, R.id.ivBall) as ImageView? ?: return@run
            missingId = R.id.ivCric
            AppUtils.findView(view, R.id.ivCric) as ImageView? ?: return@run
            missingId = R.id.tvDate
            val tvDate = AppUtils.findView(view, R.id.tvDate) as TextView? ?: return@run
            missingId = R.id.tvSeason
            val tvSeason = AppUtils.findView(view, R.id.tvSeason) as TextView? ?: return@run
            missingId = R.id.tvSeriesName
            val tvSeriesName = AppUtils.findView(view, R.id.tvSeriesName) as TextView? ?: return@run
            missingId = R.id.tvStatus
            val tvStatus = AppUtils.findView(view, R.id.tvStatus) as TextView? ?: return@run
            // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
            val binding =
                SeriesSubRowBinding(view as LinearLayoutCompat, tvDate, tvSeason, tvSeriesName, tvStatus)
            return SeriesSubViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
