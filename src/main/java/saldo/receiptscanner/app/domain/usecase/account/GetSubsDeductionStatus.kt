/*
 * Reads subscription deduction settings from LocalStorageRS, creating a new storage instance on
 * each call. It maps the stored status name onto SubsDeductionStatus, reads a boolean purpose
 * flag, and reports whether that flag key exists.
 */
package saldo.receiptscanner.app.domain.usecase.account

import android.content.Context
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import saldo.receiptscanner.app.data.db.LocalStorageRS

class GetSubsDeductionStatus @Inject constructor(
   @ApplicationContext private val context: Context
){
     operator fun invoke(): SubsDeductionStatus {
        val ls = LocalStorageRS(context)
        // A missing or null value becomes NOT_DEFINED. A stored name matching no enum constant
        // makes valueOf throw, and the catch below also yields NOT_DEFINED.
        val status = ls.getString("SUBS_DEDUCTION_STATUS", "NOT_DEFINED") ?: "NOT_DEFINED"
         Log.d("ASDKJASDLAD", "status: $status")
        return try {
            SubsDeductionStatus.valueOf(status)
        }
        catch (ex: Exception){
            SubsDeductionStatus.NOT_DEFINED
        }
    }

    fun deductionPurpose(): Boolean{
        val ls = LocalStorageRS(context)
        return ls.getBoolean("DEDUCTABLE_REASON", false)
    }

    /**
     * Separates an unset key from a stored false, which deductionPurpose cannot do because it
     * defaults to false.
     */
    fun purposesWerePicked(): Boolean{
        val ls = LocalStorageRS(context)
        return ls.hasKey("DEDUCTABLE_REASON")
    }
}
