/*
 * Single-method callback taking a position; SeriesTypesAdapter holds one as listener.
 */
package app.ui.adapters

interface OnPositionSelectedListener {
    fun onPositionSelected(position: Int)
}
