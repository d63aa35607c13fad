/*
 * One server-defined AI action, parsed from JSON by Moshi and Parcelable for passing between
 * Android components.
 */
package com.rl.transcribe.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ai(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String
) : Parcelable
