package app.ui.adapters

import androidx.recyclerview.widget.q_2
import fixtures.Fixture

object FixturesDiff {

    val diffCallback = object : q_2.d_2<Fixture>() {

        // Two fixtures count as equal only when id, title, subtitle and date all match; venue and
        // teams are not compared.
        override fun a(oldItem: Fixture, newItem: Fixture): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.matchTitle == newItem.matchTitle &&
                    oldItem.matchSubtitle == newItem.matchSubtitle &&
                    oldItem.date == newItem.date
        }

        // A fixture's identity rests on id alone.
        override fun b(oldItem: Fixture, newItem: Fixture): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
