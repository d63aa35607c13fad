package com.rl.transcribe;

import app.onboarding.Q_2;

/**
 * Activity-level component that keeps the app and view-model components passed in. It adds no
 * state of its own.
 */
public final class ActivityComponent implements m7.d_2,
        m7.r_2,
        app.ai.A_2,
        n7.a_2,
        p7.b_2,
        t7.f_2,
        w7.b_2,
        w7.d_2,
        z7.c_2,
        C7.h_2,
        C7.o_2,
        F7.d_2,
        G7.c_2,
        I7.f_2,
        I7.k_2,
        M7.c_2,
        O7.d_2,
        R7.d_2,
        U7.b_2,
        U7.f_2,
        W7.g_2,
        c8.f_2,
        e8.c_2,
        h8.i_2,
        h8.s_2,
        h8.z_2,
        Q_2,
        i8.c_2,
        i8.f_2,
        i8.h_2,
        m8.b_2,
        o8.h_2,
        x8.b_2,
        A8.a_2 {

    public final AppComponent singletonCImpl;

    public final ViewModelComponent viewModelComponent;

    public ActivityComponent(AppComponent singletonCImplParam, ViewModelComponent viewModelComponentParam) {
        this.singletonCImpl = singletonCImplParam;
        this.viewModelComponent = viewModelComponentParam;
    }
}
