/*
 * Deletes a tag on the server, then removes it from every locally stored expense that references
 * it, all on the IO dispatcher. The remote call runs first, so if it throws, no local expense is
 * changed.
 */
package saldo.receiptscanner.app.domain.usecase.tags

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.db.dao.ExpensesDao
import saldo.receiptscanner.app.data.network.api.tags.TagsApi

class DeleteTag @Inject constructor(
    private val tagsApi: TagsApi,
    private val expensesDao: ExpensesDao
) {
    suspend operator fun invoke(id: Int) {
        withContext(Dispatchers.IO) {
            tagsApi.deleteTag(id)
            val expenses = expensesDao.getExpenses()
            val expensesWithTag =
                expenses.filter { it.tags?.find { i -> i.id == id } != null }
            // Strip the deleted tag from every expense that still references it
            expensesWithTag.forEach {
                val index = it.tags?.indexOfFirst { t -> t.id == id } ?: -1
                if (index in 0 until (it.tags?.size ?: 0)) {
                    val listOfTags = it.tags?.toMutableList()
                    listOfTags?.removeAt(index)
                    it.tags = listOfTags
                }
            }
            // Only the expenses that held the tag are written back; the others are not rewritten.
            expensesDao.saveExpenses(expensesWithTag)
        }
    }
}
