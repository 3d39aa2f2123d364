/*
 * Tells a subclass, through updateTopBar, whether its scroll container is at the top, so the
 * subclass can restyle its top bar. onViewCreated looks up scrollContainerId and keeps that view
 * as either a RecyclerView or a NestedScrollView. A nested scroll view gets its listener at once,
 * while the recycler's listener is added in onStart and dropped in onStop. Both paths share
 * isScrolledToTop, which starts true.
 */
package saldo.receiptscanner.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ScrolledBindingFragment<T : ViewBinding> : BindingBaseFragment<T>() {

    abstract fun updateTopBar(isScrolledToTop: Boolean)

    abstract var scrollContainerId: Int

    private var nestedScrollView: NestedScrollView? = null
    private var recyclerView: RecyclerView? = null
    private var isScrolledToTop = true
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Leaving the top counts only once the user drags. The flag checks make updateTopBar
            // fire once per change, not on every scroll event.
            if (isScrolledToTop && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolledToTop = false
                updateTopBar(isScrolledToTop)
            } else if (isScrolledToTop.not() && recyclerView.canScrollVertically(-1).not()) {
                isScrolledToTop = true
                updateTopBar(isScrolledToTop)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no view has this id, or it is neither type, no listener is attached and updateTopBar
        // is never called.
        view.findViewById<View>(scrollContainerId)?.let {
            when (it) {
                is RecyclerView -> recyclerView = it
                is NestedScrollView -> nestedScrollView = it
            }
        }
        nestedScrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                isScrolledToTop = scrollY == 0
                updateTopBar(isScrolledToTop)
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Added on each start, as onStop removes it
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        recyclerView?.clearOnScrollListeners()
    }

}
