/*
 * Writes a Transcription with two segments into a throwaway ObjectBox store under the app's files
 * directory and reads it back by id. It checks that the display text joins the segment texts with
 * a space and that the enum error field survives the round trip.
 */
package com.rl.transcribe.data.model

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ObjectBoxStoreTest {
    @Test
    fun transcriptionWithSegmentsRoundTrips() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Its own directory name keeps this store apart from other tests' stores in the same files
        // directory.
        val store = MyObjectBox.builder().directory(File(context.filesDir, "objectbox-test")).build()
        try {
            val box = store.boxFor(Transcription::class.java)
            val t = Transcription(createdTimestamp = 1L)
            t.segments.add(TranscriptionSegment(text = "hello", startTimestamp = 1L, error = CollectError.values().first()))
            t.segments.add(TranscriptionSegment(text = "world"))
            val id = box.put(t)
            val read = box.get(id)
            assertEquals("hello world", read.getDisplayText())
            assertEquals(CollectError.values().first(), read.segments[0].error)
        } finally {
            // The store is closed before its files are deleted, because ObjectBox does not delete
            // the files of an open store.
            store.close(); store.deleteAllFiles()
        }
    }
}
