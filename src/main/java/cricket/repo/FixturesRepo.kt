/*
 * Holds the FixturesApiClient that fixturesGet calls getFixtures through.
 */
package cricket.repo

import cricket.api.FixturesApiClient

class FixturesRepo(val service: FixturesApiClient)
