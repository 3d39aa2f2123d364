/*
 * Robolectric tests of e-mail code sign-in and token refresh through AuthModule, against the stub
 * server that AuthTestEnv starts. The module keeps process-wide singletons, so each test starts
 * from AuthTestEnv.init or signIn rather than building a fresh module.
 */
package saldo.auth

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import saldo.auth.AuthTestEnv.await
import saldo.auth.entities.AuthSession
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule
import saldo.auth.sso.entities.auth.AuthResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthModuleTest {

    @Test
    fun signsInWithTheEmailedCode() {
        assertEquals(AuthResult.Success, AuthTestEnv.signIn("ann@example.com"))

        val state = AuthModule.instance.authState!!
        assertEquals(AuthSession.EMAIL, state.authSession)
        assertEquals("ann@example.com", state.account.email)
        assertEquals("ann@example.com", AuthModule.instance.getSSOUserProfile().await().email)
    }

    @Test
    fun refusesAWrongCode() {
        AuthTestEnv.init()
        AuthModule.instance.signOut()
        AuthModule.instance.requestConfirmationCode("bob@example.com").await()
        // Adds one and wraps at 1,000,000 so the wrong code stays six digits: 123456 becomes
        // 123457 and 999999 becomes 0.
        val wrong = (AuthTestEnv.codeFor("bob@example.com").toLong() + 1) % 1_000_000

        assertTrue(AuthModule.instance.authWithConfirmationCode(wrong).await() is AuthResult.Unauthorized)
        assertNull(AuthTestEnv.accessToken)
    }

    @Test
    fun refreshesTheSessionOn401AndSignsOutOnASecond401() {
        AuthTestEnv.signIn("cid@example.com")
        val entities = AccountingEntitiesModule.instance

        val expired = AuthTestEnv.accessToken!!
        // The expire route invalidates the current token. The next authorised load must refresh
        // it, so the stored token changes while the session stays EMAIL.
        assertEquals(200, AuthTestEnv.post("/stub/tokens/expire", token = expired))
        entities.loadAccountingEntities().await()
        assertNotEquals(expired, AuthTestEnv.accessToken)
        assertEquals(AuthSession.EMAIL, AuthModule.instance.authState!!.authSession)

        // With revoke=true the refresh fails too, and the load may throw, hence runCatching.
        // Afterwards the token is gone and the state falls back to a LOCAL session rather than
        // null.
        assertEquals(200, AuthTestEnv.post("/stub/tokens/expire?revoke=true", token = AuthTestEnv.accessToken))
        runCatching { entities.loadAccountingEntities().await() }
        assertNull(AuthTestEnv.accessToken)
        assertNotNull(AuthModule.instance.authState)
        assertEquals(AuthSession.LOCAL, AuthModule.instance.authState!!.authSession)
    }
}
