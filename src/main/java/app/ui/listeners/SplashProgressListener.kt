/*
 * On each animation frame, reads the animated value as a Float and shows it truncated, so 42.7
 * sets the bar to 42 and the text to "42%".
 */
package app.ui.listeners

import android.animation.ValueAnimator
import app.databinding.SplashBinding

class SplashProgressListener(
    val binding: SplashBinding,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.run {
            val progress = animation.animatedValue as Float
            this.progress.progress = progress.toInt()
            tvPercentage.text = "${progress.toInt()}%"
        }
    }
}
