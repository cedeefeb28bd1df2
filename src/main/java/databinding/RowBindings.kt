package databinding

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.card.MaterialCardView

/** row_fixtures, built by FixturesAdapter. */
class FixtureRowBinding(
    val root: MaterialCardView, val cardSubTitle: MaterialCardView, val tvDate: TextView,
    val tvSubTitle: TextView, val tvTeam1: TextView, val tvTeam2: TextView, val tvTitle: TextView,
    val tvVenue: TextView
)

/** row_series_sub, built by SeriesSubAdapter. */
class SeriesSubRowBinding(
    val root: LinearLayoutCompat, val tvDate: TextView, val tvSeason: TextView,
    val tvSeriesName: TextView, val tvStatus: TextView
)
