package app.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import com.live.cricketscore.cricnews.R
import databinding.SeriesSubRowBinding
import app.assetpack.x0_2
import series.Series

class SeriesSubAdapter(
    context: Activity,
) : v_2<Series, RecyclerView.b0_2>(SeriesDiff.diffCallback) {

    /**
     * A change shows only when rows are next bound; rows already on screen keep their current
     * status visibility.
     */
    var hideStatus = true

    inner class SeriesSubViewHolder(val binding: SeriesSubRowBinding) :
        RecyclerView.b0_2(binding.root) {
        init {
            // The listener is attached once per holder, not per bind, and receives the holder
            // because holders are reused across positions.
            binding.root.setOnClickListener(SeriesSubClickListener(this))
        }
    }

    override fun f(holder: RecyclerView.b0_2, position: Int) {
        (holder as SeriesSubViewHolder).binding.run {
            val item: Series = c_3.f[position]
            tvDate.text = item.updatedAt
            tvSeriesName.text = item.seriesName
            tvStatus.visibility = if (hideStatus) View.GONE
            else View.VISIBLE
            tvStatus.text = item.status
            tvSeason.text = item.season
        }
    }

    override fun g(parent: RecyclerView): RecyclerView.b0_2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_series_sub, parent, false)
        // Looks up every row view; the first id that is not found is reported
        var missingId = R.id.ivBall
        run {
            // ivBall and ivCric are required but not kept in the binding.
            x0_2.J(view, R.id.ivBall) as ImageView? ?: return@run
            missingId = R.id.ivCric
            x0_2.J(view, R.id.ivCric) as ImageView? ?: return@run
            missingId = R.id.tvDate
            val tvDate = x0_2.J(view, R.id.tvDate) as TextView? ?: return@run
            missingId = R.id.tvSeason
            val tvSeason = x0_2.J(view, R.id.tvSeason) as TextView? ?: return@run
            missingId = R.id.tvSeriesName
            val tvSeriesName = x0_2.J(view, R.id.tvSeriesName) as TextView? ?: return@run
            missingId = R.id.tvStatus
            val tvStatus = x0_2.J(view, R.id.tvStatus) as TextView? ?: return@run
            val binding =
                SeriesSubRowBinding(view as LinearLayoutCompat, tvDate, tvSeason, tvSeriesName, tvStatus)
            return SeriesSubViewHolder(binding)
        }
        // Reached only when a lookup returned null; missingId names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
