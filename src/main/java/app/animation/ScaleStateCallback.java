/*
 * Animation listener that keeps the shared state's fullyScaled flag equal to whether progress is
 * exactly 1.0, and asks the drawable to redraw only when that flag changes.
 */
package app.animation;

import anim.ValueAnimation;

public final class ScaleStateCallback implements ValueAnimation.Listener {
    public final ProgressDrawableState owner;

    @Override
    public final void onValueChanged() {
        ProgressDrawableState state = this.owner;
        boolean fullyScaled;
        // This is an exact float comparison, so a progress of 0.999 still counts as not fully
        // scaled.
        if (state.progressAnimation.getProgress() == 1.0F) {
            fullyScaled = true;
        } else {
            fullyScaled = false;
        }

        if (fullyScaled != state.fullyScaled) {
            state.fullyScaled = fullyScaled;
            state.drawable.invalidateSelf();
        }
    }

    public ScaleStateCallback(ProgressDrawableState owner) {
        this.owner = owner;
    }
}
