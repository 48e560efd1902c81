package com.facebook.appevents

/**
 * The project's own base of the intents that screens send to their view models (app.home.events:
 * Start, LoadInit, LoadRecentDetail, HomeDisplayed; taken by MainViewModel.onIntent,
 * DailyViewModel.onIntent, PuzzleListViewModel.handleIntent); it only stands in this package
 * under this name.
 */
abstract class v1e2ps
