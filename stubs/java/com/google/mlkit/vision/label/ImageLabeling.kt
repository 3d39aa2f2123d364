// Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling: its on-device model is native
// code that Robolectric can't load). It can't look at images, so it finds no labels:
// every image gives an empty list. Only the members the app calls.
package com.google.mlkit.vision.label

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions

object ImageLabeling {
    @JvmStatic
    fun getClient(options: ImageLabelerOptions): ImageLabeler = ImageLabeler()
}

class ImageLabeler internal constructor() {
    fun process(image: InputImage): Task<List<ImageLabel>> = Tasks.forResult(emptyList())
}

/** One label found in an image, with the model's confidence. */
class ImageLabel(val text: String, val confidence: Float)
