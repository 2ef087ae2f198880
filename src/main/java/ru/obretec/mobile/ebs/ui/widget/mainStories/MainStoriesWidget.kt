/*
 * Shows the covers in a horizontal RecyclerView and acts as the Moxy view of MainStoriesPresenter.
 * setup stores the host callbacks and the cover size, has Dagger inject the presenter, then
 * creates this widget's own MvpDelegate under the host's delegate and attaches it. From then on
 * the presenter drives showLoading, showStories and hideStories, which refill the adapter and
 * notify the host. Window attach and detach are passed on to the delegate, and a tap on a cover
 * goes to presenter.onStoryClick.
 */
package ru.obretec.mobile.ebs.ui.widget.mainStories

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.mobile.ebs.databinding.WidgetMainStoriesBinding
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.stories.Story
import ru.obretec.mobile.ebs.presentation.mainStories.MainStoriesPresenter
import ru.obretec.mobile.ebs.presentation.mainStories.MainStoriesView
import ru.obretec.mobile.ebs.ui.main.StoriesScreenParams

/**
 * The row of story covers on the main screen, one per section; a cover opens the stories of its
 * section. The host hears when the covers start and finish loading.
 */
class MainStoriesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MainStoriesView {

    /**
     * Set by Dagger in setup. The binder in MainStoriesWidget$$PresentersBinder also writes it,
     * using the presenter that presenterForBinder returned.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MainStoriesPresenter

    /**
     * Reads the lateinit field, so it throws UninitializedPropertyAccessException if called before
     * injectMainStoriesWidget.
     */
    @ProvidePresenter
    fun presenterForBinder() = presenter

    /**
     * With attachToParent true, the inflated layout is added under this FrameLayout right away.
     */
    private val binding = WidgetMainStoriesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lambda reads presenter only when a cover is tapped, so the adapter can be built before
     * injection.
     */
    private val adapter = CoversAdapter { presenter.onStoryClick(it) }

    /**
     * These stay null until setup, so presenter calls made before then reach no host.
     */
    private var onLoading: (() -> Unit)? = null
    private var onLoaded: (() -> Unit)? = null

    /**
     * Created lazily by getMvpDelegate. While it is null, window attach and detach do not reach
     * Moxy.
     */
    private var mvpDelegate: MvpDelegate<MainStoriesWidget>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    init {
        binding.stories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.stories.adapter = adapter
    }

    /**
     * The covers take the size of [screenParams]. Injection comes before onCreate, which reads the
     * presenter through presenterForBinder; the first load starts when the presenter first sees
     * the widget. Every cover opens its section, so [showInformationDialog] is not needed here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setup(
        presentComponent: UserPresentComponent,
        parentDelegate: MvpDelegate<*>,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
        showInformationDialog: (titleRes: Int, messageRes: Int, buttonRes: Int) -> Unit,
        screenParams: StoriesScreenParams,
    ) {
        // The callbacks and the size are set before onCreate, so the presenter's first calls
        // already reach the host and the covers come out at full size.
        this.onLoading = onLoading
        this.onLoaded = onLoaded
        adapter.screenParams = screenParams
        // Must come before onCreate, because Moxy reads the presenter through presenterForBinder.
        presentComponent.injectMainStoriesWidget(this)
        // Must be set before the first getMvpDelegate call, which passes it to setParentDelegate.
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        // onAttachedToWindow does nothing while mvpDelegate is null, so a widget that is already
        // on screen is attached here.
        getMvpDelegate().onAttach()
    }

    /** Loads the covers again from the server. */
    fun reload() {
        // Goes straight to the presenter, so setup must have run first.
        presenter.loadStories(true)
    }

    override fun showLoading() {
        onLoading?.invoke()
    }

    override fun showStories(stories: List<Story>) {
        // Replaces the whole list, and every cover is rebound.
        adapter.submit(stories)
        // Shows the list again if hideStories hid it.
        binding.stories.isVisible = true
        onLoaded?.invoke()
    }

    override fun hideStories() {
        // The empty list drops the old covers, and onLoaded still fires, so the host leaves its
        // loading state whether or not there are stories.
        adapter.submit(emptyList())
        binding.stories.isVisible = false
        onLoaded?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before the detach.
        mvpDelegate?.onSaveInstanceState()
        mvpDelegate?.onDetach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate?.onAttach()
    }

    /** Kept under the parent delegate with this view's id as the key. */
    private fun getMvpDelegate(): MvpDelegate<MainStoriesWidget> =
        mvpDelegate ?: MvpDelegate(this).apply {
            mvpDelegate = this
            // The key is the view id as text, so each widget under one parent delegate needs its
            // own id to get its own key.
            setParentDelegate(parentDelegate, id.toString())
        }

    /** A cover is the picture of the section's first story with the section's name over it. */
    private class CoversAdapter(private val onClick: (Story) -> Unit) : RecyclerView.Adapter<CoversAdapter.Holder>() {

        /**
         * Read only in onCreateViewHolder, so holders that already exist keep their size. When it
         * is null, each side falls back to WRAP_CONTENT.
         */
        var screenParams: StoriesScreenParams? = null
        private var items: List<Story> = emptyList()

        fun submit(stories: List<Story>) {
            items = stories
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            // One dimension serves both as the gap after each cover and as the title's padding.
            val space = context.resources.getDimensionPixelOffset(R.dimen.space_8_kit)
            val cover = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    screenParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    screenParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { marginEnd = space }
                clipToOutline = true
            }
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val title = TextView(context).apply { setPadding(space, space, space, space) }
            cover.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The title is added after the image, so it is drawn over the picture along the bottom
            // edge.
            cover.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            return Holder(cover, image, title)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val story = items[position]
            holder.title.text = story.sectionName
            // Only a RemoteStory has a URL. Other story kinds give Glide a null model, so they get
            // no picture.
            Glide.with(holder.image).load((story as? Story.RemoteStory)?.imageUrlWithoutHost).into(holder.image)
            // The listener is set again on every bind, so a recycled holder opens the story it now
            // shows.
            holder.itemView.setOnClickListener { onClick(story) }
        }

        override fun onViewRecycled(holder: Holder) {
            // Cancels any pending load, so a late picture cannot land in a holder that has been
            // reused for another story.
            Glide.with(holder.image).clear(holder.image)
        }

        class Holder(view: FrameLayout, val image: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)
    }
}
