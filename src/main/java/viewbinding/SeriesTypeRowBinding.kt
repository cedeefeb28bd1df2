package viewbinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** row_series_types: the root is also the row's background. */
class SeriesTypeRowBinding(val root: ConstraintLayout, val bgType: ConstraintLayout, val tvTitle: TextView)
