/*
 * Drives the main looper and walks Compose semantics trees for the screen tests. Each settle round
 * advances Robolectric's clock by 100 ms, then sleeps 20 ms of real time so other threads can
 * answer.
 */
package com.ixteren.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper for two seconds of its clock, letting the app's background work and the
 * server stand-in answer in between; then on, for up to forty seconds in all, until [done] holds.
 */
internal fun settle(done: () -> Boolean = { true }) {
    var rounds = 0
    // && binds tighter than ||, so the first 20 rounds run without calling done. After that,
    // rounds go on while done is false, up to 400 rounds, which is 40 seconds of looper clock.
    while (rounds++ < 20 || !done() && rounds < 400) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** The Compose semantics nodes shown under [view], a Compose dialog's window included. */
internal fun nodes(view: View): List<SemanticsNode> = when {
    // A Compose view's first child is its root, and that root's semantics tree is returned whole
    // instead of being walked as Views.
    view is AbstractComposeView && view.childCount > 0 -> all((view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** [node] and every node under it. */
internal fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
