package at.bravalia.remotemouse.ui.search

import android.graphics.drawable.Animatable
import android.widget.ImageView

/**
 * Starts the [Animatable] drawable of the given [ImageView].
 */
internal class AnimatableStartRunnable(private val imageView: ImageView) : Runnable {
    override fun run() {
        val icon = imageView.drawable
        (icon as Animatable).start()
    }

}
