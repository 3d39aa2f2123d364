/*
 * Hilt module that binds the injectable FirebaseMLKitRecognizer as the app-wide ReceiptRecognizer,
 * so consumers depend only on the interface.
 */
package saldo.receiptscanner.app.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import saldo.receiptscanner.app.data.recognizers.FirebaseMLKitRecognizer
import saldo.receiptscanner.app.domain.interfaces.ReceiptRecognizer

@Module
@InstallIn(SingletonComponent::class)
object RecognizerModule {

    @Provides
    @Singleton
    fun provideFirebaseML(impl: FirebaseMLKitRecognizer): ReceiptRecognizer {
        return impl
    }
}
