/*
 * Shows a story made of a remote image, a title, a description and an optional action button.
 * showStory keeps the current and next remote stories, loads the current image and preloads the
 * next one, then tints the image when the story is dimmed. Starting a load sets the loading flag,
 * which blocks next and previous navigation. Glide's listener then either clears the flag and
 * binds the texts, or shows an error with a reload button that retries the same URLs. The
 * presenter hears of each outcome through onImageLoaded or onImageLoadError.
 */
package ru.obretec.mobile.ebs.ui.stories

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import dev.androidbroadcast.vbpd.viewBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.ebs.core.ui.ext.applyTopInsetPadding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentStoriesPageRemoteBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.getFragmentColor
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.stories.Story
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter

class RemoteStoriesFragment : BaseStoriesFragment() {

    /**
     * Moxy fills this through createPresenter below.
     */
    @InjectPresenter
    override lateinit var presenter: StoriesPresenter

    @ProvidePresenter
    fun createPresenter(): StoriesPresenter = getBaseApp().appComponent.getUserPresentComponent().getStoriesPresenter()

    override val layoutId: Int = R.layout.fragment_stories_page_remote

    private val viewBinding by viewBinding(FragmentStoriesPageRemoteBinding::bind)

    /**
     * Set only in showStory; reloadImages, onOpenStory and updateContent(false) read it, so they
     * rely on a remote story having been shown first.
     */
    private lateinit var remoteStory: Story.RemoteStory
    private var nextRemoteStory: Story.RemoteStory? = null
    /**
     * True from the start of loadImages until the image listener fires; it gates onNextStory and
     * onPreviousStory.
     */
    private var loading: Boolean = false

    override fun setStoriesCount(count: Int) {
        viewBinding.pageIndicator.setNum(count)
    }

    override fun setTitle(title: String) {}

    override fun setCurrentPosition(position: Int) {
        viewBinding.pageIndicator.setCurrentPosition(position)
        // Each position change is also reported back to the presenter.
        presenter.onPositionChanged()
    }

    override fun setProgress(progress: Float) {
        viewBinding.pageIndicator.selectedPositionProgress = progress
    }

    override fun showStory(currentStory: Story, nextStory: Story?, position: Int, flag: Boolean) {
        // A story that is not remote is ignored, and the previous remote story stays stored.
        val current = currentStory as? Story.RemoteStory ?: return
        remoteStory = current
        nextRemoteStory = nextStory as? Story.RemoteStory
        loadImages(viewBinding.image, current.imageUrlWithoutHost, nextRemoteStory?.imageUrlWithoutHost)
        val image = viewBinding.image
        // SRC_ATOP paints the dim colour over the image's own pixels. The else branch clears the
        // tint so a story that is not dimmed does not keep the previous story's tint.
        if (current.isBlackout) {
            val tintColor = getFragmentColor(R.color.stories_dim)
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(tintColor))
            ImageViewCompat.setImageTintMode(image, PorterDuff.Mode.SRC_ATOP)
        } else {
            image.imageTintList = null
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.closeScreen.setOnClickListener(::onContentTap)
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat) {
        viewBinding.errorView.applyTopInsetPadding(insets)
    }

    override fun onNextStory() {
        // Taps that come during an image load are dropped rather than queued.
        if (!loading) super.onNextStory()
    }

    override fun onPreviousStory() {
        if (!loading) super.onPreviousStory()
    }

    override fun onDestroyView() {
        // Cancels any pending request into the image, so the listener, which touches the binding,
        // does not run after the view is gone.
        Glide.with(requireContext().applicationContext).clear(viewBinding.image)
        super.onDestroyView()
    }

    override fun showContent() {
        viewBinding.remotePageProgressBar.hide()
        viewBinding.contentGroup.show()
    }

    override fun hideContent() {
        viewBinding.contentGroup.hide()
        viewBinding.remotePageProgressBar.hide()
    }

    /**
     * Kept as one stored reference, which is passed as the reload button's listener in
     * showErrorState.
     */
    private val reloadListener: (View) -> Unit = ::reloadImages

    private fun reloadImages(v: View) {
        loadImages(viewBinding.image, remoteStory.imageUrlWithoutHost, nextRemoteStory?.imageUrlWithoutHost)
    }

    private fun onOpenStory(v: View) {
        presenter.openStory(remoteStory)
    }

    private fun onContentTap(view: View) {
        presenter.onCloseClick()
    }

    private fun loadImages(imageView: ImageView, currentImageUrl: String?, nextImageUrl: String?) {
        // Enters the loading state before the request starts, so navigation is blocked from here
        // on.
        updateContent(true)

        Glide.with(requireContext()).apply {
            // Clearing first cancels the previous story's request, so its listener cannot finish
            // late and overwrite this story's state.
            clear(imageView)
            load(currentImageUrl)
                .listener(imageLoadListener)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
        // Uses the same centerCrop and disk strategy as the main load, so moving to the next story
        // can be served from the cache.
        Glide
            .with(requireContext())
            .load(nextImageUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }

    /**
     * Leaves the loading flag set, so navigation stays blocked until a reload succeeds and
     * updateContent(false) runs.
     */
    private fun showErrorState() {
        presenter.onImageLoadError()

        viewBinding.errorGroup.show()
        viewBinding.remotePageProgressBar.showReloadState()
        viewBinding.remotePageProgressBar.setOnReloadButtonClickListener(reloadListener)
        viewBinding.image.hide()
    }

    /**
     * Every call shows the image and hides the error group, which undoes showErrorState. Only the
     * finished state (false) binds the title, description and button from remoteStory.
     */
    private fun updateContent(isLoading: Boolean) {
        loading = isLoading

        if (isLoading) {
            viewBinding.remotePageProgressBar.showProgress()
        } else {
            viewBinding.remotePageProgressBar.hideProgress()
        }

        viewBinding.image.show()
        viewBinding.errorGroup.hide()
        viewBinding.remotePageProgressBar.setOnClickListener(null)
        if (!isLoading) {
            val story = remoteStory
            viewBinding.title.text = story.title
            viewBinding.title.isVisible = story.title.isNotEmpty()
            viewBinding.description.isVisible = !story.description.isNullOrEmpty()
            viewBinding.description.text = story.description
            // The button needs both its text and a target. For example, buttonText "Open" with
            // linkWeb null and bankServiceInfo null hides the button, while the same text with a
            // non-empty linkWeb shows it.
            if (story.buttonText.isNullOrEmpty() || (story.linkWeb.isNullOrEmpty() && story.bankServiceInfo == null)) {
                viewBinding.textButton.hide()
            } else {
                viewBinding.textButton.show()
                viewBinding.textButton.text = story.buttonText
                viewBinding.textButton.setOnClickListener(::onOpenStory)
            }
        }
    }

    /**
     * Both callbacks return false, so Glide still applies the loaded image or the error to the
     * target itself.
     */
    private val imageLoadListener = object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            updateContent(false)
            presenter.onImageLoaded()

            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            showErrorState()

            return false
        }
    }

    companion object {

        /**
         * Fills the two argument keys that BaseStoriesFragment.initViews reads.
         */
        fun newInstance(sectionId: Int, showSingleLocalSection: Boolean): RemoteStoriesFragment =
            RemoteStoriesFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_STORIES_SECTION_ID, sectionId)
                    putBoolean(KEY_STORIES_SINGLE_LOCAL_SECTION, showSingleLocalSection)
                }
            }
    }
}
