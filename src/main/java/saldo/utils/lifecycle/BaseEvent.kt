/*
 * An open base type with no members, which event classes can extend.
 */
package saldo.utils.lifecycle

open class BaseEvent
