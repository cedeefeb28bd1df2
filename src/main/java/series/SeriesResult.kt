package series

/** One series type of the series API with its series. */
data class SeriesResult(val type: String?, val series: ArrayList<Series>?)
