/*
 * Wraps a list of Insight values in one data object.
 */
package com.rl.transcribe.data.model

data class InsightsList(
    val insights: List<Insight>
)
