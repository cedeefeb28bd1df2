package app.animation;

import android.graphics.drawable.Drawable;

import anim.ValueAnimation;

/** A drawable's scale-in progress; the drawable is redrawn when it reaches or leaves full scale. */
public final class ProgressDrawableState {
    public final Drawable drawable;
    public final ValueAnimation progressAnimation;
    public boolean fullyScaled;

    public ProgressDrawableState(Drawable drawable, ValueAnimation progressAnimation) {
        this.drawable = drawable;
        this.progressAnimation = progressAnimation;
        progressAnimation.addListener(new ScaleStateCallback(this));
    }
}
