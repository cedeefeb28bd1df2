/*
 * Shows Fixture rows in a RecyclerView; rows arrive through ListAdapter.submitList and
 * FixturesDiff decides which rows changed. onCreateViewHolder inflates row_fixtures, checks that
 * each expected child view exists and packs the used ones into a FixtureRowBinding held by
 * FixtureViewHolder, and onBindViewHolder copies one Fixture's title, subtitle, venue, date and
 * team names into it.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.card.MaterialCardView
import com.live.cricketscore.cricnews.R
import databinding.FixtureRowBinding
import fixtures.Fixture
import app.assetpack.AppUtils

class FixturesAdapter : ListAdapter<Fixture, RecyclerView.ViewHolder>(FixturesDiff.diffCallback) {

    inner class FixtureViewHolder(val binding: FixtureRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The cast relies on onCreateViewHolder always returning FixtureViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FixtureViewHolder).binding.run {
            val data = currentList[position]
            data?.let {
                // A null matchTitle leaves tvTitle untouched; otherwise the title is cut before
                // its first " at ", so "Team A vs Team B at Ground" shows as "Team A vs Team B",
                // and a title without " at " is shown whole.
                it.matchTitle?.let { title ->
                    val endIndex = title.indexOf(" at ")
                    if (endIndex >= 0) {
                        val slugTitle = title.split(" at ")
                        tvTitle.text = slugTitle[0]
                    } else
                        tvTitle.text = title
                }

                // Only an exactly empty subtitle hides its card; a blank one such as a single
                // space keeps the card visible.
                cardSubTitle.visibility = if (it.matchSubtitle == "") View.GONE else View.VISIBLE
                tvSubTitle.text = it.matchSubtitle

                tvVenue.text = "${it.venue}"
                tvDate.text = "Date: ${it.date}"
                // A missing home or away team passes null, which clears the TextView.
                tvTeam1.text = it.home?.name
                tvTeam2.text = it.away?.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_fixtures, parent, false)
        // Looks up every row view; the first id that is not found is reported
        var missingId = R.id.cardSubTitle
        // Each lookup first stores its id in missingId, and a null result leaves this inline run
        // block through return@run, so the throw below names the first id not found; a missing
        // tvDate, for example, stops with missingId equal to R.id.tvDate.
        run {
            val cardSubTitle = AppUtils.findView(view, R.id.cardSubTitle) as MaterialCardView? ?: return@run
            // ivBall, ivCric, lyt1, lyt2 and tvVenue1 are checked for presence only; the binding
            // does not keep them.
            missingId = R.id.ivBall
            AppUtils.findView(view, R.id.ivBall) as ImageView? ?: return@run
            missingId = R.id.ivCric
            AppUtils.findView(view, R.id.ivCric) as ImageView? ?: return@run
            missingId = R.id.lyt1
            AppUtils.findView(view, R.id.lyt1) as LinearLayoutCompat? ?: return@run
            missingId = R.id.lyt2
            AppUtils.findView(view, R.id.lyt2) as LinearLayoutCompat? ?: return@run
            missingId = R.id.tvDate
            val tvDate = AppUtils.findView(view, R.id.tvDate) as TextView? ?: return@run
            missingId = R.id.tvSubTitle
            val tvSubTitle = AppUtils.findView(view, R.id.tvSubTitle) as TextView? ?: return@run
            missingId = R.id.tvTeam1
            val tvTeam1 = AppUtils.findView(view, R.id.tvTeam1) as TextView? ?: return@run
            missingId = R.id.tvTeam2
            val tvTeam2 = AppUtils.findView(view, R.id.tvTeam2) as TextView? ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = AppUtils.findView(view, R.id.tvTitle) as TextView? ?: return@run
            missingId = R.id.tvVenue
            val tvVenue = AppUtils.findView(view, R.id.tvVenue) as TextView? ?: return@run
            missingId = R.id.tvVenue1
            AppUtils.findView(view, R.id.tvVenue1) as TextView? ?: return@run
            // A root that is not a MaterialCardView makes this cast throw ClassCastException.
            val binding = FixtureRowBinding(
                view as MaterialCardView, cardSubTitle, tvDate, tvSubTitle, tvTeam1, tvTeam2,
                tvTitle, tvVenue
            )
            return FixtureViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
