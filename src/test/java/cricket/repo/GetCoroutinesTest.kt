/*
 * Checks that fixturesGet and seriesGet, collected in a flow, each emit exactly one Result.Error
 * when the API throws an exception with no message. EOFException() has a null message, so the
 * expected error text is the exception's class name, java.io.EOFException.
 */
package cricket.repo

import app.common.Result
import cricket.api.FixturesApi
import cricket.api.FixturesApiClient
import cricket.api.SeriesApi
import cricket.api.SeriesApiClient
import java.io.EOFException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCoroutinesTest {
    @Test
    fun aFailureWithNoMessageIsEmittedAsOneError() = runBlocking {
        val fixtures = FixturesRepo(FixturesApiClient(object : FixturesApi {
            override suspend fun getFixtures(url: String) = throw EOFException()
        }))
        val series = SeriesRepo(SeriesApiClient(object : SeriesApi {
            override suspend fun getSeries(url: String) = throw EOFException()
        }))
        val expected = listOf(Result.Error("java.io.EOFException"))
        assertEquals(expected, flow { fixturesGet(fixtures, "u") }.toList())
        assertEquals(expected, flow { seriesGet(series, "u") }.toList())
    }
}
