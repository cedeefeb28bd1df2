package cricket.api

import retrofit2.http.GET
import retrofit2.http.Url
import series.SeriesResult

/** The series API: every series, grouped by type. */
interface SeriesApi {
    @GET
    suspend fun getSeries(@Url url: String): ArrayList<SeriesResult>
}

/** Holds the API that seriesGet calls. */
class SeriesApiClient(val api: SeriesApi)
