/*
 * Drives the post-update migration screen. On creation it starts the migration if one is needed,
 * then watches the unique work named "MigrationWorker". It maps that work's first WorkInfo through
 * GetSyncResult into a MigrationState. The last mapped SyncState is kept in syncState, and the
 * button handlers read it to decide whether to finish or skip the migration before posting
 * navigation to the main screen.
 */
package saldo.receiptscanner.app.ui.splash.update.migration

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.work.WorkManager
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.sync.SyncState
import saldo.receiptscanner.app.domain.usecase.account.FinishMigration
import saldo.receiptscanner.app.domain.usecase.account.NeedMigration
import saldo.receiptscanner.app.domain.usecase.account.SkipMigration
import saldo.receiptscanner.app.domain.usecase.migration.RunMigration
import saldo.receiptscanner.app.domain.usecase.sync.GetSyncResult
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.receiptscanner.app.ui.splash.Event
import saldo.receiptscanner.app.ui.splash.update.migration.ViewState.MigrationState
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class MigrationViewModel
@Inject constructor(
    @ApplicationContext context: Context,
    private val analyticsCore: AnalyticsCore,
    private val savedStateHandle: SavedStateHandle,
    private val runMigration: RunMigration,
    private val getSyncResult: GetSyncResult,
    private val needMigration: NeedMigration,
    private val finishMigration: FinishMigration,
    private val skipMigration: SkipMigration
) : AppViewModel() {

    private val ctx by lazy { context }
    // Written on each work update and read by startWorkingClicked; it stays null until a WorkInfo
    // arrives, and then a click only navigates.
    private var syncState: SyncState? = null

    val event by lazy { SingleLiveEvent<Event>() }
    // The block's result is discarded, so the screen updates only from the WorkManager LiveData
    // below.
    val migrationState: LiveData<MigrationState> = async {
        if (needMigration.invoke()) runMigration.invoke()
    }.let {
        WorkManager.getInstance(ctx)
            .getWorkInfosForUniqueWorkLiveData("MigrationWorker")
            .switchMap {
                liveData {
                    // If no work exists under that name yet, nothing is emitted and the screen
                    // keeps its last state.
                    val workInfo = it.firstOrNull() ?: return@liveData
                    syncState = getSyncResult.invoke(workInfo)
                    if (syncState is SyncState.Succeeded) {
                        finishMigration.invoke()
                    }
                    val state =
                        when (syncState) {
                            is SyncState.Running -> MigrationState(isRunning = true, isSucceeded = false, isFailed = false)
                            is SyncState.Succeeded -> MigrationState(isRunning = false, isSucceeded = true, isFailed = false)
                            is SyncState.Failed, is SyncState.Canceled ->
                                MigrationState(isRunning = false, isSucceeded = false, isFailed = true)
                            else -> MigrationState(isRunning = false, isSucceeded = false, isFailed = false)
                        }
                    emit(state)
                }
            }
    }

    fun startWorkingClicked() {
        async {
            // Running, Canceled or null take the empty branch, with no finish, skip or analytics,
            // but navigation is still posted.
            when (syncState) {
                is SyncState.Succeeded -> {
                    finishMigration()
                    analyticsCore.sendEvent("upd_migration_finished_success_start_clicked")
                }
                is SyncState.Failed -> {
                    skipMigration.invoke()
                    analyticsCore.sendEvent("upd_migration_finished_fail_start_clicked")
                }
                else -> {}
            }
        }
        event.postValue(Event.NavigateToMain)
    }

    fun retryClicked() {
        analyticsCore.sendEvent("upd_migration_finished_fail_retry_clicked")
        // This runs without the needMigration check that is done at construction.
        runMigration.invoke()
    }
}
