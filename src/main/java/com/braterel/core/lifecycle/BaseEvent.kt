/*
 * Declares an empty open class that other event types can extend.
 */
package com.braterel.core.lifecycle

open class BaseEvent
