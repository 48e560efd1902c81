/*
 * Checks that CollectionDetail writes all its fields to a Parcel and that its CREATOR reads them
 * back equal. A detail with a distinct value in each field is written, the parcel is rewound, read
 * back and recycled, and then each property is compared.
 */
package com.renleria.puzzle.data.model

import android.os.Parcel
import app.jigsaw.mapper.DetailSource
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailParcelTest {

    /** A detail sent through a Parcel (Intent, Bundle) comes back with every field it wrote. */
    @Test
    fun collectionDetailSurvivesParcel() {
        val bean = JigsawBean(7L, "p-7", "thumb", "src", 1, null, "Animals", 20L)
        val attr = JigsawAttr("p-7", 5L, 60L, 40, false, 100, false, true)
        val detail = CollectionDetail("p-7", bean, 3L, "Animals", attr, DetailSource.CollectionList, 9, "Cats", true)

        val parcel = Parcel.obtain()
        detail.writeToParcel(parcel, 0)
        // Reading starts at the parcel's current position, which is at the end after writing.
        // Without rewinding to 0, createFromParcel would read from past the written data.
        parcel.setDataPosition(0)
        val back = CollectionDetail.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("p-7", back.uuid)
        assertEquals(bean, back.bean)
        assertEquals(3L, back.categoryId)
        assertEquals("Animals", back.category)
        assertEquals(attr, back.attr)
        assertEquals(DetailSource.CollectionList, back.source)
        assertEquals(9, back.location)
        assertEquals("Cats", back.collectionName)
        assertTrue(back.isFree)
    }
}
