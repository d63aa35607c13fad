package com.rl.transcribe.data.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import java.text.DateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

/**
 * A [Parcelable] object represents the generated transcription.
 */
@Entity
data class Transcription(
    /**
     * The id of the transcription.
     */
    @Id var id: Long = 0,
    /**
     * The current title of this transcription.
     */
    val title: String? = null,
    /**
     * The final text of this transcription.
     */
    val text: String? = null,
    /**
     * The creation time and date of this transcription.
     */
    val createdTimestamp: Long = -1,
    /**
     * The internal counter of this transcription.
     */
    val internalCounter: Long = 0,
    /**
     * Indicator if the transcription is closed.
     */
    val closed : Boolean = false
) : Parcelable {

    /**
     * ObjectBox will automatically update this reference.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * The segments of the transcription set by the request responses.
     */
    var segments: ToMany<TranscriptionSegment> = ToMany(this, Transcription_.segments)

    /**
     * Returns the date of the transcription.
     */
    fun getDate(): LocalDateTime {
        // The default timestamp of -1 maps to one millisecond before the epoch. The result follows
        // the device's current default time zone.
        return LocalDateTime.ofInstant(
            Instant.ofEpochMilli(createdTimestamp),
            TimeZone.getDefault().toZoneId()
        )
    }

    /**
     * Returns the formatted creation date of the transcription.
     */
    fun getDateFormatted(): String {
        val date = Date.from(getDate().atZone(TimeZone.getDefault().toZoneId()).toInstant())
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
    }

    /**
     * Returns the formatted creation time of the transcription.
     */
    fun getTimeFormatted(): String {
        // "HH:mm" is always 24-hour, whereas the date uses the locale's medium format.
        return DateTimeFormatter.ofPattern("HH:mm").format(getDate())
    }

    /**
     * Returns the text of the transcription either by [text] or joining all single segment texts.
     */
    fun getDisplayText(): String? {
        // A non-null text wins over segments. It returns null when text is null and no segment has
        // text.
        return text ?: segments.filter { it.text != null }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(
                separator = " "
            ) { it.text ?: "" }
    }

    /**
     * Returns the aggregated text of the transcription segments joining all
     * texts with blank lines as separators.
     */
    fun getAggregatedSegmentsText(): String {
        // Segments without text still add an empty entry, so separators can repeat.
        return segments
            .joinToString(
                separator = "\n\n"
            ) { it.text ?: "" }
    }

    /**
     * Returns a shortened string of the given search text.
     */
    fun getSearchText(searchText: String): String {
        // Only the display text is lowercased, so searchText must already be lowercase to match.
        val displayText = getDisplayText()
        val lowercaseText = displayText?.lowercase()
        // Returns "-" when there is no display text or no match.
        if (lowercaseText?.contains(searchText) != true) return "-"

        // This keeps a window of up to 20 characters before and after the match. For example, a
        // 5-character match at index 30 in 100 characters yields substring(10, 55) with ellipses
        // on both sides.
        val maxSize = 20 + searchText.length
        val indexOfSearchTerm = lowercaseText.indexOf(searchText)

        var textSearchStart = indexOfSearchTerm - 20
        val startEllipsis: Boolean
        if (textSearchStart < 0) {
            startEllipsis = false
            textSearchStart = 0
        } else {
            startEllipsis = true
        }
        val textSearchEnd: Int
        val endEllipsis: Boolean
        if (indexOfSearchTerm + maxSize > (displayText?.length ?: 0)) {
            endEllipsis = false
            textSearchEnd = displayText?.length ?: 0
        } else {
            endEllipsis = true
            textSearchEnd = indexOfSearchTerm + maxSize
        }
        var resultText = displayText?.substring(textSearchStart, textSearchEnd) ?: "-"
        if (startEllipsis) resultText = "...${resultText}"
        if (endEllipsis) resultText += "..."
        return resultText
    }

    /**
     * Returns an aggregated text of all segments of the transcription.
     * The segments are added top down (last segment first).
     */
    fun getSegmentsDisplayTextReversed(): String {
        // The last segment comes first, separated by single newlines. It returns "" when no
        // segment has text.
        return segments.filter { it.text != null }
            .takeIf { it.isNotEmpty() }
            ?.reversed()
            ?.joinToString(
                separator = "\n"
            ) { it.text ?: "" }
            ?: ""
    }

    /**
     * Returns the title of the transcription or, if there is none,
     * the first 50 characters of the displayed text.
     */
    fun getDisplayTitle(): String {
        // A title always wins. Only one surrounding pair of quotes is removed, and a lone quote is
        // kept.
        title?.let {
            var titleString = it
            // remove surrounding quotes
            if (titleString.length > 1 && titleString.startsWith("\"") && titleString.endsWith("\"")) titleString =
                titleString.substring(1, titleString.length - 1)
            return titleString
        }

        val displayText = getDisplayText()

        return displayText?.let {
            // The text is cut to 50 characters, and "..." is added only when it was longer.
            val isLonger = (displayText.length > 50)
            "${
                displayText.substring(
                    0,
                    Math.min(displayText.length, 50)
                )
            }${if (isLonger) "..." else ""}"
        } ?: "-"
    }

    /**
     * This uses the same quote stripping as getDisplayTitle but has no text fallback.
     */
    fun getOptionalTitleText(): String? {
        title?.let {
            var titleString = it
            // remove surrounding quotes
            if (titleString.length > 1 && titleString.startsWith("\"") && titleString.endsWith("\"")) titleString =
                titleString.substring(1, titleString.length - 1)
            return titleString
        }
        return null
    }

    /**
     * Returns true if all segments have a text.
     */
    fun transcriptionsFinished(): Boolean {
        // This is true when there are no segments.
        return segments.all { it.text != null }
    }

    /**
     * Returns true if both transcriptions are recorded at the same day.
     */
    fun isSameDay(other: Transcription): Boolean {
        val thisTranscription = getDate()
        val otherTranscription = other.getDate()
        // Compares the calendar day in the default time zone, not a 24-hour span.
        return thisTranscription.year == otherTranscription.year
                && thisTranscription.dayOfYear == otherTranscription.dayOfYear
    }

    /**
     * Creates an exportable text representing the title, creation date and text of the transcription.
     */
    fun createExportText(): String {
        return "${getDisplayTitle()} - recorded on ${getDateFormatted()} - ${getTimeFormatted()}\n\n${getDisplayText() ?: "-"}\n"
    }

    /**
     * Parcelable source code
     */

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. Segments and __boxStore are
     * not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeLong(createdTimestamp)
        dest.writeLong(internalCounter)
        // The Boolean is stored as 1 or 0 and read back as non-zero.
        dest.writeInt(if (closed) 1 else 0)
    }

    class Creator : Parcelable.Creator<Transcription> {
        override fun createFromParcel(parcel: Parcel): Transcription {
            return Transcription(
                id = parcel.readLong(),
                title = parcel.readString(),
                text = parcel.readString(),
                createdTimestamp = parcel.readLong(),
                internalCounter = parcel.readLong(),
                closed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Transcription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transcription> = Creator()

        /**
         * Leaving id at 0 lets ObjectBox treat the object as new and assign an id on put.
         */
        fun create(): Transcription = Transcription(
            title = "title",
            createdTimestamp = System.currentTimeMillis()
        )
    }
}
