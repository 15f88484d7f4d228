/*
 * Plays a group of AnimationItem animators together as one AnimatorSet. Builder collects the
 * items, listener, duration and interpolator, and build() hands the whole builder to the
 * orchestrator. The orchestrator reads those settings only when start() runs. Each start() builds
 * a new set and replaces the stored one, so cancel() reaches only the most recent set.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.bookshelf.animation.AnimationItem
import com.fenvezo.widget.listener.EmptyAnimatorListener

class AnimationOrchestrator private constructor(private val builder: Builder) {

    /**
     * Stays null until start() runs, so calling cancel() before that does nothing.
     */
    private var animatorSet: AnimatorSet? = null

    fun start() {
        animatorSet =
            AnimatorSet().apply {
                playTogether(builder.animations.map { it.animator })
                // A duration set on the AnimatorSet overrides every child animator's own duration,
                // so all items finish together. With the default, each runs for 350 ms.
                duration = builder.duration
                interpolator = builder.interpolator
                // Defaults to an EmptyAnimatorListener, so a listener is always attached even when
                // withListener is never called.
                addListener(builder.listener)
            }

        animatorSet?.start()
    }

    fun cancel() {
        animatorSet?.cancel()
    }

    class Builder {
        var animations: List<AnimationItem> = emptyList()
        var listener: Animator.AnimatorListener = EmptyAnimatorListener()
        var duration = 350L
        var interpolator: Interpolator = LinearInterpolator()

        fun build() = AnimationOrchestrator(this)

        fun withAnimationList(list: List<AnimationItem>): Builder {
            this.animations = list
            return this
        }

        fun withAnimations(vararg animations: AnimationItem): Builder {
            return withAnimationList(animations.asList())
        }

        fun withListener(listener: EmptyAnimatorListener): Builder {
            this.listener = listener
            return this
        }

        fun withDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun withInterpolator(interpolator: Interpolator): Builder {
            this.interpolator = interpolator
            return this
        }
    }
}
