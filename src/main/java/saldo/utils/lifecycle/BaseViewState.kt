package saldo.utils.lifecycle

import java.io.Serializable

/**
 * Base implementation of View State.
 * ViewState is a state which must be delivered to the view layer.
 * This is a model to deliver data from [BaseViewModelRx] to [androidx.fragment.app.Fragment]
 */
abstract class BaseViewState : Serializable
