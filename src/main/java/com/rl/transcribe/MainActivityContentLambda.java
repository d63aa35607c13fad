package com.rl.transcribe;

import h9.a_2;

import h9.n_2;

import U.l_2;

import U.m_2;

import U.q_2;

import U8.B_2;

import theme.ThemeKt;

import c0.b_2;

import ui.MainContentKt;

/**
 * Composable body chosen by callbackIndex. Index 0 draws the main content; any other value wraps
 * an index 0 instance in the theme.
 */
public final class MainActivityContentLambda implements n_2 {
   public final MainActivity activity;
   public final int callbackIndex;

   public MainActivityContentLambda(MainActivity activity, int callbackIndex) {
      this.callbackIndex = callbackIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      m_2 composer;
      q_2 composerImpl;
      a_2 onAction;
      switch(this.callbackIndex) {
      case 0:
         composer = (m_2)composerArg;
         // When the low two bits equal 2 and the composer allows skipping, the body is skipped and
         // nothing below runs.
         if((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (q_2)composer).B()) {
            composerImpl.P();
         } else {
            composerImpl = (q_2)composer;
            composerImpl.V(229595643);
            MainActivity activity = this.activity;
            boolean changed = composerImpl.h(activity);
            Object remembered = composerImpl.K();
            // The nav lambda is rebuilt only when the activity differs from last time or the slot
            // holds l_2.a; otherwise the remembered one is reused.
            if(changed || remembered == l_2.a) {
               remembered = new MainActivityNavLambda(activity, 2);
               composerImpl.f0(remembered);
            }

            onAction = (a_2)remembered;
            composerImpl.p(false);
            MainContentKt.MainContent(onAction, composerImpl, 0);
         }
         break;
      default:
         composer = (m_2)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (q_2)composer).B()) {
            composerImpl.P();
         } else {
            ThemeKt.Theme(b_2.c(-1890935484, new MainActivityContentLambda(this.activity, 0), composer), composer, 6);
         }
      }

      return B_2.a;
   }
}
