/*
 * Binding adapters that data binding calls to set a view's visibility, image, font, text, text
 * size, fade-in animation and margins from layout attributes. Many attribute names lead to a few
 * shared helpers: the visibility attributes go through visibleWhen, and the margin attributes go
 * through updateMargins. A change to a helper therefore changes every attribute routed through it.
 * Margin attributes take effect only when the view's layout params carry margins.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.sydenex.android.cep.base.infrastructure.components.TCCCUnityTextFontConverter

/**
 * The binding adapters the generated binding classes call. Visibility adapters take the condition
 * the layout states (visible, gone, loading); margin and size adapters take pixels, as read from
 * dimension resources.
 */
object ViewUtils {

    private fun View.visibleWhen(visible: Boolean) {
        // Hidden views use GONE, not INVISIBLE, so they give up their space in the layout.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Every visibility adapter from here to showLoading calls visibleWhen unchanged, except gone,
     * which inverts its value.
     */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) = view.visibleWhen(visible)

    @JvmStatic
    @BindingAdapter("showIf")
    fun showIf(view: View, visible: Boolean) = view.visibleWhen(visible)

    @JvmStatic
    @BindingAdapter("visibleIf")
    fun setVisibleIf(view: View, visible: Boolean) = view.visibleWhen(visible)

    @JvmStatic
    @BindingAdapter("view")
    fun setView(view: View, visible: Boolean) = view.visibleWhen(visible)

    @JvmStatic
    @BindingAdapter("gone")
    fun setGone(view: View, gone: Boolean) = view.visibleWhen(!gone)

    @JvmStatic
    @BindingAdapter("loading")
    fun setLoading(view: View, loading: Boolean) = view.visibleWhen(loading)

    @JvmStatic
    @BindingAdapter("showLoading")
    fun showLoading(view: View, loading: Boolean) = view.visibleWhen(loading)

    /** Loads [url] into [view] with Glide; [placeholder] shows while loading and when it fails. */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        // For a null or empty URL, any Glide request still attached to this view is cleared first.
        // This stops a late result from replacing the placeholder, for example in a recycled row
        // that now has no URL.
        if (url.isNullOrEmpty()) {
            Glide.with(view.context.applicationContext).clear(view)
            view.setImageDrawable(placeholder)
            return
        }
        // The application context binds the request to the app rather than to an activity or
        // fragment lifecycle.
        Glide.with(view.context.applicationContext)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(view: ImageView, resource: Int?) {
        // Null and 0 both clear the image, because 0 is never a valid resource id.
        if (resource != null && resource != 0) view.setImageResource(resource) else view.setImageDrawable(null)
    }

    @JvmStatic
    @BindingAdapter("drawableLeft")
    fun setDrawableLeft(view: ImageView, resource: Int?) = setImageResource(view, resource)

    /** Applies a font file from assets/fonts, e.g. the value of R.string.font_unity_text_bold. */
    @JvmStatic
    @BindingAdapter("font")
    fun setFont(view: TextView, fontName: String?) {
        // A null or empty name leaves the current typeface as it is.
        if (!fontName.isNullOrEmpty()) TCCCUnityTextFontConverter.applyFontByName(view.context, view, fontName)
    }

    @JvmStatic
    @BindingAdapter("label")
    fun bindLabel(view: TextView, label: String?) {
        view.text = label
    }

    @JvmStatic
    @BindingAdapter("textSizePx")
    fun textSize(view: TextView, size: Float) {
        // The size is taken as pixels, so a dimension read in pixels is applied with no further
        // scaling by density or font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Fades [view] in over [duration] ms after [startDelay] ms; [animation] 0 is the plain fade.
     * A zero duration shows the view at once.
     */
    @JvmStatic
    @BindingAdapter(value = ["animation", "animationDuration", "animationDelay"], requireAll = false)
    fun startAnimation(view: View, animation: Int, duration: Long, startDelay: Long) {
        // Clearing first means a rebind restarts the fade instead of leaving an old animation
        // running. With a duration of 0 or less, the view is left at its normal, fully drawn
        // state.
        view.clearAnimation()
        if (duration <= 0L) return
        val fade = if (animation != 0) {
            // A nonzero value is an anim resource id. Its own duration and offset are replaced by
            // the bound values below.
            android.view.animation.AnimationUtils.loadAnimation(view.context, animation)
        } else {
            AlphaAnimation(0f, 1f)
        }
        fade.duration = duration
        fade.startOffset = startDelay
        // fillBefore applies the first frame during the start delay, so the view is not drawn
        // fully before fading in. For example, with duration 300 and delay 200 the view stays at
        // alpha 0 for 200 ms, then fades in over 300 ms.
        fade.fillBefore = true
        view.startAnimation(fade)
    }

    private inline fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // Views whose parent gives them params without margins are left unchanged.
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.block()
        // Assigning the params back requests a new layout. Changing the fields alone would not
        // move the view.
        layoutParams = params
    }

    /** Start margin, the indent of the view in its row. */
    @JvmStatic
    @BindingAdapter("margin")
    fun setMargin(view: View, margin: Float) = view.updateMargins { marginStart = margin.toInt() }

    /**
     * Pixel values are truncated toward zero, so 12.7 becomes 12. Other margins of the view are
     * kept.
     */
    @JvmStatic
    @BindingAdapter("marginStart")
    fun setMarginStart(view: View, margin: Float) = view.updateMargins { marginStart = margin.toInt() }

    @JvmStatic
    @BindingAdapter("marginEnd")
    fun setMarginEnd(view: View, margin: Float) = view.updateMargins { marginEnd = margin.toInt() }

    @JvmStatic
    @BindingAdapter("marginTop")
    fun setMarginTop(view: View, margin: Float) = view.updateMargins { topMargin = margin.toInt() }

    /**
     * Same as marginTop. The aliases applyMargin, textMargin and margin all set the start margin.
     */
    @JvmStatic
    @BindingAdapter("topMargin")
    fun setTopMargin(view: View, margin: Float) = setMarginTop(view, margin)

    @JvmStatic
    @BindingAdapter("marginBottom")
    fun setMarginBottom(view: View, margin: Float) = view.updateMargins { bottomMargin = margin.toInt() }

    @JvmStatic
    @BindingAdapter("applyMargin")
    fun applyMargin(view: View, margin: Float) = setMargin(view, margin)

    @JvmStatic
    @BindingAdapter("textMargin")
    fun applyTextMargin(view: View, margin: Float) = setMargin(view, margin)

    /** Top margin of an expandable row: its size when expanded, none when folded. */
    @JvmStatic
    @BindingAdapter("dimension")
    fun applyDimension(view: View, dimension: Float) = setMarginTop(view, dimension)
}
