/*
 * Runs ML Kit image labeling on CameraX frames and reports through the callback whether any label
 * reads "Paper". analyze drops a frame that has no media image, or that arrives while an earlier
 * frame is still being labeled, using an atomic busy flag. An accepted frame's proxy stays open
 * until labeling finishes. Then the proxy is closed, the flag cleared and the callback invoked, in
 * that order.
 */
package saldo.receiptscanner.app.ui.main.scanner.analyzer

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeler
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions

import java.util.concurrent.atomic.AtomicBoolean

class ReceiptImageAnalyser(private val callback: (Boolean) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Built on first use with default labeler options, so frames that are dropped early never
     * create the client.
     */
    private val imageLabelingDetector: ImageLabeler by lazy {
        val options = ImageLabelerOptions.Builder().build()
        ImageLabeling.getClient(options)
    }

    private val isBusy = AtomicBoolean(false) // track if the model is already running

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }

        //skip if need
        if (!isBusy.compareAndSet(false, true)) {
            // The dropped frame must still be closed, or CameraX stops delivering new frames to
            // this analyzer.
            imageProxy.close()
            return
        }

        // Passing the frame's rotation lets the labeler see the image upright.
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        checkIsReceipt(image) { isReceiptFound ->
            imageProxy.close()
            isBusy.set(false) //mark that model is free now
            callback.invoke(isReceiptFound)
        }
    }

    private fun checkIsReceipt(image: InputImage, result: (Boolean) -> Unit) {
        imageLabelingDetector.process(image)
            .addOnCompleteListener { task ->
                val isReceiptFound = if (task.isSuccessful) {
                    // This is an exact, case-sensitive match against one label text; any matching
                    // label among the results is enough.
                    task.result.any { label ->
                        label.text == "Paper"
                    }
                } else {
                    // A failed task counts as no receipt, so the busy flag is still cleared and
                    // the callback still fires.
                    false
                }
                result.invoke(isReceiptFound)
            }
    }
}
