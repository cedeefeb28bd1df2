package cricket.repo

import app.common.Result
import kotlinx.coroutines.flow.FlowCollector

// Emits the series for the query as a success, or the exception message (its class name when it
// has none) as an error.
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun FlowCollector<Result<*>>.seriesGet(
    repo: SeriesRepo,
    query: String
) {
    try {
        // An exception from the request becomes one emitted error, so the flow does not fail.
        val series = repo.service.api.getSeries(query)

        emit(Result.Success(series))
    } catch (e: Exception) {
        emit(Result.Error(e.message ?: e.toString()))
    }
}
