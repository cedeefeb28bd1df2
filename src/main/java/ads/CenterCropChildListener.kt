/*
 * Sets each ImageView child added to the watched ViewGroup to adjust its bounds and center-crop,
 * ignores other child types, and swallows any exception raised while doing so.
 */
package ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

public class CenterCropChildListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parentView: View?, childView: View?) {
        try {
            if (childView !is ImageView) return
            childView.setAdjustViewBounds(true)
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        } catch (_: Exception) {
        }
    }

    public override fun onChildViewRemoved(parentView: View?, childView: View?) {
    }
}
