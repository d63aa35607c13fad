// Cases of app/ai/FragmentComposeContent.java moved here (lines kept) until AiOutcomeComposable/AiSelectLanguageComposable compile.
// import com.rl.transcribe.ui.ai.AiOutcomeFragment;
// import com.rl.transcribe.ui.ai.AiSelectLanguageFragment;
            case 0: {
                final U.m_2 composer = (U.m_2)obj;
                // Same skip condition in every mode, written as the positive test, so P() is the
                // first branch.
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((U.q_2)composer).B()) {
                    ((U.q_2)composer).P();
                }
                else {
                    ThemeSelector.ThemedSurface(false, null, false, c0.b_2.c(1737392432, new AiOutcomeComposable((AiOutcomeFragment)this.fragment), composer), composer, 3072, 7);
                }
                return U8.B_2.a;
            }
            case 1: {
                final U.m_2 composer2 = (U.m_2)obj;
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((U.q_2)composer2).B()) {
                    ((U.q_2)composer2).P();
                }
                else {
                    ThemeSelector.ThemedSurface(false, null, false, c0.b_2.c(1100135060, new AiSelectLanguageComposable((AiSelectLanguageFragment)this.fragment), composer2), composer2, 3072, 7);
                }
                return U8.B_2.a;
            }
