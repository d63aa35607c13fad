package com.rl.transcribe.domain.ai

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** Sealed models for each selectable AI action. */
sealed class AiOption : Parcelable {
    /**
     * A data class needs at least one constructor property, so this Unit field exists only for
     * that and carries no data.
     */
    @Parcelize
    data class Advice(val nothing: Unit) : AiOption()

    @Parcelize
    data class Summarize(val nothing: Unit) : AiOption()

    /** Free-form user question. */
    @Parcelize
    data class CustomQuestion(val nothing: Unit) : AiOption()

    /** Translation into [language]. */
    @Parcelize
    data class Translate(val language: String?) : AiOption()

    /** Option identified by a name and an id. */
    @Parcelize
    data class ServerAi(
        val name: String,
        val id: String,
    ) : AiOption()
}
