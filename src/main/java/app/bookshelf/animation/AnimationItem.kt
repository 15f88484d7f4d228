/*
 * A one-property contract: each item hands its Animator to the orchestrator.
 */
package app.bookshelf.animation

import android.animation.Animator

/**
 * One animation of a set that AnimationOrchestrator plays together.
 */
interface AnimationItem {
    val animator: Animator
}
