package app.callback;

/**
 * Callback that receives a result.
 */
public interface ResultCallback {

    /**
     * Single abstract method, so a lambda can be passed wherever this is expected.
     */
    void onResult(CallbackResult result);
}
