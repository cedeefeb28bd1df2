package cricket.repo

import remote.SeriesApiClient

/**
 * Holds the API client that seriesGet reaches through service.api.
 */
class SeriesRepo(val service: SeriesApiClient)
