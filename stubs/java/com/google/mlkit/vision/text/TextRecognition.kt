// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): the real recognizer is
// an on-device model in native code, which can't be had here. This one can't read images, so it
// recognizes no text: every image gives an empty result, and the app falls back as it does for a
// picture without text. Only the members the app calls.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object TextRecognition {
    @JvmStatic
    fun getClient(): TextRecognizer = TextRecognizer()
}

class TextRecognizer internal constructor() {
    fun process(image: InputImage): Task<Text> = Tasks.forResult(Text("", emptyList()))

    fun close() {}
}
