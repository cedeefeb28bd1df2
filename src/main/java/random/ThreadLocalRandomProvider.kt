/*
 * Supplies the calling thread's ThreadLocalRandom as this source's Random.
 */
package random

import app.random.SeedableRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomProvider : SeedableRandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
