/*
 * Decides which screen the splash step opens and returns it as one SplashNavigation value. It
 * checks in a fixed order: migration work in WorkManager, whether local data exists, the module
 * cold boot with an onboarding sync and a premium check, and the migration-screen flag. Stored SSO
 * and receipt-storage values then choose between the purpose, paywall, sign-in and main screens.
 * handlePremiumUserOrCaseWithData covers premium users and users who already have data. All of
 * this runs on Dispatchers.IO because the WorkManager future and the cold boot flow are waited on
 * with blocking get calls.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.auth.local.data.LocalStorage
import saldo.auth.local.data.StorageFactory
import saldo.auth.modules.AuthModule
import saldo.auth.usecases.sso.UpdateModulesState
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import javax.inject.Inject

class GetSplashNavigation @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hasLocalData: HasLocalData,
    private val needShowMigrationScreen: NeedShowMigrationScreen,
    private val authModule: AuthModule,
    private val accountRepository: AccountRepository,
    private val isPremiumUser: IsPremiumUser,
    private val localStorageRS: LocalStorageRS,
    private val syncOnboardingDetails: SyncOnboardingDetails
) {

    /**
     * Resolved on first use inside invoke, not at construction.
     */
    private val localStorage by lazy {
        StorageFactory.localStorage
    }

    suspend operator fun invoke(): SplashNavigation = withContext(Dispatchers.IO) {
        val isMigrating = try {
            WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork("MigrationWorker")
                .get()
                .any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
        } catch (e: Throwable) {
            // Any error while reading WorkManager state counts as not migrating, so the splash
            // step moves on to the remaining checks.
            false
        }

        if (isMigrating) return@withContext SplashNavigation.Migration

        // no local data
        if (!hasLocalData.invokeAsync()) return@withContext SplashNavigation.WelcomeScreen

        // synchronize onboarding details and check premium; on failure treat the user as premium
        val isPremiumUser = try {
            // wait until the UpdateModulesState cold boot flow completes
            UpdateModulesState.coldBootFlow().blockingGet()
            syncOnboardingDetails()
            isPremiumUser()
        } catch (e: Exception) {
            // A failure in the cold boot, the sync or the premium check leads to
            // handlePremiumUserOrCaseWithData. That can still end at a sign-in screen if no
            // session is stored.
            true
        }

        // This holds the token string, not a Boolean; null or blank counts as logged out in the
        // when below.
        val isLoggedIn = localStorage.getString("sso_access_token", null)
        val isDeductable = LocalStorageRS(context).hasKey("DEDUCTABLE_REASON")
        val isFreeWithoutReceipts = LocalStorageRS(context).getBoolean("DEDUCTABLE_REASON", false)
        val needShowMigrationScreen = needShowMigrationScreen()

        // The migration-screen flag wins over both premium status and data state.
        if (needShowMigrationScreen) {
            SplashNavigation.UpdateScreen
        } else if (!isPremiumUser && !hasLocalData.invokeExcludingCategories()) {
            when {
                // logged in, didn't select purpose
                !isLoggedIn.isNullOrBlank() && !isDeductable -> SplashNavigation.PurposeScreen
           
                // logged in, purpose selected
                !isLoggedIn.isNullOrBlank() && isDeductable && isFreeWithoutReceipts -> SplashNavigation.PaywallScreen
                !isLoggedIn.isNullOrBlank() && isDeductable && !isFreeWithoutReceipts -> SplashNavigation.PaywallScreen
                
                // log in
                else -> SplashNavigation.SignInScreen
            }
        } else {
            handlePremiumUserOrCaseWithData(isPremiumUser)
        }
    }

    /**
     * The session is checked before premium status, so even a premium user with no stored
     * "sso_auth_session" gets a sign-in screen. The sign-out flag only chooses between
     * SignInScreen and HardSignInScreen.
     */
    private fun handlePremiumUserOrCaseWithData(isPremiumUser: Boolean): SplashNavigation {
        val sessionId = LocalStorage(context).getString("sso_auth_session", null)
        val isSignOut = localStorageRS.getBoolean("SHOW_DEFAULT_AUTH_PAGE_ON_SIGN_OUT", false)
        return when {
            // no session, default auth page requested on sign out
            sessionId == null && isSignOut -> SplashNavigation.SignInScreen
            // no session otherwise
            sessionId == null && !isSignOut -> SplashNavigation.HardSignInScreen
            // premium user
            isPremiumUser -> SplashNavigation.MainScreen
            // not premium
            else -> SplashNavigation.PaywallScreen
        }
    }
}
