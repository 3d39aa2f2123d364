/*
 * Function object that maps a Tag to its name converted to a string.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.data.entities.Tag

private object TagNameLine : (Tag) -> CharSequence {

    override fun invoke(tag: Tag): CharSequence {
        return tag.name.toString()
    }
}
