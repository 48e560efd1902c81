package app.home

import android.widget.Toast
import app.elriren.PagingController
import app.elriren.PagingLoadState
import app.firestore.AppContextHolder
import app.loadstate.LoadStateHolder

/** Shows [content] as a short toast over the page this load state belongs to. */
fun LoadStateHolder.showToast(content: String) {
    Toast.makeText(AppContextHolder.appContext, content, Toast.LENGTH_SHORT).show()
}

/** Loads the puzzle list again: the footer goes to Loading, which runs the controller's load listener. */
@Suppress("UNUSED_PARAMETER")
fun PagingController.forceUpdateJigsawList(event: UiEvent.Page) {
    handleLoadState(PagingLoadState.Loading)
}
