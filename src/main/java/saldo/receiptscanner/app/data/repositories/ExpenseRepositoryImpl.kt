/*
 * Bridges ExpensesDao and the ExpenseRepository interface, turning ExpenseEntity rows into Expense
 * objects and back. Line items and tags are converted with them. Live queries come as LiveData:
 * the full list is remapped with mapAsync and a single expense with map. Other calls pass straight
 * to the DAO. Dates are kept in the entity as epoch millis and become Joda DateTime again on the
 * way out.
 */
package saldo.receiptscanner.app.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime

import saldo.receiptscanner.app.data.db.dao.ExpensesDao
import saldo.receiptscanner.app.data.db.entities.ExpenseEntity
import saldo.receiptscanner.app.data.db.entities.ExpenseItemEntity
import saldo.receiptscanner.app.data.db.entities.ExpenseTag
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.data.entities.Tag
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository
import saldo.utils.lifecycle.mapAsync

@Singleton
class ExpenseRepositoryImpl @Inject constructor(private val expensesDao: ExpensesDao) : ExpenseRepository {

    /**
     * Leaves archived expenses out but keeps the DAO's order, while getExpenses returns every row,
     * archived ones included.
     */
    override fun getExpensesUpdates(): LiveData<List<Expense>> {
        return expensesDao.getExpensesUpdates().mapAsync { it.map { expense -> expense.toExpense() }.filterNot { it.archived } }
    }

    override fun getExpenses(): List<Expense> {
        return expensesDao.getExpenses().map { it.toExpense() }
    }

    override fun saveExpense(expense: Expense) {
        expensesDao.saveExpense(expense.toExpenseEntity())
    }

    override fun getExpenseById(expenseId: String): Expense? {
        return expensesDao.getExpenseById(expenseId)?.toExpense()
    }

    override fun getExpenseByIdUpdates(expenseId: String): LiveData<Expense?> {
        return expensesDao.getExpenseByIdUpdates(expenseId).map { it?.toExpense() }
    }

    override fun getExpensesCount(): Int {
        return expensesDao.getExpensesCount()
    }

    /**
     * Delegates to getExpensesCount, so the count has the same meaning in both.
     */
    override fun hasExpenses(): Boolean {
        return getExpensesCount() > 0
    }

    override fun getReceipts(): List<String> {
        return expensesDao.getReceipts()
    }

    override fun deleteExpenses() {
        return expensesDao.deleteExpenses()
    }

    /**
     * Runs one count query for each unique merchant. For example, three merchants make four DAO
     * calls and give a map such as {"A"=2, "B"=1, "C"=5}.
     */
    override fun getMerchantNamesAndCountFromExpenses(): Map<String, Int> {
        return expensesDao.getUniqueMerchants().associateWith { expensesDao.getMerchantCount(it) }
    }

    override fun getExpensesForSync(lastSyncTimestamp: Long): List<Expense> {
        return expensesDao.getExpensesForSync(lastSyncTimestamp).map { it.toExpense() }
    }

    /**
     * Null expenseItems or tags are saved as empty lists, so after a round trip they come back as
     * empty lists, not null.
     */
    private fun Expense.toExpenseEntity() =
            ExpenseEntity(
                    id,
                    accountingEntityId,
                    status,
                    merchant,
                    date.millis,
                    originalTotal,
                    notes,
                    receipt,
                    categoryName,
                    createdAt,
                    updatedAt,
                    archived,
                    originalTax,
                    accountName,
                    (expenseItems ?: listOf()).map { it.toExpenseItemEntity() },
                    (tags ?: listOf()).map { it.toExpenseTag() })

    /**
     * Expense takes categoryName before notes and receipt, while ExpenseEntity puts it after them.
     * The positional arguments here must follow that order. Every mapped expense gets the constant
     * "resource" as its last argument, and null items or tags stay null.
     */
    private fun ExpenseEntity.toExpense() =
            Expense(
                    id,
                    accountingEntityId,
                    status,
                    merchant,
                    DateTime(date),
                    originalTotal,
                    categoryName,
                    notes,
                    receipt,
                    createdAt,
                    updatedAt,
                    archived,
                    originalTax,
                    accountName,
                    items?.map { it.toExpenseItem() }?.toMutableList(),
                    tags?.map { it.toTag() }?.toMutableList(),
                    "resource")

    /**
     * ExpenseItemEntity and ExpenseTag are built with no-arg constructors and then filled by
     * setters, so any new field must be set here too.
     */
    private fun ExpenseItem.toExpenseItemEntity() = ExpenseItemEntity().also {
        it.name = name
        it.quantity = quantity
        it.price = price
        it.totalPrice = totalPrice
    }

    private fun ExpenseItemEntity.toExpenseItem() = ExpenseItem(name, quantity, price, totalPrice)

    private fun ExpenseTag.toTag() = Tag(id, name)

    private fun Tag.toExpenseTag() = ExpenseTag().also {
        it.id = id
        it.name = name
    }
}
