package cricket.repo

import app.common.Result
import kotlinx.coroutines.flow.FlowCollector

// Emits the fixtures for the query as a success, or the exception message (its class name when it
// has none) as an error.
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun FlowCollector<Result<*>>.fixturesGet(
    repo: FixturesRepo,
    query: String
) {
    try {
        // An exception from the request becomes one emitted error, so the flow does not fail.
        val fixtures = repo.service.api.getFixtures(query)

        emit(Result.Success(fixtures))
    } catch (e: Exception) {
        emit(Result.Error(e.message ?: e.toString()))
    }
}
