package cricket.api

import fixtures.Fixture
import retrofit2.http.GET
import retrofit2.http.Url

/** The fixtures API: the fixtures of the day the URL ends with. */
interface FixturesApi {
    @GET
    suspend fun getFixtures(@Url url: String): ArrayList<Fixture>
}

/** Holds the API that fixturesGet calls. */
class FixturesApiClient(val api: FixturesApi)
