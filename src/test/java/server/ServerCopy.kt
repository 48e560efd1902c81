package server

import java.io.File
import java.nio.file.Files

/**
 * Starts the stand-in server on a temporary copy of stubs/server/data, after [edit] has changed the
 * copy, and points the app at it (puzzle.server). Returns the server and the copy's folder.
 */
fun startServerOnCopy(name: String, edit: (File) -> Unit): Pair<PuzzleServer, File> {
    val data = Files.createTempDirectory(name).toFile()
    File("stubs/server/data").copyRecursively(data, overwrite = true)
    edit(data)
    val server = PuzzleServer.start(data)
    System.setProperty("puzzle.server", server.baseUrl())
    return server to data
}
