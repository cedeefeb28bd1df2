/*
 * Merges result and product callbacks into one listener sharing type R.
 */
package app.core

import app.billing.ProductListener

interface CombinedListener<R> : ResultListener<R>, ProductListener<R>
