/*
 * Wraps the system vibrator to give two haptic patterns. vibrate() pushes a signal into a
 * processor that is debounced and played as a 5 ms pulse on an io thread. longVibrate() plays a
 * longer waveform right away on the caller's thread. Both go through startVibrate, which logs any
 * exception instead of throwing it. If the vibrator service is null, requests do nothing.
 */
package saldo.utils.system

import android.content.Context
import android.os.VibrationEffect
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class Vibrator(ctx: Context) {
    internal var vibrator: android.os.Vibrator? =
            ctx.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator?
    private val vibratorProcessor: PublishProcessor<Unit> = PublishProcessor.create()

    init {
        // Short vibrations are debounced so rapid requests produce a single pulse
        vibratorProcessor
                .onBackpressureDrop()
                .debounce(25, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // Fires only after 25 ms with no further vibrate() calls; for example, three
                    // calls 10 ms apart give one pulse, 25 ms after the last call.
                    startVibrate {
                        val effect = VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE)
                        vibrator?.vibrate(effect)
                    }
                }
    }

    fun vibrate() {
        vibratorProcessor.onNext(Unit)
    }

    fun longVibrate() {
        startVibrate {
            // Waits 100 ms, vibrates for 300 ms, then stays off for 100 ms; a repeat index of -1
            // plays it once.
            val effect = VibrationEffect.createWaveform(longArrayOf(100, 300, 100), -1)
            vibrator?.vibrate(effect)
        }
    }

    private fun startVibrate(vibrateAction: () -> Unit) {
        try {
            vibrateAction()
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
