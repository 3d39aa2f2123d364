/*
 * Pairs a tag with its mutable display state for one list row.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.entities

import saldo.receiptscanner.app.data.entities.Tag

data class TagData(val tag: Tag, var state: TagState)
