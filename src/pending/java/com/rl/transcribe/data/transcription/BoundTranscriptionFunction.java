/*
 * Wraps one of three single-argument Transcription callbacks in a Kotlin Function1. kind picks the
 * body to run, and captured holds the value that body needs alongside the incoming Transcription.
 * Kinds 0 and 1 treat captured as a TranscriptionSegment; any other kind treats it as a
 * GetTitleResult.
 */
package com.rl.transcribe.data.transcription;

import com.rl.transcribe.data.model.GetTitleResult;
import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.data.model.TranscriptionSegment;

import kotlin.jvm.functions.Function1;

public final class BoundTranscriptionFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object captured;

    public BoundTranscriptionFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                return TranscriptionRepositoryV2.addSegment((TranscriptionSegment) this.captured, (Transcription) p0);
            }
            case 1: {
                return TranscriptionRepositoryV2.addSegmentForTranscription((TranscriptionSegment) this.captured, (Transcription) p0);
            }
            default: {
                return TranscriptionRepositoryV2$generateTitleForTranscription$2.applyTitle((GetTitleResult) this.captured, (Transcription) p0);
            }
        }
    }
}
