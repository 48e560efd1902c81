package app.home.events

/** Stage of the start-up load of the init data (categories and banners) behind the home screen. */
enum class UiState {
    Idle,
    Start,
    Loading,
    Wait,
    Ready,
    Finished,
    Error,
}
