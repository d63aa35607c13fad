/*
 * Models one transcribed recording, serialized by Moshi through its @Json names and passed between
 * Android components as a Parcelable, where writeToParcel and createFromParcel must keep one field
 * order. Derived properties turn the raw fields into UI text: loadingState classifies the
 * recording and displayTitle builds on it, while createExportText joins the title, the formatted
 * date and time, and the text.
 */
package com.rl.transcribe.data.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.text.DateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID
import com.squareup.moshi.Json

data class Recording(
    @Json(name = "id") val id: String = UUID.randomUUID().toString(),
    @Json(name = "title")  val title: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "tags")  val tags: List<String>?,
    @Json(name = "date")  val date: LocalDateTime,
    @Json(name = "suggestedTags")  val suggestedTags: List<String>,
    @Json(name = "adviseInsight")  val adviseInsight: String?,
    @Json(name = "collectError")  val collectError: CollectError?,
    @Json(name = "audio")  val audio: String?
): Parcelable {

    companion object {

        /**
         * Builds a sample with fixed text, the current time, no error and no audio; id comes from
         * the default random UUID.
         */
        fun create(): Recording {
            return Recording(
                title = "Test title",
                text = "Test text",
                tags = listOf("tag1", "tag2", "tag3"),
                date = LocalDateTime.now(),
                suggestedTags = listOf("suggested tag1", "suggested tag2", "suggested tag3"),
                adviseInsight ="Test advise insight",
                collectError = null,
                audio = null
            )
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every
         * later read.
         */
        @JvmField val CREATOR: Parcelable.Creator<Recording> = object : Parcelable.Creator<Recording> {

            override fun createFromParcel(parcel: Parcel): Recording {
                return Recording(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readSerializable() as LocalDateTime,
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else CollectError.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Recording?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Returns a new copy; null tags count as empty, and a duplicate tag is appended again.
     */
    fun addTag(tag: String) =
        copy(tags = tags.orEmpty() + tag)

    fun createExportText() =
        "$displayTitle - recorded on $dateFormatted - $timeFormatted\n\n" +
        "$displayText\n"

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(text)
            writeStringList(tags)
            writeSerializable(date)
            writeStringList(suggestedTags)
            writeString(adviseInsight)
            if(collectError == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(collectError.name)
            }
            writeString(audio)
        }
    }

    val displayTitle: String
        get() {
            Log.d("Test", "::: $loadingState")
            // Because loadingState reports loading whenever title or text is null, the text
            // fallback is reached only when title is an empty string and text has content.
            return if(loadingState == RecordingLoadingState.LoadingTranscription)
                "Loading transcription"
            else if(!title.isNullOrEmpty())
                title
            else if(!text.isNullOrEmpty())
                text
            else
                "-"
        }

    val dateFormatted: String
        get() {
            // LocalDateTime has no zone, so it is read as system-default local time before
            // formatting with the locale's medium date style.
            val date = Date.from(date.atZone(ZoneId.systemDefault()).toInstant())
            val formatter: DateFormat =
                DateFormat.getDateInstance(DateFormat.MEDIUM)
            return formatter.format(date)
        }

    val timeFormatted: String
        get() = DateTimeFormatter.ofPattern("HH:mm")
            .format(date)

    val displayText: String
        get() = if(!text.isNullOrEmpty()) text.trim() else "no text transcribed"

    /**
     * Checks the error first, so an error wins even when text and title are present; Success comes
     * only when both are non-null.
     */
    val loadingState: RecordingLoadingState
        get() = when {
            collectError != null -> RecordingLoadingState.Error(collectError)
            text == null -> RecordingLoadingState.LoadingTranscription
            title == null -> RecordingLoadingState.LoadingTranscription
            else -> RecordingLoadingState.Success(
                title = title,
                text = text
            )
        }

    // Returns up to 20 characters around the first match of searchText,
    // marked with "..." where the text was cut, or "-" when there is no match
    fun getSearchText(searchText: String): String {

        if(text?.lowercase()?.contains(searchText) == true) {

            // Example: a match at index 50 of a 100-character text with a 5-character query gives
            // bounds 30 and 75, so both sides get "..."; a match at index 5 clamps the start to 0
            // and drops the prefix.
            val index = text?.lowercase()?.indexOf(searchText) ?: 0

            val startIndent = index - 20
            val endIndent = index + searchText.length + 20

            val startIndent2 = if(startIndent < 0) 0 else startIndent
            val endIndent2 = if(endIndent > (text?.length ?: 0)) (text?.length ?: 0) else endIndent

            val text = text?.substring(startIndent2, endIndent2) ?: "-"

            // Decides using the unclamped bounds, because the clamped ones hide whether a side
            // went past the text.
            val prefix = if(startIndent < 0) "" else "..."
            val postfix = if(endIndent > (this.text?.length ?: 0)) "" else "..."

            return prefix + text + postfix

        } else
            return "-"
    }

    /**
     * Compares calendar day only, ignoring time, so 23:59 and 00:01 the next day differ while
     * morning and evening of one day match.
     */
    fun isSameDay(other: Recording) =
        this.date.year == other.date.year && this.date.dayOfYear == other.date.dayOfYear
}
