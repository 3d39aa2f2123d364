/*
 * Holds the account entity profile read from and posted to the v4 endpoint, with Gson field names,
 * kotlinx.serialization and Parcelable support.
 */
package saldo.receiptscanner.app.data.network.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * updatedAt defaults to the current epoch milliseconds at construction, so each instance built
 * without it gets a fresh timestamp.
 */
@Serializable
@Parcelize
data class AccountEntityProfile(
    @SerializedName("appUsagePurpose")
    var appUsagePurpose: List<String>,
    @SerializedName("trackSubscriptionDeductions")
    var trackSubscriptionDeductions: Boolean,
    @SerializedName("needToShowDeductibleExpense")
    var needToShowDeductibleExpense: Boolean,
    @SerializedName("updatedAt")
    var updatedAt: Long = Calendar.getInstance().timeInMillis
) : Parcelable
