/*
 * Shows app promo features in a RecyclerView, one row per feature. updateData replaces the whole
 * list and redraws. onCreateViewHolder inflates the item layout, and onBindViewHolder passes the
 * feature at that position to its holder. The holder sets the icon, tint, title and text, plus a
 * label shown only for features that are not implemented.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braterel.core.apps.promo.SaldoAppPromoInfo
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.inflate
import javax.inject.Inject
import saldo.receiptscanner.app.R

class SaldoAppFeaturesAdapter @Inject constructor() : RecyclerView.Adapter<SaldoAppFeaturesAdapter.FeatureViewHolder>() {

    /**
     * The adapter's own list: updateData copies elements into it, so later changes to the caller's
     * list do not show until the next update.
     */
    private val features = mutableListOf<SaldoAppPromoInfo.Feature>()

    inner class FeatureViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(feature: SaldoAppPromoInfo.Feature) {
            val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvText = itemView.findViewById<TextView>(R.id.tvText)
            val ivSoonLabel = itemView.findViewById<ImageView>(R.id.ivSoonLabel)

            ivIcon.setImageResource(feature.icon)
            // Implemented features get the theme's accent icon colour and the rest get the
            // secondary one.
            ivIcon.setColorFilter(itemView.context.getThemeColor(if (feature.isImplemented) R.attr.designColorIconAccent else R.attr.designColorIconSecondary))
            tvTitle.setText(feature.title)
            tvText.setText(feature.text)
            // GONE rather than INVISIBLE, so the label takes no space on implemented rows.
            ivSoonLabel.visibility = if (feature.isImplemented) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(parent.inflate(R.layout.item_more_app_feature))
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun getItemCount() = features.size

    fun updateData(features: List<SaldoAppPromoInfo.Feature>) {
        this.features.clear()
        this.features.addAll(features)
        // No change set is computed, so every visible row is rebound after any update.
        notifyDataSetChanged()
    }
}
