// Stand-in for ML Kit's default image labeler options (see ImageLabeling.kt): nothing to set.
package com.google.mlkit.vision.label.defaults

class ImageLabelerOptions private constructor() {
    class Builder {
        fun build(): ImageLabelerOptions = ImageLabelerOptions()
    }
}
