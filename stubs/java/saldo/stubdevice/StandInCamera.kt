// STAND-IN for the device camera (not the app's code): where CameraX finds no camera to bind, as under
// Robolectric, the scanner takes its "photo" from the image file named by the system property
// saldo.camera.image (a person puts a picture there). No file: no picture.
package saldo.stubdevice

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object StandInCamera {
    fun takePicture(): Bitmap? =
        System.getProperty("saldo.camera.image")?.let(::File)?.takeIf { it.isFile }
            ?.let { BitmapFactory.decodeFile(it.path) }
}
