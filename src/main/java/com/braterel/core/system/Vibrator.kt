/*
 * Gives short haptic ticks and a longer patterned buzz through the platform vibrator service,
 * which may be null. Tick requests pass through a processor that drops excess events and debounces
 * by 25 ms on the IO scheduler, so a burst of calls yields one 5 ms pulse after the burst ends.
 * The long buzz runs immediately on the caller's thread, and both paths log any thrown error.
 */
package com.braterel.core.system

import android.content.Context
import android.os.VibrationEffect
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class Vibrator(ctx: Context) {
    var vibrator: android.os.Vibrator? = ctx.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator?
    private val vibratorProcessor = PublishProcessor.create<Unit>().apply {
        onBackpressureDrop()
            .debounce(25, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                startVibrate {
                    val vibrate = VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator?.vibrate(vibrate)
                }
            }
    }

    fun vibrate() {
        vibratorProcessor.onNext(Unit)
    }

    fun longVibrate() {
        startVibrate {
            // Timings alternate off and on starting with off: wait 100 ms, buzz 300 ms, pause 100
            // ms, and -1 means no repeat.
            val vibrate = VibrationEffect.createWaveform(longArrayOf(100, 300, 100), -1)
            vibrator?.vibrate(vibrate)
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
