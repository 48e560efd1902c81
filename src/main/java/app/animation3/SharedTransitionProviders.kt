/*
 * Shares a SharedTransitionScope and an AnimatedVisibilityScope through composition locals, so
 * nested composables can run receiver blocks without taking them as parameters. Each Provide
 * function installs its receiver for its content. Each Content function reads the nearest
 * installed scope and runs the block on it, so it must be called inside the matching provider.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.animation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this local with no provider above it throws an IllegalStateException carrying this
 * message.
 */
private val LocalSharedTransitionScope = compositionLocalOf<SharedTransitionScope> {
    error("No SharedTransitionScope provided")
}

@Composable
fun SharedTransitionScope.ProvideSharedTransitionScope(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalSharedTransitionScope provides this,
        content = content
    )
}

@Composable
fun SharedTransitionContent(
    block: @Composable SharedTransitionScope.() -> Unit
) { LocalSharedTransitionScope.current.block() }

private val LocalAnimatedVisibilityScope = compositionLocalOf<AnimatedVisibilityScope> {
    error("No AnimatedVisibilityScope provided")
}

/**
 * The AnimatedContentScope is stored as its AnimatedVisibilityScope supertype, which is all
 * AnimatedVisibilityContent can see.
 */
@Composable
fun AnimatedContentScope.ProvideAnimatedContentScope(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalAnimatedVisibilityScope provides this,
        content = content
    )
}

@Composable
fun AnimatedVisibilityContent(
    block: @Composable AnimatedVisibilityScope.() -> Unit
) = LocalAnimatedVisibilityScope.current.block()
