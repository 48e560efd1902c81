package app.home.events

import com.renleria.puzzle.data.model.JigsawDetail

/** The puzzle last played, loaded for the home screen's "continue" card (DetailLoadLambda). */
class DetailLoaded(@JvmField val detail: JigsawDetail) : LoadEvent2()
