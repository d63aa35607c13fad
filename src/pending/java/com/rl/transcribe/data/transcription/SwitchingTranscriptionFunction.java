/*
 * Adapts a captured segment id to a Kotlin Function1. Kind 0 calls removeSegmentById with a
 * Transcription argument, and every other kind calls matchesSegmentId with a TranscriptionSegment
 * argument.
 */
package com.rl.transcribe.data.transcription;

import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.data.model.TranscriptionSegment;

import kotlin.jvm.functions.Function1;

public final class SwitchingTranscriptionFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final long id;

    public SwitchingTranscriptionFunction(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        // Passing an argument of the wrong type for the chosen kind fails with ClassCastException.
        switch (kind) {
            case 0: {
                return TranscriptionRepositoryV2.removeSegmentById(this.id, (Transcription) p0);
            }
            default: {
                return TranscriptionRepositoryV2.matchesSegmentId(this.id, (TranscriptionSegment) p0);
            }
        }
    }
}
