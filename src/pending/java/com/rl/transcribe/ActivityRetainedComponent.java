package com.rl.transcribe;

public final class ActivityRetainedComponent implements y8.a_2,
        y8.e_2,
        A8.a_2 {

    /**
     * Created once for each component instance and shared by everything that uses that instance.
     */
    public final B8.c_2 holderProvider = B8.a_2.a(new ObjectFactoryProvider());

    public final ActivityRetainedComponent activityRetainedCImpl = this;

    public final AppComponent singletonCImpl;

    public ActivityRetainedComponent(AppComponent singletonCImplParam) {
        this.singletonCImpl = singletonCImplParam;
    }
}
