/*
 * Gives the device a stable identifier, kept in the private "device" preferences file, and reports
 * the hardware model. The identifier is created on its first read and saved, so later reads and
 * new instances return the same value.
 */
package saldo.auth.data

import android.content.Context
import android.os.Build
import java.util.UUID

@Deprecated("Use SaldoCommon")
class DeviceStorage(
    private val ctx: Context
){
    private val prefs by lazy{
        ctx.getSharedPreferences("device", Context.MODE_PRIVATE)
    }
    val deviceUid: String
        get(){
            val uuid = prefs.getString("device_uuid", null)
            if(uuid != null)
                return uuid
            else{
                val newUuid = UUID.randomUUID().toString()
                val editor = prefs.edit()
                editor.putString("device_uuid", newUuid)
                // Synchronous commit, so the new id is on disk before it is handed out.
                editor.commit()
                return newUuid
            }
        }
    val deviceName: String
        get(){
            return Build.MODEL
        }

    companion object{
        fun instance(ctx: Context):DeviceStorage{
            return DeviceStorage(ctx)
        }
    }
}
