package app.navigation.pages

/** The home screen's four tabs, as routes of its inner nav host (StateMapper kind 20 registers them). */
object FirstPage {
    const val route = "library"
}

object SecondPage {
    const val route = "daily"
}

object ThirdPage {
    const val route = "collection"
}

object FourthPage {
    const val route = "my"
}
