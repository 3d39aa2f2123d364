/*
 * An abstract header bar that inflates a layout chosen by the subclass and fills in its back
 * button, title, badge and action button from styled XML attributes, read through attribute
 * indices the subclass supplies. The init block runs during construction: it reads the attributes
 * with styleRes(), inflates layout() into this view, applies each section in setupView, then wires
 * click listeners to the callback fields. Public setters later replace those callbacks or change
 * the views directly. The action type read at startup is kept so setActionVisibility knows which
 * action view to show. On each size change the outline is reset to a full rectangle.
 */
package com.braterel.design.components.headers

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.button.MaterialButton
import com.braterel.core.extensions.getThemeColor
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.Extensions.getColorOrNull
import com.braterel.design.R

abstract class BaseHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded only when the back type is icon and no back icon attribute is set.
     */
    private val defaultBackIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_design_back)
    }

    /**
     * Declared above init, so this initializer runs first and does not undo the value
     * setupActionButton assigns during init. Placed below init, it would reset the value to 0,
     * which is ACTION_TYPE_ICON.
     */
    private var tbActionType: Int = 0
    /**
     * These start as no-ops. The listeners from setupView read the field on each click, so a
     * setter's new lambda takes effect without registering again.
     */
    private var backClicked: () -> Unit = {}
    private var textClicked: () -> Unit = {}
    private var actionClicked: () -> Unit = {}
    /**
     * Both are called from the base constructor, before any subclass property is set. Overrides
     * must therefore return constants rather than read subclass state.
     */
    abstract fun layout(): Int
    abstract fun styleRes(): IntArray

    /**
     * These lazy delegates are declared before init so they exist when setupView uses them. Each
     * resolves by id on first access, after inflation. The inflated layout must contain every one
     * of these ids.
     */
    private val root: View by lazy { findViewById(R.id.root) }
    private val toolbarTextContainer: View by lazy { findViewById(R.id.toolbarTextContainer) }
    private val tvToolbarText: AppCompatTextView by lazy { findViewById(R.id.tvToolbarText) }
    private val badge: AppCompatImageView by lazy { findViewById(R.id.badge) }
    private val btnBackIcon: AppCompatImageView by lazy { findViewById(R.id.btnBackIcon) }
    private val btnActionText: MaterialButton by lazy { findViewById(R.id.btnActionText) }
    private val btnActionIcon: AppCompatImageView by lazy { findViewById(R.id.btnActionIcon) }

    init {
        initLayout(attrs)
    }

    private fun initLayout(attrs: AttributeSet?) {
        // The TypedArray is recycled only after every setup step has read from it, because it
        // cannot be read once recycled.
        val attributes = context.obtainStyledAttributes(attrs, styleRes())
        // Passing this as the root attaches the inflated views as children of this FrameLayout.
        ConstraintLayout.inflate(context, layout(), this)
        setupView(attributes)
        attributes.recycle()
    }

    private fun setupView(attributes: TypedArray) {
        setupRoot(attributes)
        setupBackButton(attributes)
        setupText(attributes)
        setupBadge(attributes)
        // This call must run before any setActionVisibility call, since it stores tbActionType.
        setupActionButton(attributes)

        toolbarTextContainer.setOnSafeClickListener {
            textClicked()
        }
        btnBackIcon.setOnSafeClickListener { backClicked() }
        btnActionIcon.setOnSafeClickListener { actionClicked() }
        btnActionText.setOnSafeClickListener { actionClicked() }
    }

    private fun setupRoot(attributes: TypedArray) {
        // If the attribute is absent, the background from the layout is kept.
        attributes.getColorOrNull(tbBackgroundColorAttr())?.also { root.setBackgroundColor(it) }
    }

    private fun setupBackButton(attributes: TypedArray) {
        // The default is NONE, which hides the button. Only ICON changes it further; any other
        // value leaves the layout's own visibility and image.
        val type = attributes.getInt(tbBackTypeAttr(), BACK_TYPE_NONE)
        if (type == BACK_TYPE_NONE) {
            btnBackIcon.visibility = View.GONE
            return
        }

        if (type == BACK_TYPE_ICON) {
            val backIcon = attributes.getDrawable(tbBackIconAttr()) ?: defaultBackIcon
            val backIconColor = attributes.getColorOrNull(tbBackColorAttr())
            val backColorType = attributes.getInt(tbBackColorTypeAttr(), COLOR_TYPE_BY_DESIGN)

            btnBackIcon.apply {
                visibility = View.VISIBLE
                setImageDrawable(backIcon)
                // Tint precedence: an explicit color wins. Otherwise the color type decides. For
                // example, no color with type 0 tints with designColorIconPrimary, while type 1
                // removes any filter.
                if (backIconColor != null) setColorFilter(backIconColor)
                else if (backColorType == COLOR_TYPE_BY_DESIGN) setColorFilter(this@BaseHeader.context.getThemeColor(R.attr.designColorIconPrimary))
                else if (backColorType == COLOR_TYPE_BY_NONE) clearColorFilter()
            }
        }
    }

    private fun setupText(attributes: TypedArray) {
        val text = attributes.getString(tbTextAttr())
        val textColor = attributes.getColorOrNull(tbTextColorAttr())

        tvToolbarText.text = text
        if (textColor != null) tvToolbarText.setTextColor(textColor)
        // A null or empty title hides the whole container, not just the text view.
        toolbarTextContainer.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupBadge(attributes: TypedArray) {
        val badgeIcon = attributes.getDrawable(tbBadgeAttr())
        badge.visibility = if (badgeIcon != null) View.VISIBLE else View.GONE

        if (badgeIcon != null) {
            // getColorOrThrow throws when the badge color is unset. Catching the throw turns that
            // case into "no tint", leaving the drawable's own colors.
            val color = try {
                attributes.getColorOrThrow(tbBadgeColorAttr())
            } catch (e: Throwable) {
                null
            }

            if (color != null) badge.setColorFilter(color)
            badge.setImageDrawable(badgeIcon)
        }
    }

    private fun setupActionButton(attributes: TypedArray) {
        tbActionType = attributes.getInt(tbActionTypeAttr(), ACTION_TYPE_NONE)
        if (tbActionType == ACTION_TYPE_NONE) {
            btnActionText.visibility = View.GONE
            btnActionIcon.visibility = View.GONE
            return
        }

        val actionColor = attributes.getColorOrNull(tbActionColorAttr())
        val actionColorType = attributes.getInt(tbActionColorTypeAttr(), COLOR_TYPE_BY_DESIGN)
        // This follows the same precedence as the back icon. An explicit color goes first, then
        // the theme accent for BY_DESIGN. BY_NONE gives null, so no tint or text color is applied.
        val colorStateList: ColorStateList? = if (actionColor != null) {
            createColorStateList(actionColor)
        } else if (actionColorType == COLOR_TYPE_BY_DESIGN) {
            createColorStateList(context.getThemeColor(R.attr.designColorIconAccent))
        } else null

        if (tbActionType == ACTION_TYPE_ICON) {
            btnActionText.visibility = View.GONE
            btnActionIcon.visibility = View.VISIBLE

            // If the attribute is missing, the drawable is null and the icon view shows nothing
            // while still visible.
            val actionIcon = attributes.getDrawable(tbActionIconAttr())

            btnActionIcon.setImageDrawable(actionIcon)
            if (colorStateList != null) ImageViewCompat.setImageTintList(btnActionIcon, colorStateList)
        } else if (tbActionType == ACTION_TYPE_TEXT) {
            btnActionIcon.visibility = View.GONE
            btnActionText.visibility = View.VISIBLE

            val actionText = attributes.getString(tbActionTextAttr())
            btnActionText.text = actionText
            if (colorStateList != null) btnActionText.setTextColor(colorStateList)
        }

        // Enabled defaults to true. The flag is set on both action views, and a disabled view
        // takes the designColorTextDisabled entry from the state list.
        val actionEnabled = attributes.getBoolean(tbActionEnabledAttr(), true)
        setActionEnabled(actionEnabled)
    }

    private fun createColorStateList(color: Int): ColorStateList {
        // The first matching state set wins. An enabled view gets the given color; any view
        // without state_enabled gets the theme's disabled text color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            color,
            context.getThemeColor(R.attr.designColorTextDisabled)
        )
        return ColorStateList(states, colors)
    }

    /**
     * Each parameter defaults to a no-op, so leaving one out replaces any callback set earlier for
     * that control.
     */
    fun setOnToolbarClickListeners(
        onBackButtonClicked: () -> Unit = {},
        onTextClicked: () -> Unit = {},
        onActionButtonClicked: () -> Unit = {}
    ) {
        setOnBackButtonClicked(onBackButtonClicked)
        setOnTextClicked(onTextClicked)
        setOnActionButtonClicked(onActionButtonClicked)
    }

    fun setOnBackButtonClicked(onBackButtonClicked: () -> Unit = {}) {
        this.backClicked = onBackButtonClicked
    }

    fun setOnTextClicked(onTextClicked: () -> Unit = {}) {
        this.textClicked = onTextClicked
    }

    fun setOnActionButtonClicked(onActionButtonClicked: () -> Unit = {}) {
        this.actionClicked = onActionButtonClicked
    }

    fun setBackVisibility(isVisible: Boolean) {
        btnBackIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only the image changes. If the back type was NONE, the button stays hidden until
     * setBackVisibility(true) is called.
     */
    fun setBackIcon(res: Int){
        setBackIcon(ContextCompat.getDrawable(context, res))
    }

    fun setBackIcon(icon: Drawable?) {
        btnBackIcon.setImageDrawable(icon)
    }

    fun setActionEnabled(isEnabled: Boolean) {
        btnActionIcon.isEnabled = isEnabled
        btnActionText.isEnabled = isEnabled
    }

    fun setActionVisibility(isVisible: Boolean) {
        // This depends on the type stored at construction. With NONE, both views stay hidden even
        // when isVisible is true.
        when(tbActionType){
            ACTION_TYPE_ICON -> {
                btnActionIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
                btnActionText.visibility = View.GONE
            }
            ACTION_TYPE_TEXT -> {
                btnActionIcon.visibility = View.GONE
                btnActionText.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            else -> {
                btnActionIcon.visibility = View.GONE
                btnActionText.visibility = View.GONE
            }
        }
    }
    fun setActionIcon(res: Int){
        setActionIcon(ContextCompat.getDrawable(context, res))
    }

    /**
     * Visibility is not changed, so the icon shows only if the action type is ICON.
     */
    fun setActionIcon(icon: Drawable?) {
        btnActionIcon.setImageDrawable(icon)
    }

    fun setActionText(res: Int){
        setActionText(context.getString(res))
    }
    fun setActionText(text: CharSequence?) {
        btnActionText.text = text
        tvToolbarText.requestLayout()
    }

    fun setToolbarText(res: Int){
        setToolbarText(context.getString(res))
    }
    fun setToolbarText(text: CharSequence?) {
        tvToolbarText.text = text
        // This applies the same rule as setupText: an empty or null title hides the container.
        toolbarTextContainer.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvToolbarText.requestLayout()
    }

    fun setBadgeIcon(res: Int){
        setBadgeIcon(ContextCompat.getDrawable(context, res))
    }

    fun setBadgeIcon(icon: Drawable?) {
        // Visibility follows the drawable, so passing null hides the badge.
        badge.visibility = if (icon != null) View.VISIBLE else View.GONE
        badge.setImageDrawable(icon)
    }

    fun setBadgeIconColor(color: Int?) {
        // Null removes the tint, returning the drawable to its own colors.
        if(color == null) badge.clearColorFilter()
        else badge.setColorFilter(color)
    }

    /**
     * The value is used as given, in pixels, and converted to float for ViewCompat.
     */
    fun setToolbarElevation(elevation: Int){
        ViewCompat.setElevation(this, elevation.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new provider is built for every size, so the outline that shapes the elevation shadow
        // always matches the current bounds.
        outlineProvider = CustomOutline(w, h)
    }

    private class CustomOutline(var width: Int, var height: Int) : ViewOutlineProvider() {
        /**
         * The view argument is ignored; the rectangle uses the size captured when this provider
         * was created.
         */
        override fun getOutline(view: View?, outline: Outline) = outline.setRect(0, 0, width, height)
    }

    /**
     * Each of these returns an index into the array from styleRes(), used to read one attribute
     * from the TypedArray.
     */
    @StyleableRes
    abstract fun tbBackgroundColorAttr(): Int
    @StyleableRes
    abstract fun tbBackTypeAttr(): Int
    @StyleableRes
    abstract fun tbBackIconAttr(): Int
    @StyleableRes
    abstract fun tbBackColorAttr(): Int
    @StyleableRes
    abstract fun tbBackColorTypeAttr(): Int
    @StyleableRes
    abstract fun tbTextAttr(): Int
    @StyleableRes
    abstract fun tbTextColorAttr(): Int
    @StyleableRes
    abstract fun tbBadgeAttr(): Int
    @StyleableRes
    abstract fun tbBadgeColorAttr(): Int
    @StyleableRes
    abstract fun tbActionTypeAttr(): Int
    @StyleableRes
    abstract fun tbActionTextAttr(): Int
    @StyleableRes abstract fun tbActionIconAttr(): Int
    @StyleableRes abstract fun tbActionColorAttr(): Int
    @StyleableRes abstract fun tbActionColorTypeAttr(): Int
    @StyleableRes abstract fun tbActionEnabledAttr(): Int

    companion object {
        /**
         * These values must match the integer enum values declared for the header's XML
         * attributes. For example, an action type of 1 selects the text button.
         */
        private const val BACK_TYPE_ICON = 0
        private const val BACK_TYPE_NONE = 1

        private const val COLOR_TYPE_BY_DESIGN = 0
        private const val COLOR_TYPE_BY_NONE = 1

        private const val ACTION_TYPE_ICON = 0
        private const val ACTION_TYPE_TEXT = 1
        private const val ACTION_TYPE_NONE = 2
    }
}
