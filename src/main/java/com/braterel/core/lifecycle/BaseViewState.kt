/*
 * Common Serializable base type that view state classes extend.
 */
package com.braterel.core.lifecycle

import java.io.Serializable

abstract class BaseViewState : Serializable
