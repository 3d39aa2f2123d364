/*
 * Supplies the platform's default X.509 trust manager. Each read of trustManager builds a new
 * factory with the default algorithm and the system trust store, then returns the first
 * X509TrustManager it offers. Any failure ends in a RuntimeException.
 */
package saldo.receiptscanner.app.data.network

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object X509TrustManagerFactory {
    val trustManager: X509TrustManager
        get() {
            val trustManagerFactory: TrustManagerFactory = try {
                // A null key store makes the factory use the system's default trusted certificates
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }
            } catch (exception: NoSuchAlgorithmException) {
                // Both checked setup exceptions are wrapped, so callers handle only unchecked
                // errors.
                throw RuntimeException(
                    "Unable to retrieve default TrustManagerFactory",
                    exception
                )
            } catch (exception: KeyStoreException) {
                throw RuntimeException(
                    "Unable to retrieve default TrustManagerFactory",
                    exception
                )
            }
            for (trustManager in trustManagerFactory.trustManagers) {
                if (trustManager is X509TrustManager) {
                    return trustManager
                }
            }
            // Reached only when the factory offers no X509TrustManager.
            throw RuntimeException("Unable to retrieve default TrustManagerFactory")
        }
}
