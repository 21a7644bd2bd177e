/*
 * Round-trips the domain models through an Android Parcel under Robolectric and expects equal
 * objects back. It also checks how StreamUrl turns a source-type name into a number and a label,
 * and how it replaces missing fields.
 */
package com.talbetix.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    /**
     * Writes the value, rewinds the parcel so that reading starts at the first written byte, and
     * expects the creator to rebuild an equal object. Without the rewind, the read would begin
     * after the written data.
     */
    private fun <T : Parcelable> check(value: T, creator: Parcelable.Creator<T>) {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(value, creator.createFromParcel(parcel))
    }

    @Test
    fun modelsComeBackEqualAndUnknownTypesFallBack() {
        val mp4 = StreamUrl("/a.mp4", "MP4", 5_000_000_000L)
        val hls = StreamUrl("/a.m3u8", "HLS", 0L)
        val other = StreamUrl(null, "DASH", null)
        // MP4 maps to type 1 and HLS maps to type 2.
        assertEquals(listOf(1, 2), listOf(mp4.sourceType, hls.sourceType))
        // An unknown name such as DASH is expected to become type 3, labelled Other. A null url
        // becomes an empty string and a null size becomes 0, so a null type name gives the same
        // object.
        assertEquals(StreamUrl("", 3, 0L), other)
        assertEquals(other, StreamUrl("", null as String?, 0L))
        assertEquals("StreamUrl(url=/a.mp4, sourceType=MP4 file, fileSize=5000000000)", mp4.toString())
        assertEquals("StreamUrl(url=, sourceType=Other, fileSize=0)", other.toString())

        check(StreamSource(listOf(mp4), listOf(hls, mp4), emptyList(), listOf(other), listOf(hls)), StreamSource.CREATOR)
        check(SubtitleSource(7, 5001, "/en.srt", "English", "en", true), SubtitleSource.CREATOR)
        check(SubtitleSource(8, 5001, "/fa.srt", "Persian", "fa", false), SubtitleSource.CREATOR)
    }
}
