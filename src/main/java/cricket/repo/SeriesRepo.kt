/*
 * Holds the SeriesApiClient that seriesGet calls getSeries through.
 */
package cricket.repo

import cricket.api.SeriesApiClient

class SeriesRepo(val service: SeriesApiClient)
