/*
 * Calls the stored callback once with a value fixed by mode, then returns U8.B_2.a. Modes 4 and 5
 * pass Transcription.Companion.create(), mode 6 passes an AiOption.Summarize, and mode 7 passes an
 * AiOption.Translate with null. Every other mode, including negative values and values above 9,
 * passes FALSE.
 */
package app.options.ui;

import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.domain.ai.AiOption;

public final class ZeroArgActionLambda implements h9.a_2 {
    public final int mode;
    public final h9.k_2 onResult;

    /**
     * The mode decides which type of value onResult receives, so the mode chosen must match what
     * the callback expects.
     */
    public ZeroArgActionLambda(h9.k_2 onResult, int mode) {
        this.mode = mode;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
            case 1:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
            case 2:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
            case 3:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
            case 4:
                this.onResult.invoke(Transcription.Companion.create());
                return U8.B_2.a;
            case 5:
                this.onResult.invoke(Transcription.Companion.create());
                return U8.B_2.a;
            case 6:
                // Summarize wraps U8.B_2.a, unlike the Translate branch below, which wraps null.
                this.onResult.invoke(new AiOption.Summarize(U8.B_2.a));
                return U8.B_2.a;
            case 7:
                this.onResult.invoke(new AiOption.Translate(null));
                return U8.B_2.a;
            case 8:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
            case 9:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
            default:
                this.onResult.invoke(Boolean.FALSE);
                return U8.B_2.a;
        }
    }
}
