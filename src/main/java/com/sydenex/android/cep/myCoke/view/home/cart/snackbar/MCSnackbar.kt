package com.sydenex.android.cep.myCoke.view.home.cart.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.FCTextView
import com.sydenex.android.cep.myCoke.model.MCSnackbarModel
import com.sydenex.android.cep.myCoke.model.SnackbarType
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.behavior.SwipeDismissBehavior

/**
 * Custom snackbar that slides in from the top of its parent.
 */
class MCSnackbar private constructor(private val parent: ViewGroup) {

    private val context: Context = parent.context
    private val snackbarLayout: SnackbarLayout =
        LayoutInflater.from(context).inflate(R.layout.layout_custom_mcsnackbar, parent, false) as SnackbarLayout
    private var duration: Int = 0
    private var callback: Callback? = null
    private val managerCallback = object : SnackbarManager.Callback {
        override fun show() {
            // SnackbarManager may call back from any thread, so the work is posted to the
            // main-looper handler and the view is only touched on the main thread.
            handler?.let { it.sendMessage(it.obtainMessage(MSG_SHOW, this@MCSnackbar)) }
        }

        override fun dismiss(event: Int) {
            // The dismiss event travels in arg1 and is read back by the handler for handleDismiss.
            handler?.let { it.sendMessage(it.obtainMessage(MSG_DISMISS, event, 0, this@MCSnackbar)) }
        }
    }

    init {
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    //region Common
    companion object {

        private val MSG_SHOW = 0
        private val MSG_DISMISS = 1

        /**
         * Show the MCSnackbar indefinitely until dismissed.
         */
        val LENGTH_INDEFINITE = -2

        /**
         * Show the MCSnackbar for a short period of time.
         */
        val LENGTH_SHORT = -1

        /**
         * Animation duration
         */
        private val ANIMATION_DURATION = 800

        /**
         * Fade duration of the snackbar content
         */
        private val SLIDE_DURATION = 500

        /**
         * This is one handler on the main looper shared by every MCSnackbar. The message's obj
         * carries the target instance, so it holds no reference to any single snackbar.
         */
        @SuppressLint("StaticFieldLeak")
        private var handler: Handler? = Handler(Looper.getMainLooper(), Handler.Callback { message ->
            when (message.what) {
                MSG_SHOW -> {
                    (message.obj as MCSnackbar).showView()
                    return@Callback true
                }
                MSG_DISMISS -> {
                    (message.obj as MCSnackbar).handleDismiss(message.arg1)
                    return@Callback true
                }
                else -> return@Callback false
            }
        })

        /**
         * [MCSnackbar] not attached to [CoordinatorLayout]
         * @param view the [View] required to find the correct parent for
         * @param shouldDismissOnClick should dismiss the [MCSnackbar] on the action press
         * @param listener the [View.OnClickListener] for a MCSnackbar action button
         * @param dataList the data for display
         */
        @JvmStatic
        fun showInView(
            view: View,
            dataList: MutableList<MCSnackbarModel>?,
            shouldDismissOnClick: Boolean,
            listener: View.OnClickListener? = null
        ) {
            // A null list shows nothing. An empty list is also a no-op once it reaches
            // showInViewImpl.
            dataList?.also {
                showInViewImpl(view, shouldDismissOnClick, listener, it)
            }
        }

        /**
         * [MCSnackbar] attached to [CoordinatorLayout]
         * @param view the coordinator layout required to find the correct parent for
         * @param shouldDismissOnClick should dismiss the [MCSnackbar] on the action press
         * @param listener the [View.OnClickListener] for a MCSnackbar action button
         * @param minimumHeight minimum height of [MCSnackbar]
         * @param dataList the data for display
         */
        @JvmStatic
        fun showInCoordinator(
            view: CoordinatorLayout,
            dataList: MutableList<MCSnackbarModel>?,
            shouldDismissOnClick: Boolean,
            minimumHeight: Int,
            listener: View.OnClickListener?
        ) {
            dataList?.also {
                showInCoordinatorImpl(view, minimumHeight, shouldDismissOnClick, listener, it)
            }
        }

        /**
         * Create a new MCSnackbar
         * @param view the [View] required to find the correct parent for
         * @param snackbarModel the model class for snackBar data
         * @return new [MCSnackbar]
         */
        fun create(
            view: View,
            snackbarModel: MCSnackbarModel
        ): MCSnackbar? =
            findParentGroup(view)?.let {
                MCSnackbar(it)
            }.also {
                // setType must run before setIconColor because the icon tint is applied to the
                // background drawable that setType assigns. Both this chain and setActionColor use
                // the non-null assertions in the setters, so the inflated layout must contain the
                // icon and action views.
                it?.setContent(
                    snackbarModel.title,
                    getTextColorRes(snackbarModel),
                    snackbarModel.extra
                )?.setActionColor(getTextColorRes(snackbarModel))
                    ?.setType(snackbarModel.snackbarType)?.apply {
                        setIconColor(getTextColorRes(snackbarModel))
                    }?.apply {
                        setDuration(snackbarModel.duration)
                    }?.apply {
                        setBackground(getBackgroundColorRes(snackbarModel))
                    }
            }

        /**
         * Create a new [MCSnackbar] attached to [CoordinatorLayout]
         * @param view the coordinator view required to find the correct parent for
         * @param snackbarModel the model class for snackBar data
         * @param minimumHeight minimum height of [MCSnackbar]
         * @return new [MCSnackbar]
         */
        fun createInCoordinator(
            view: CoordinatorLayout,
            snackbarModel: MCSnackbarModel,
            minimumHeight: Int
        ): MCSnackbar? =
            findParentGroup(view)?.let {
                MCSnackbar(it)
            }.also {
                it?.setContent(
                    snackbarModel.title,
                    getTextColorRes(snackbarModel),
                    snackbarModel.extra
                )?.setActionColor(getTextColorRes(snackbarModel))
                    ?.setType(snackbarModel.snackbarType)?.apply {
                        setIconColor(getTextColorRes(snackbarModel))
                    }?.apply {
                        setDuration(snackbarModel.duration)
                    }?.apply {
                        setBackground(getBackgroundColorRes(snackbarModel))
                    }?.apply {
                        // A value of zero or below leaves the layout's own minimum height
                        // unchanged.
                        setMinHeight(minimumHeight)
                    }
            }

        /**
         * Find the closest appropriate [View] to attach the [MCSnackbar] to
         * @param view the initial View for finding a parent
         * @return a suitable parent for the MCSnackbar or null if none were found
         */
        private fun findParentGroup(view: View): ViewGroup? {

            // This walks up from the given view. A CoordinatorLayout or the android.R.id.content
            // frame ends the search at once. Any other FrameLayout only becomes the fallback, and
            // a higher one overwrites a lower one.
            var anchor: View? = view
            var group: ViewGroup? = null
            do {
                when (anchor) {
                    is CoordinatorLayout -> {
                        return anchor as ViewGroup
                    }

                    is FrameLayout -> {
                        if (anchor.id == android.R.id.content) {
                            return anchor as ViewGroup
                        } else {
                            group = anchor as ViewGroup
                        }
                    }

                    is Toolbar, is android.widget.Toolbar -> {
                        // This local name shadows the fallback, so this branch never changes what
                        // is returned at the end.
                        val group = anchor
                        val parent = group.parent
                        if (parent is ViewGroup) {
                            val pGroup = parent
                            if (pGroup.childCount > 1) {
                                var index = -1
                                for (i in 0 until pGroup.childCount) {
                                    if (pGroup.getChildAt(i) == anchor) {
                                        // index is the position just after the toolbar. If the
                                        // toolbar is the last child, index equals childCount and
                                        // no sibling is searched.
                                        index = i + 1
                                        break
                                    }
                                }
                                if (index > -1 && index != pGroup.childCount) {
                                    // This returns the first ViewGroup sibling that follows the
                                    // toolbar, skipping a NestedScrollView. Views that are not
                                    // ViewGroups are skipped as well.
                                    for (i in index until pGroup.childCount) {
                                        (pGroup.getChildAt(i) as? ViewGroup)?.also {
                                            if (it !is NestedScrollView) {
                                                return it
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                val parent = anchor?.parent
                // The climb stops when the parent is null or is not a View, for example at the
                // root of the window.
                anchor = if (parent is View) {
                    parent
                } else {
                    null
                }
            } while (anchor != null)
            // Null means no CoordinatorLayout or FrameLayout was found. In that case create and
            // createInCoordinator return null and nothing is shown.
            return group
        }

        /**
         * Returns the [SnackbarType] match background color
         * @param snackbarModel snackBarModel
         * @return the [SnackbarType] match background color
         */
        private fun getBackgroundColorRes(snackbarModel: MCSnackbarModel): Int {
            // This is a color resource, but setBackground passes it to setBackgroundResource,
            // which also accepts color resources.
            var color = R.color.teal_blue
            when (snackbarModel.snackbarType) {
                SnackbarType.ERROR -> color = R.color.snack_bar_red_bg
                SnackbarType.SUCCESS -> color = R.color.light_green
                SnackbarType.EASYORDER -> color = R.color.light_yellow
                SnackbarType.INFORMATION -> color = R.color.teal_blue
            }
            return color
        }

        /**
         * Returns the text color matching the [SnackbarType]
         * @param snackbarModel snackBarModel
         * @return the text color resource
         */
        private fun getTextColorRes(snackbarModel: MCSnackbarModel): Int {
            // Only ERROR uses white text. Every other type, and the default, uses black. The same
            // color is used for the action and icon tint and for the bullet items.
            var color = R.color.black
            when (snackbarModel.snackbarType) {
                SnackbarType.ERROR -> color = R.color.white
                else -> {}
            }
            return color
        }

        /**
         * [MCSnackbar] not attached to [CoordinatorLayout]
         * @param view the [View] required to find the correct parent for
         * @param shouldDismissOnClick should dismiss the [MCSnackbar] on the action press
         * @param listener the [View.OnClickListener] for a MCSnackbar action button
         * @param dataList dataList
         */
        private fun showInViewImpl(
            view: View,
            shouldDismissOnClick: Boolean,
            listener: View.OnClickListener?,
            dataList: MutableList<MCSnackbarModel>
        ) {
            // The list acts as a queue and belongs to the caller, who sees it sorted and shrunk.
            // Each dismissal calls this method again with the same list, so the next entry appears
            // until the list is empty.
            if (dataList.isNotEmpty()) {
                if (dataList.size > 1) {
                    // This sorts by the enum's declaration order, so the earlier-declared types
                    // are shown first. It runs again before every pick, which keeps entries added
                    // later in order too.
                    dataList.sortBy {
                        it.snackbarType
                    }
                }
                val snackBarToShow = dataList.first()
                create(
                    view,
                    snackBarToShow
                )?.setAction(shouldDismissOnClick, listener)
                    ?.setCallback(object : Callback() {
                        override fun onDismissed(mcSnackbar: MCSnackbar?, event: Int) {
                            LogUtil.i("Snack bar dismissed")
                            showInViewImpl(view, shouldDismissOnClick, listener, dataList)
                        }

                        override fun onShown(mcSnackbar: MCSnackbar?) {
                            LogUtil.i("Snack bar displayed")
                            if (dataList.isNotEmpty()) {
                                // The head is removed only once the slide-in has finished, so
                                // first() on the next call picks the following entry.
                                dataList.removeAt(0)
                            }
                        }
                    })?.show()
            }
        }

        /**
         * [MCSnackbar] attached to [CoordinatorLayout]
         * @param view the coordinator layout required to find the correct parent for
         * @param shouldDismissOnClick should dismiss the [MCSnackbar] on the action press
         * @param listener the [View.OnClickListener] for a MCSnackbar action button
         * @param minimumHeight minimum height of [MCSnackbar]
         * @param dataList dataList
         */
        private fun showInCoordinatorImpl(
            view: CoordinatorLayout,
            minimumHeight: Int,
            shouldDismissOnClick: Boolean,
            listener: View.OnClickListener?,
            dataList: MutableList<MCSnackbarModel>
        ) {
            // This is the same queue rule as showInViewImpl, with the minimum height passed
            // through to every entry.
            if (dataList.isNotEmpty()) {
                if (dataList.size > 1) {
                    dataList.sortBy {
                        it.snackbarType
                    }
                }
                val snackBarToShow = dataList.first()
                createInCoordinator(
                    view,
                    snackBarToShow, minimumHeight
                )?.setAction(shouldDismissOnClick, listener)
                    ?.setCallback(object : Callback() {
                        override fun onDismissed(mcSnackbar: MCSnackbar?, event: Int) {
                            LogUtil.i("Snack bar dismissed")
                            showInCoordinatorImpl(
                                view,
                                minimumHeight,
                                shouldDismissOnClick,
                                listener,
                                dataList
                            )
                        }

                        override fun onShown(mcSnackbar: MCSnackbar?) {
                            LogUtil.i("Snack bar displayed")
                            if (dataList.isNotEmpty()) {
                                dataList.removeAt(0)
                            }
                        }
                    })?.show()
            }
        }

        /**
         * Dismiss All snackbar
         */
        fun dismissAll() {
            SnackbarManager.getInstance().clearCurrent()
        }

    }
    //endregion

    //region MCSnackbar Setter methods
    /**
     * Set the duration
     * @param duration
     * @return the created Snackbar.
     */
    fun setDuration(duration: Int): MCSnackbar {
        // LENGTH_INDEFINITE (-2) and LENGTH_SHORT (-1) are the named values. The value is only
        // handed to SnackbarManager in show().
        this.duration = duration
        return this
    }

    /**
     * Set the snackBar type like Success, Error, Information
     * @param snackbarType
     * @return the created Snackbar.
     */
    fun setType(snackbarType: SnackbarType): MCSnackbar {
        // The non-null assertion throws if the layout has no snackbarIcon view. ERROR reuses the
        // information icon, and only the tint set afterwards tells it apart.
        snackbarLayout.iconView!!.let { icon ->
            when (snackbarType) {
                SnackbarType.SUCCESS -> {
                    icon.background = ContextCompat.getDrawable(context, R.drawable.ic_promo)
                }
                SnackbarType.INFORMATION -> {
                    icon.background = ContextCompat.getDrawable(context, R.drawable.ic_information)
                }
                SnackbarType.EASYORDER -> {
                    icon.background = ContextCompat.getDrawable(context, R.drawable.ic_cartinjection_icon)
                }
                SnackbarType.ERROR -> {
                    icon.background = ContextCompat.getDrawable(context, R.drawable.ic_information)
                }
            }
        }
        return this
    }

    /**
     * Set the icon color
     * @param color: the color reference for the icon color.
     * @return the created Snackbar.
     */
    fun setIconColor(@ColorRes color: Int): MCSnackbar {
        snackbarLayout.iconView!!.let {
            DrawableCompat.setTint(it.background, ContextCompat.getColor(context, color))
        }
        return this
    }

    /**
     * Set the minimum height of the snackbar's main layout
     * @param minimumHeight minimum height of [MCSnackbar]
     * @return the created Snackbar.
     */
    fun setMinHeight(@Px minimumHeight: Int): MCSnackbar {
        if (minimumHeight > 0) {
            snackbarLayout.mainLayout?.minHeight = minimumHeight
        }
        return this
    }

    /**
     * Set Snackbar Content
     * @param message message string
     * @param color  color
     * @param extra data for bullet items
     * @return [MCSnackbar]
     */
    fun setContent(message: String, @ColorRes color: Int, extra: List<String>?): MCSnackbar {
        snackbarLayout.titleView!!.let {
            it.text = message
            it.setTextColor(ContextCompat.getColor(context, color))
            // Title lines are capped at 2 only when there are no bullets. A non-null but empty
            // list still shows the bullet list, with no rows.
            if (extra.isNullOrEmpty()) {
                it.maxLines = 2
            }
        }
        extra?.also {
            snackbarLayout.rvBulletItems?.isVisible = true
            snackbarLayout.rvBulletItems?.adapter = BulletItemsAdapter(it, color)
        }
        return this
    }
    //endregion

    //region MCSnackbar show methods
    /**
     * Queue the [MCSnackbar] for display with the [SnackbarManager]
     */
    fun show() {
        // Nothing is drawn here. The manager later calls managerCallback.show(), which reaches
        // showView through the handler.
        SnackbarManager.getInstance().show(duration, managerCallback)
    }

    /**
     * Attach the [MCSnackbar] view to its parent and animate it in
     */
    fun showView() {
        // The parent check stops the layout from being added twice if the show message is
        // delivered again.
        if (snackbarLayout.parent == null) {
            val lp = snackbarLayout.layoutParams

            // LayoutParams come from inflating against the parent, so they are
            // CoordinatorLayout.LayoutParams only when that parent is a CoordinatorLayout.
            // Swipe-to-dismiss exists only there.
            if (lp is CoordinatorLayout.LayoutParams) {
                val behavior = Behavior()

                // These are fractions of the view's width: fading starts after 10% of the width
                // has been dragged and the view is fully transparent at 60%.
                behavior.setStartAlphaSwipeDistance(0.1f)
                behavior.setEndAlphaSwipeDistance(0.6f)

                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
                behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
                    override fun onDismiss(view: View) {
                        dismiss(Callback.DISMISS_EVENT_SWIPE)
                    }

                    override fun onDragStateChanged(state: Int) {
                        when (state) {
                            SwipeDismissBehavior.STATE_DRAGGING, SwipeDismissBehavior.STATE_SETTLING -> {
                                // The timeout is paused while the user drags or the view settles,
                                // and restarted once it is idle again.
                                SnackbarManager.getInstance().removeCallback(
                                    managerCallback
                                )
                            }
                            SwipeDismissBehavior.STATE_IDLE -> {
                                SnackbarManager.getInstance().restart(managerCallback)
                            }
                        }
                    }
                })
                lp.behavior = behavior
            }

            parent.addView(snackbarLayout)
        }

        snackbarLayout.setOnAttachStateChangeListener(object :
            SnackbarLayout.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {}

            // This covers the view being detached without a dismiss, for example when its parent
            // is torn down. The removal is posted rather than run during the detach dispatch, so
            // the manager and callback still learn of it.
            override fun onViewDetachedFromWindow(v: View?) {
                if (isCurrent()) {
                    handler?.post { removeView(Callback.DISMISS_EVENT_MANUAL) }
                }
            }
        })
        // animateIn needs the measured height to start off-screen. Before the first layout the
        // height is 0, so the animation waits for onLayout.
        if (ViewCompat.isLaidOut(snackbarLayout)) {
            animateIn()
        } else {
            snackbarLayout.setOnLayoutChangeListener(object :
                SnackbarLayout.OnLayoutChangeListener {
                override fun onLayoutChanged(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int
                ) {
                    animateIn()
                    // The listener is cleared after the first layout, so later layouts do not
                    // replay the slide-in.
                    snackbarLayout.setOnLayoutChangeListener(null)
                }
            })
        }
    }

    private fun animateIn() {
        // This places the view exactly its own height above its resting place. For example, a 120
        // px view starts at translationY -120.
        snackbarLayout.translationY = -snackbarLayout.height.toFloat()

        ViewCompat.animate(snackbarLayout)
            .translationY(0F)
            .setInterpolator(AnimationUtils.fastOutSlowInInterpolator)
            .setDuration(ANIMATION_DURATION.toLong())
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {
                    // The text fades in after a delay of 800 - 500 = 300 ms and lasts 500 ms, so
                    // it finishes together with the 800 ms slide.
                    snackbarLayout.fadeIn(ANIMATION_DURATION - SLIDE_DURATION, SLIDE_DURATION)
                }

                override fun onAnimationEnd(view: View) {
                    // onShown fires only after the slide has completed, and only then does the
                    // manager resume, so the display time counts from the fully shown state.
                    callback?.onShown(this@MCSnackbar)
                    SnackbarManager.getInstance().resume(managerCallback)
                }
            }).start()
    }

    private fun animateOut(event: Int) {
        ViewCompat.animate(snackbarLayout)
            .translationY((-snackbarLayout.height).toFloat()).setInterpolator(AnimationUtils.fastOutSlowInInterpolator)
            .setDuration(ANIMATION_DURATION.toLong())
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {
                    // Text fades out during the first 500 ms of the 800 ms slide, so it is gone
                    // before the layout leaves the screen.
                    snackbarLayout.fadeOut(0, SLIDE_DURATION)
                }

                override fun onAnimationEnd(view: View) {
                    removeView(event)
                }
            }).start()
    }

    private fun dismiss(event: Int) {
        SnackbarManager.getInstance().dismiss(managerCallback, event)
    }

    fun handleDismiss(event: Int) {
        // A hidden view or one being dragged is removed without the slide-out, since a swipe has
        // already moved it.
        if (snackbarLayout.visibility != View.VISIBLE || isDragging) {
            removeView(event)
        } else {
            animateOut(event)
        }
    }

    val isDragging: Boolean
        get() {
            val lp = snackbarLayout.layoutParams

            if (lp is CoordinatorLayout.LayoutParams) {
                val behavior = lp.behavior

                if (behavior is SwipeDismissBehavior<*>) {
                    // Both dragging and settling count as dragging. Outside a CoordinatorLayout
                    // this is always false.
                    return behavior.dragState != SwipeDismissBehavior.STATE_IDLE
                }
            }

            return false
        }

    /**
     * @return true if the [SnackbarManager] reports this snackbar as current or next
     */
    fun isCurrent() = SnackbarManager.getInstance().isCurrentOrNext(managerCallback)

    private fun removeView(event: Int) {
        // The manager is told first because the callback's onDismissed in the show*Impl methods
        // immediately queues the next snackbar. The old view is removed from its parent only after
        // that.
        SnackbarManager.getInstance().onDismissed(managerCallback)
        callback?.onDismissed(this, event)
        val parent = snackbarLayout.parent
        if (parent is ViewGroup) {
            parent.removeView(snackbarLayout)
        }
    }

    /**
     * Set the action and it's listener.
     * @param shouldDismissOnClick  should dismiss the [MCSnackbar] on the action press
     * @param listener the listener to associate with this action.
     * @return the created Snackbar.
     */
    fun setAction(shouldDismissOnClick: Boolean, listener: View.OnClickListener?): MCSnackbar {
        snackbarLayout.actionView!!.let {
            it.visibility = View.VISIBLE
            // The caller's listener runs before any dismissal, and the action is dismissed only
            // when shouldDismissOnClick is true.
            it.setOnClickListener { view ->
                listener?.onClick(view)
                if (shouldDismissOnClick) {
                    dismiss(Callback.DISMISS_EVENT_ACTION)
                }
            }
        }
        return this
    }

    /**
     * Set the action color
     * @param color: the color reference for the action color
     * @return the created Snackbar.
     */
    fun setActionColor(@ColorRes color: Int): MCSnackbar {
        snackbarLayout.actionView!!.let {
            // The tint is applied to the action view's background drawable, so the layout must
            // give that view a background.
            DrawableCompat.setTint(it.background, ContextCompat.getColor(context, color))
        }
        return this
    }

    /**
     * Set the background
     * @param backgroundRes: background for Snackbar
     * @return the created Snackbar.
     */
    fun setBackground(@DrawableRes backgroundRes: Int): MCSnackbar {
        snackbarLayout.mainLayout?.let {
            it.setBackgroundResource(backgroundRes)
        }
        return this
    }

    /**
     * Set the callback notified when the snackbar is shown or dismissed
     * @param callback the callback, or null to clear it
     * @return [MCSnackbar]
     */
    fun setCallback(callback: Callback?): MCSnackbar {
        this.callback = callback
        return this
    }
    //endregion

    abstract class Callback {

        companion object {
            /**
             * Indicates that the MCSnackbar was dismissed via a swipe.
             */
            val DISMISS_EVENT_SWIPE = 0

            /**
             * Indicates that the MCSnackbar was dismissed via an action click.
             */
            val DISMISS_EVENT_ACTION = 1

            val DISMISS_EVENT_TIMEOUT = 2

            val DISMISS_EVENT_MANUAL = 3

            val DISMISS_EVENT_CONSECUTIVE = 4
        }

        /**
         * Called when the snackbar has been dismissed
         * @param mcSnackbar the dismissed snackbar
         * @param event the dismiss event
         */
        open fun onDismissed(mcSnackbar: MCSnackbar?, event: Int) {}

        /**
         * Called when the snackbar has been shown
         * @param mcSnackbar the shown snackbar
         */
        open fun onShown(mcSnackbar: MCSnackbar?) {}
    }

    inner class Behavior : SwipeDismissBehavior<SnackbarLayout>() {
        override fun canSwipeDismissView(child: View): Boolean {
            // Only SnackbarLayout children can be swiped away by this behavior.
            return child is SnackbarLayout
        }

        override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: SnackbarLayout, event: MotionEvent): Boolean {
            // A touch down inside the snackbar pauses the timeout, and up or cancel restarts it.
            // The event is still passed on to SwipeDismissBehavior.
            if (parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> SnackbarManager.getInstance().removeCallback(
                        managerCallback
                    )
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> SnackbarManager.getInstance().restart(
                        managerCallback
                    )
                }
            }
            return super.onInterceptTouchEvent(parent, child, event)
        }
    }

    class BulletItemsAdapter(
        private val items: List<String>,
        @ColorRes private val color: Int
    ) :
        RecyclerView.Adapter<BulletItemsAdapter.BulletItemViewHolder>() {

        inner class BulletItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val text: FCTextView = view.findViewById(R.id.snackbarText)
            val bulletPoint: ImageView = view.findViewById(R.id.bulletPoint)
        }

        override fun onBindViewHolder(holder: BulletItemViewHolder, position: Int) {
            holder.text.setText(items[position])
            // The same color tints both the bullet image and the text, matching the title color.
            holder.bulletPoint.setColorFilter(ContextCompat.getColor(holder.itemView.context, color))
            holder.text.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletItemViewHolder {
            return BulletItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_bullet_text, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class SnackbarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {

        var titleView: TextView? = null
            private set

        var iconView: TextView? = null
            private set

        var actionView: TextView? = null
            private set

        var mainLayout: ConstraintLayout? = null
            private set

        var rvBulletItems: RecyclerView? = null
            private set

        private var maxWidth = 0

        private val minWidth: Int

        private var layoutChangeListener: OnLayoutChangeListener? = null

        private var attachStateListener: OnAttachStateChangeListener? = null

        init {
            val array: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout)

            // This falls back to -1 when the attribute is absent.
            minWidth = array.getDimensionPixelSize(7, -1)

            // Elevation is set only when the attribute is present, so otherwise the view keeps its
            // default.
            if (array.hasValue(6)) {
                ViewCompat.setElevation(
                    this,
                    array.getDimensionPixelSize(6, 0).toFloat()
                )
            }
            array.recycle()

            // Being clickable stops touches on the snackbar from reaching views behind it.
            isClickable = true

            LayoutInflater.from(context).inflate(R.layout.item_custom_mcsnackbar, this)
            // As a polite live region, accessibility services announce content changes without
            // interrupting.
            ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
        }

        fun fadeIn(delay: Int, duration: Int) {
            titleView?.let {
                it.alpha = 0f
                ViewCompat.animate(it).alpha(1F).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
            }

            actionView?.let {
                // The action is animated only when setAction has made it visible.
                if (actionView?.isVisible!!) {
                    actionView?.alpha = 0f
                    ViewCompat.animate(it).alpha(1F).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
                }
            }
        }

        fun fadeOut(delay: Int, duration: Int) {
            titleView?.let {
                titleView?.alpha = 1f
                ViewCompat.animate(it).alpha(0F).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
            }
            actionView?.let {
                if (actionView?.isVisible!!) {
                    actionView?.alpha = 1f
                    ViewCompat.animate(it).alpha(0F).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
                }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            attachStateListener?.onViewAttachedToWindow(this)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            attachStateListener?.onViewDetachedFromWindow(this)
        }

        override fun onFinishInflate() {
            super.onFinishInflate()
            // This runs after the constructor's inflate, so the children added there are found. A
            // SnackbarLayout built in code rather than inflated never gets this call, and these
            // references stay null.
            titleView = findViewById(R.id.snackbarText)
            actionView = findViewById(R.id.snackbarAction)
            mainLayout = findViewById(R.id.snackbarMain)
            iconView = findViewById(R.id.snackbarIcon)
            rvBulletItems = findViewById(R.id.rvBulletItems)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            // The listener is called after super.onLayout, so height and child positions are final
            // when animateIn reads them.
            layoutChangeListener?.onLayoutChanged(this, l, t, r, b)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val measuredWidth = measuredWidth

            // The view is measured again at exactly maxWidth only when 0 < maxWidth < measured
            // width. For example, with maxWidth 600 and a measured width of 720 it is re-measured
            // at 600, while maxWidth 0 never does so.
            if (maxWidth in 1 until measuredWidth) {
                val widthSpec =
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                super.onMeasure(widthSpec, heightMeasureSpec)
            }
        }

        fun setOnAttachStateChangeListener(listener: OnAttachStateChangeListener?) {
            attachStateListener = listener
        }

        fun setOnLayoutChangeListener(onLayoutChangeListener: OnLayoutChangeListener?) {
            layoutChangeListener = onLayoutChangeListener
        }

        interface OnAttachStateChangeListener {
            fun onViewAttachedToWindow(v: View?)
            fun onViewDetachedFromWindow(v: View?)
        }

        interface OnLayoutChangeListener {
            fun onLayoutChanged(view: View?, left: Int, top: Int, right: Int, bottom: Int)
        }
    }
}
