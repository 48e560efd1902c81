package app.init

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FileUtilsTest {

    // A downloaded picture that can't be moved to its place (a folder holds that name) is reported
    // as not moved and stays where it was.
    @Test
    fun fileThatCannotBeMovedIsKept() {
        val dir = Files.createTempDirectory("move").toFile()
        val from = File(dir, "download.tmp").apply { writeText("picture") }
        val to = File(dir, "p1.rsc").apply { mkdirs(); File(this, "inside").writeText("x") }

        assertFalse(FileUtils.moveFile(from.path, to.path))
        assertEquals("picture", from.readText())
    }
}
