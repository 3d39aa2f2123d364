package saldo.utils.extensions

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data

/**
 * Work Data holds no Parcelables, so the list is stored as the bytes of a Parcel written with
 * writeTypedList.
 */
fun <T : Parcelable> Data.Builder.putParcelableList(key: String, list: List<T>): Data.Builder {
    val parcel = Parcel.obtain()
    try {
        parcel.writeTypedList(list)
        return putByteArray(key, parcel.marshall())
    } finally {
        parcel.recycle()
    }
}
