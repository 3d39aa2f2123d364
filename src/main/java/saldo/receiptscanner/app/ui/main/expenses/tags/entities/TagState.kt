/*
 * Display states of a tag row: editable, or picked versus not picked.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.entities

enum class TagState { Editable, Picked, NotPicked }
