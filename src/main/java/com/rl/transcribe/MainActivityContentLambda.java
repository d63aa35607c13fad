/*
 * Compose content lambdas for MainActivity, selected by index. Any index other than 0 wraps the
 * screen in AppTheme and passes it a remembered instance of this class with index 0. Index 0
 * remembers a MainActivityNavLambda for the activity and hands it to MainContent. Both branches
 * skip their work when Compose reports that nothing changed.
 */
package com.rl.transcribe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rl.transcribe.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.MainContentKt;

public final class MainActivityContentLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;
   public final int callbackIndex;

   public MainActivityContentLambda(MainActivity activity, int callbackIndex) {
      this.callbackIndex = callbackIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      Composer composerImpl;
      Function0 onAction;
      switch(this.callbackIndex) {
      case 0:
         composer = (Composer)composerArg;
         // Low two bits equal to 2 mean no input changed, so while the composer is skipping, the
         // previous output is kept.
         if((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            composerImpl = composer;
            // The endReplaceGroup below must close this group before MainContent runs, or the
            // composer's group structure goes out of balance.
            composerImpl.startReplaceGroup(229595643);
            MainActivity activity = this.activity;
            boolean changed = composerImpl.changedInstance(activity);
            Object remembered = composerImpl.rememberedValue();
            // The nav lambda is rebuilt only when the activity differs from last time or the slot
            // holds Composer.Empty; otherwise the remembered one is reused.
            if(changed || remembered == Composer.Companion.getEmpty()) {
               remembered = new MainActivityNavLambda(activity, 2);
               composerImpl.updateRememberedValue(remembered);
            }

            onAction = (Function0)remembered;
            composerImpl.endReplaceGroup();
            MainContentKt.MainContent(onAction, composerImpl, 0);
         }
         break;
      default:
         composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            // The fixed key lets rememberComposableLambda return the same lambda across
            // recompositions instead of a new one.
            ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1890935484, true, new MainActivityContentLambda(this.activity, 0), composer, 54), composer, 6);
         }
      }

      return Unit.INSTANCE;
   }
}
