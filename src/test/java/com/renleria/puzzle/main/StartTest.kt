package com.renleria.puzzle.main

import androidx.lifecycle.ViewModelProvider
import app.home.events.UiState
import app.host.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.renleria.puzzle.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.PuzzleServer
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** Starts MainActivity and runs its main looper until [done] holds (at most 200 rounds of 50 ms). */
private fun startUntil(done: (MainViewModel) -> Boolean): MainViewModel {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
    for (i in 0 until 200) {
        if (done(viewModel)) break
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    return viewModel
}

/** The start: MainActivity shows the splash, loads the init data and ends on the home route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartTest {

    @After
    fun clearServer() {
        System.clearProperty("puzzle.server")
    }

    // The server's init data (its six banners and three categories) reaches the home state.
    @Test
    fun startShowsServerData() {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        try {
            val state = startUntil { it.currentState.value.homeBanners.isNotEmpty() && it.readyFlow.value }.currentState.value
            assertEquals(UiState.Finished, state.state)
            assertEquals(listOf("animals", "flowers", "landscapes"), state.homeCategories.map { it.categoryUid })
            assertEquals(listOf(0, 2, 1, 4, 5, 7), state.homeBanners.map { it.type })
        } finally {
            server.stop()
        }
    }
}

/** A start with the server unreachable (a class of its own, so it starts with no init data cache and a fresh client). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartOfflineTest {

    @After
    fun clearServer() {
        System.clearProperty("puzzle.server")
    }

    // With the server unreachable the bundled init data is shown and the failure is logged.
    @Test
    fun serverDownFallsBackToBundledData() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("puzzle.server", "http://localhost:$port/")
        val failuresBefore = FirebaseAnalytics.events.count { it == "app_init_loading_failure" }
        val failed = { FirebaseAnalytics.events.count { it == "app_init_loading_failure" } > failuresBefore }
        val state = startUntil { failed() && it.readyFlow.value }.currentState.value
        assertEquals(UiState.Finished, state.state)
        assertEquals(listOf("animals", "flowers", "landscapes"), state.homeCategories.map { it.categoryUid })
        assertTrue(state.homeBanners.isEmpty())
        assertEquals(failuresBefore + 1, FirebaseAnalytics.events.count { it == "app_init_loading_failure" })
    }
}
