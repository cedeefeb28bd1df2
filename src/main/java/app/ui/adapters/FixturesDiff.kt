/*
 * Compares Fixture rows for DiffUtil: equal ids mean the same fixture, and the row rebinds only if
 * id, title, subtitle or date differ; venue and teams are not compared.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import fixtures.Fixture

object FixturesDiff {

    val diffCallback = object : DiffUtil.ItemCallback<Fixture>() {

        override fun areContentsTheSame(oldItem: Fixture, newItem: Fixture): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.matchTitle == newItem.matchTitle &&
                    oldItem.matchSubtitle == newItem.matchSubtitle &&
                    oldItem.date == newItem.date
        }

        override fun areItemsTheSame(oldItem: Fixture, newItem: Fixture): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
