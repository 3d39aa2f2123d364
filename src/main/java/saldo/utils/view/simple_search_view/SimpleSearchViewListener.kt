package saldo.utils.view.simple_search_view

/**
 * A search view listener that does nothing; override only the calls needed.
 */
open class SimpleSearchViewListener : SimpleSearchView.SearchViewListener {
    override fun onSearchViewShown() = Unit
    override fun onSearchViewClosed() = Unit
}
