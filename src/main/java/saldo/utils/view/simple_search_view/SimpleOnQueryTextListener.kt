package saldo.utils.view.simple_search_view

/**
 * A query listener that handles nothing; override only the calls needed.
 */
open class SimpleOnQueryTextListener : SimpleSearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean = false
    override fun onQueryTextChange(newText: String?): Boolean = false
    override fun onQueryTextCleared(): Boolean = false
}
