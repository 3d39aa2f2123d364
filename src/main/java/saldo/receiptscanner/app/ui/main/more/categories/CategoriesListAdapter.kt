package saldo.receiptscanner.app.ui.main.more.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.databinding.ItemOneLineRowBinding
import saldo.utils.extensions.setOnSafeClickListener

/**
 * One row per category (categories list of the settings and the expense's category picker). The click hands
 * on the category and whether its row is selected; swipe-delete takes a row out and can put it back.
 */
class CategoriesListAdapter : RecyclerView.Adapter<CategoriesListAdapter.CategoryVH>() {

    private val categories = mutableListOf<Category>()
    private var categoryClick: (Category, Boolean) -> Unit = { _, _ -> }

    class CategoryVH(val binding: ItemOneLineRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun setCategoryClick(click: (category: Category, selected: Boolean) -> Unit) {
        categoryClick = click
    }

    fun updateCategories(list: List<Category>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    /** Takes the swiped row out of the list and returns its category. */
    fun getCategoryForDelete(position: Int): Category =
        categories.removeAt(position).also { notifyItemRemoved(position) }

    fun rollbackCategoryOnPosition(category: Category, position: Int) {
        categories.add(position, category)
        notifyItemInserted(position)
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryVH(ItemOneLineRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryVH, position: Int) {
        val category = categories[position]
        holder.binding.vRow.setText(category.name)
        holder.binding.root.setOnSafeClickListener { categoryClick(category, it.isSelected) }
    }
}
