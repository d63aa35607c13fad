// Moved out of app/ui/actions/DeferredAction.kt (lines kept): the kinds of other issues (0-4, 6, 8, 9, 11, 16).
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import android.app.Application
import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.wmJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits
import app.recording.SubscriptionTrialManager
import app.recordingoptions.RecordingSettingsCoroutine
import app.onboarding.SetupEmailViewState
import com.rl.transcribe.data.model.RequestFeedbackModel
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import com.rl.transcribe.ui.profilesetup.PromptSetupNameFragment
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment
import com.rl.transcribe.ui.setup.SetupEmailFragment
import com.rl.transcribe.ui.setup.SetupIntroFragment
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

            8 -> {
                // The state must hold a Number; for example, Int 3 becomes 3.0f.
                return ((owner as State<*>).value as Number).toFloat()
            }

            9 -> {
                val recordingOptionsFragment = owner as RecordingOptionsFragment
                recordingOptionsFragment.lifecycleScope.launch(block = RecordingSettingsCoroutine(recordingOptionsFragment, null))
            }

            11 -> {
                // This is a fresh state seeded from the current address. Edits to it do not write
                // back to the view state.
                return mutableStateOf((owner as SetupEmailViewState).emailAddress)
            }

            16 -> {
                // Mode 0 is Context.MODE_PRIVATE.
                return (owner as SubscriptionTrialManager).context.getSharedPreferences("experiments", 0)
            }

            0 -> {
                (owner as SelectTranscriptionsFragment).findNavController().navigateUp()
            }
