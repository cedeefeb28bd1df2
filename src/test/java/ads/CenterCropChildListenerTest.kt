/*
 * Checks CenterCropChildListener set as a FrameLayout's hierarchy listener. Each ImageView added
 * to the layout must end up center-cropped with adjustViewBounds on.
 */
package ads

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // needs no app of its own
class CenterCropChildListenerTest {
    @Test
    fun addedImageViewsAreCenterCropped() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context).apply { setOnHierarchyChangeListener(CenterCropChildListener()) }
        val image = ImageView(context)
        parent.addView(image)
        // A child that is not an image must be added without error and leaves the image's settings
        // as they are.
        parent.addView(TextView(context))
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
        assertTrue(image.adjustViewBounds)
    }
}
