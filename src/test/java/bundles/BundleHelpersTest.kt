/*
 * Checks that putBinder, putSize and putSizeF store their values in a Bundle under the given keys.
 */
package bundles

import android.os.Binder
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // needs no app of its own
class BundleHelpersTest {
    @Test
    fun helpersPutTheirValues() {
        val bundle = Bundle()
        val binder = Binder()
        putBinder(bundle, "binder", binder)
        putSize(bundle, "size", Size(2, 3))
        putSizeF(bundle, "sizeF", SizeF(1f, 2f))
        // The binder must come back as the same object. Size and SizeF are compared by value.
        assertSame(binder, bundle.getBinder("binder"))
        assertEquals(Size(2, 3), bundle.getSize("size"))
        assertEquals(SizeF(1f, 2f), bundle.getSizeF("sizeF"))
    }
}
