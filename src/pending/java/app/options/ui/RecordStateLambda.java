/*
 * Captures the callbacks, count, record state and position needed by
 * RecordControlsKt.RecordControls, and renders it when invoked with two arguments.
 */
package app.options.ui;

import app.transcribe.ui2.RecordControlsKt;
import com.rl.transcribe.data.transcription.RecordState;

public final class RecordStateLambda implements h9.n_2 {
    public final h9.a_2 onReset;
    /**
     * A boxed Integer, so it may be null; it reaches RecordControls unchanged.
     */
    public final Integer count;
    public final RecordState recordState;
    public final int position;
    public final h9.a_2 onStart;
    public final h9.a_2 onStop;
    public final int flags;

    public RecordStateLambda(h9.a_2 onReset, Integer count, RecordState recordState, int position, h9.a_2 onStart, h9.a_2 onStop, int flags) {
        this.onReset = onReset;
        this.count = count;
        this.recordState = recordState;
        this.position = position;
        this.onStart = onStart;
        this.onStop = onStop;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        // flags gets its lowest bit set before U.d_2.Z, so flags 0 becomes 1 and flags 6 becomes
        // 7.
        RecordControlsKt.RecordControls(this.onReset, this.count, this.recordState, this.position, this.onStart, this.onStop, composer, U.d_2.Z(this.flags | 1));
        return U8.B_2.a;
    }
}
