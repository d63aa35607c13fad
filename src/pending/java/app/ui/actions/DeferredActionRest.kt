// Moved out of app/ui/actions/DeferredAction.kt (lines kept): the kinds of other issues (1-4, 6-8, 10-20, else).
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import android.app.Application
import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.wmJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits
import app.di.lambda.PinStepPin
import app.recording.SubscriptionTrialManager
import app.recordingoptions.RecordingSettingsCoroutine
import app.onboarding.SetupEmailViewState
import app.setuppin.PinMatchCoroutine
import com.rl.transcribe.MainActivity
import com.rl.transcribe.data.model.RequestFeedbackModel
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.changepin.ChangePinFragment
import com.rl.transcribe.ui.deletepin.DeletePinCompletedFragment
import com.rl.transcribe.ui.deletepin.DeletePinEntryFragment
import com.rl.transcribe.ui.enterpin.EnterPinFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import com.rl.transcribe.ui.profilesetup.PromptSetupNameFragment
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment
import com.rl.transcribe.ui.setup.SetupEmailFragment
import com.rl.transcribe.ui.setup.SetupIntroFragment
import com.rl.transcribe.ui.setuppin.SetupPinCompletedFragment
import com.rl.transcribe.ui.setuppin.SetupPinStep1Fragment
import com.rl.transcribe.ui.setuppin.SetupPinStep2Fragment
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel
import kotlinx.coroutines.launch
            1 -> {
                val continuation = owner as WorkContinuationImpl
                val tag = EnqueueRunnable.TAG
                // The cycle check runs before any database write, so a cyclic continuation throws
                // without touching the database.
                if (WorkContinuationImpl.hasCycles(continuation, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles (" + continuation + ")")
                }
                val workManager = continuation.workManagerImpl
                val workDatabase = workManager.workDatabase
                val configuration = workManager.configuration

                // The trigger-limit check and continuation processing commit together. If either
                // throws, endTransaction runs without setTransactionSuccessful and rolls both
                // back.
                workDatabase.beginTransaction()
                val outdated = try {
                    checkContentUriTriggerWorkerLimits(workDatabase, configuration, continuation)
                    val needsScheduling = EnqueueRunnable.processContinuation(continuation)
                    workDatabase.setTransactionSuccessful()
                    needsScheduling
                } finally {
                    workDatabase.endTransaction()
                }

                // Schedulers run only after the commit, and only when processing reported work
                // that needs scheduling.
                if (outdated) {
                    Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers)
                }
            }

            2 -> {
                val workManager = owner as WorkManagerImpl

                val logTag = SystemJobScheduler.TAG
                val context = workManager.applicationContext

                // From API 34, jobs are also cancelled through wmJobScheduler, before the
                // pending-job sweep below.
                if (Build.VERSION.SDK_INT >= 34) {
                    context.wmJobScheduler.cancelAll()
                }

                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                // Pending jobs are cancelled one by one by id. A null or empty list skips the
                // loop.
                val jobInfoList = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                if (jobInfoList != null && !jobInfoList.isEmpty()) {
                    for (jobInfo in jobInfoList) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }

                val workDatabase = workManager.workDatabase
                val workSpecDao = workDatabase.workSpecDao() as WorkSpecDao_Impl

                // Clears the scheduled state of all work specs in one transaction.
                val database = workSpecDao.__db
                // Room's guard against running this blocking update inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val preparedStatement = workSpecDao.__preparedStmtOfResetScheduledState
                // The acquired statement is released in the outer finally, even if the update or
                // transaction fails.
                val statement = preparedStatement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    preparedStatement.release(statement)
                }

                // Jobs are cancelled and the scheduled state is reset before this call, so every
                // spec is handed to the schedulers again.
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers)
            }

            3 -> {
                val f = owner as FeedbackFragment

                // Back on the first feedback page leaves the screen; later pages step back one
                // page.
                if (f.viewModel.pageIndex.value == 0) {
                    f.findNavController().navigateUp()
                } else {
                    f.viewModel.previousPage()
                }
            }

            4 -> {
                return (owner as RequestFeedbackModel).feedbackItems.size
            }

            6 -> {
                val viewModel = owner as PayWallViewModel
                // A new manager is built on every call, bound to the application context rather
                // than an activity.
                return SubscriptionTrialManager(viewModel.getApplication<Application>())
            }

            7 -> {
                ai.onnxruntime.b_2.t(2131296662, (owner as PromptSetupNameFragment).findNavController())
            }

            8 -> {
                // The state must hold a Number; for example, Int 3 becomes 3.0f.
                return ((owner as State<*>).value as Number).toFloat()
            }


            10 -> {
                (owner as SetupEmailFragment).findNavController().navigateUp()
            }

            11 -> {
                // This is a fresh state seeded from the current address. Edits to it do not write
                // back to the view state.
                return mutableStateOf((owner as SetupEmailViewState).emailAddress)
            }

            12 -> {
                ai.onnxruntime.b_2.t(2131296608, (owner as SetupIntroFragment).findNavController())
            }

            13 -> {
                ai.onnxruntime.b_2.t(2131296383, (owner as SetupPinCompletedFragment).findNavController())
            }

            14 -> {
                val setupPinStep1Fragment = owner as SetupPinStep1Fragment
                setupPinStep1Fragment.findNavController().navigate(PinStepPin(
                    (setupPinStep1Fragment.viewModel.value as SetupPinStep1ViewModel).pin.value))
            }

            15 -> {
                val setupPinStep2Fragment = owner as SetupPinStep2Fragment
                val setupPinStep2ViewModel = setupPinStep2Fragment.viewModel.value as SetupPinStep2ViewModel
                val matchesPin = setupPinStep2ViewModel.pin.value == setupPinStep2ViewModel.newPin.value
                val savedStateHandle = setupPinStep2ViewModel.savedStateHandle

                // On a mismatch only the error flag is set. A match clears it, saves the pin and
                // navigates on.
                if (!matchesPin) {
                    savedStateHandle.set("pinNotMatchError", true)
                } else {
                    savedStateHandle.set("pinNotMatchError", false)
                    val function2 = PinMatchCoroutine(setupPinStep2ViewModel, null)
                    setupPinStep2ViewModel.viewModelScope.launch(block = function2)

                    // Navigation does not wait for the save coroutine to finish.
                    ai.onnxruntime.b_2.t(2131296669, setupPinStep2Fragment.findNavController())
                }

            }

            16 -> {
                // Mode 0 is Context.MODE_PRIVATE.
                return (owner as SubscriptionTrialManager).context.getSharedPreferences("experiments", 0)
            }

            17 -> {
                ai.onnxruntime.b_2.t(2131296610, (owner as AppStyleFragment).findNavController())
            }

            18 -> {
                val holder = ((owner as ChangePinFragment).requireActivity() as MainActivity).navigationHolder()
                // ActionOnlyNavDirections carries the action id with no arguments.
                holder.navController.navigate(ActionOnlyNavDirections(2131296650))
            }

            19 -> {
                ai.onnxruntime.b_2.t(2131296383, (owner as DeletePinCompletedFragment).findNavController())
            }

            20 -> {
                val holder = ((owner as DeletePinEntryFragment).requireActivity() as MainActivity).navigationHolder()
                holder.navController.navigate(ActionOnlyNavDirections(2131296650))
            }

            else -> {
                val holder = ((owner as EnterPinFragment).requireActivity() as MainActivity).navigationHolder()
                holder.navController.navigate(ActionOnlyNavDirections(2131296650))
            }
