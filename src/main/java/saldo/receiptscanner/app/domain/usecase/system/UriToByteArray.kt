/*
 * Turns an image Uri into Base64 text of PNG bytes by loading it through Glide as a bitmap. When
 * the Uri is null or loading fails, it encodes the optional drawable resource given as integer
 * instead. It returns null if no resource is given or that also fails. The Glide future is awaited
 * with get(), which blocks the calling thread.
 */
package saldo.receiptscanner.app.domain.usecase.system

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.FutureTarget

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import saldo.receiptscanner.app.utils.logException

import timber.log.Timber

class UriToByteArray @Inject constructor(
  @ApplicationContext private val ctx: Context
) {

  operator fun invoke(
    uri: Uri?,
    integer: Int? = null,
    makeRequest: RequestBuilder<Bitmap>.() -> FutureTarget<Bitmap> = { submit() }
  ): String? {
    Timber.i("UriToByteArray. Invoke with uri: $uri")
    if (uri == null) return getDefaultOrNull(integer)

    return try {
      val array = readBytes(ctx, uri, makeRequest)
      String(Base64.encode(array, Base64.DEFAULT), Charsets.UTF_8)
    } catch (ex: Exception) {
      logException(ex)
      getDefaultOrNull(integer)
    }
  }

  /**
   * Errors in the fallback are swallowed without logging, so callers only see null.
   */
  private fun getDefaultOrNull(integer: Int?) = try {
    integer?.let { String(Base64.encode(readBytes(ctx, integer), Base64.DEFAULT), Charsets.UTF_8) }
  } catch (ex: Exception) {
    null
  }

  private fun readBytes(ctx: Context, imgRes: Int): ByteArray {
    val drawable = ContextCompat.getDrawable(ctx, imgRes)
    val bitmap = if (drawable != null) {
      // Drawables are rendered at a fixed 500 by 500 pixels, whatever their own size.
      drawable.toBitmap(500, 500)
    } else {
      throw RuntimeException("Can't load drawable")
    }

    return ByteArrayOutputStream().use {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
      it.toByteArray()
    }
  }

  private fun readBytes(
    ctx: Context,
    uri: Uri,
    makeRequest: RequestBuilder<Bitmap>.() -> FutureTarget<Bitmap>
  ): ByteArray {
    // The default submit() asks for the original size after fitCenter, but a caller's lambda can
    // request a target size instead.
    val futureTarget = Glide.with(ctx)
      .asBitmap()
      .load(uri)
      .fitCenter()
      .makeRequest()

    return try {
      val bitmap = futureTarget.get()

      ByteArrayOutputStream().use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
      }
    } finally {
      // This runs after compression and even when get() throws, handing the bitmap back to Glide.
      Glide.with(ctx).clear(futureTarget)
    }
  }
}
