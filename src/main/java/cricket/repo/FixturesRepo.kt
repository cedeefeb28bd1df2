package cricket.repo

import network.FixturesApiClient

/**
 * Holds the API client that fixturesGet reaches through service.api.
 */
class FixturesRepo(val service: FixturesApiClient)
