// Part of app/ai/FragmentComposeContent.java (its app-style mode) moved here, lines kept, until
// AppStyleFragment and AppStyleLambda compile; it goes back into the switch of FragmentComposeContent.invoke.
import com.rl.transcribe.ui.appstyle.AppStyleFragment;
import com.rl.transcribe.ui.appstyle.AppStyleViewModel;
import app.onboarding.AppStyleLambda;

            default: {
                final Composer composer3 = (Composer)obj;
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((Composer)composer3).getSkipping()) {
                    ((Composer)composer3).skipToGroupEnd();
                }
                else {
                    final AppStyleFragment appStyleFragment = (AppStyleFragment)this.fragment;
                    final String s = (String)SnapshotStateKt.collectAsState(((AppStyleViewModel)appStyleFragment.viewModel.getValue()).appStyleFlow, null, composer3, 0, 1).getValue();
                    final BaseBundle arguments = appStyleFragment.f;
                    // A missing arguments bundle means not in the setup flow. getBoolean also
                    // returns false when the key is absent.
                    final boolean inSetupFlow = arguments != null ? arguments.getBoolean("isInSetupFlow") : false;
                    // Unlike modes 0 and 1, this mode passes the current style string s to
                    // ThemedSurface and uses 5 as the last argument instead of 7.
                    ThemeSelector.ThemedSurface(false, s, false, (Function2)ComposableLambdaKt.rememberComposableLambda(-20378204, true, new AppStyleLambda(appStyleFragment, inSetupFlow), composer3, 54), composer3, 3072, 5);
                }
                return Unit.INSTANCE;
            }
