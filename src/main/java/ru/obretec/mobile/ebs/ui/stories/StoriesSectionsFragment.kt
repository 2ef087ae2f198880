/*
 * Hosts a full-screen pager of story sections, one child page per section, and routes gestures
 * from the custom pager to whichever page is current. The bundle gives the sections and an
 * auto-play flag; the presenter loads them and calls back showStoriesSections, which fills the
 * adapter and jumps to the start position. Previous and next requests move the pager one step, and
 * a next request on the last section closes the player. Swipes, presses and side taps are
 * forwarded to the current page. The pager must be set up before the arguments are loaded, so that
 * the adapter exists when the sections arrive.
 */
package ru.obretec.mobile.ebs.ui.stories

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import dev.androidbroadcast.vbpd.viewBindingFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.ext.applyBottomInsetPadding
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentStoriesContainerBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.StoriesSectionsDto
import ru.obretec.mobile.ebs.model.entity.main.StoriesSection
import ru.obretec.mobile.ebs.presentation.stories.IStoriesSectionNavigationListener
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsPresenter
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.widget.CustomViewPager

class StoriesSectionsFragment : BaseFragment(), StoriesSectionsView, IStoriesSectionNavigationListener {

    @InjectPresenter
    lateinit var presenter: StoriesSectionsPresenter

    /**
     * Read from the arguments and handed to the adapter when the sections arrive; it stays false
     * until loadArguments runs.
     */
    private var autoPlayEnabled: Boolean = false

    private val viewBinding: FragmentStoriesContainerBinding by viewBindingFragment {
        FragmentStoriesContainerBinding.bind(requireView())
    }

    private lateinit var pagerAdapter: StoriesSlidePagerAdapter

    override val layoutId = R.layout.fragment_stories_container

    override fun initViews(savedInstanceState: Bundle?) {
        setupPager()
        // Order matters: setupPager initializes the lateinit pagerAdapter, which
        // showStoriesSections uses once the presenter answers.
        loadArguments()

        viewBinding.run {
            reloadButton.setOnClickListener {
                // Retrying re-reads the same bundle and asks the presenter to load the sections
                // again.
                loadArguments()
            }
            closeScreenButton.setOnClickListener {
                presenter.closeStories()
            }
        }
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat) {
        v.applyBottomInsetPadding(insets)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unhooks the touch, page-change and swipe listeners and then calls clearListeners, so the
        // pager stops calling back into this fragment once its view is gone.
        viewBinding.viewPager.apply {
            this.setOnTouchListener(null)
            removeOnPageChangeListener(onPageChangeListener)
            setOnSwipeListener(null)
            clearListeners()
        }
    }

    override fun onStart() {
        super.onStart()
        requestInsets()
    }

    override fun showProgress(progress: Boolean) {
        with(viewBinding) {
            progressBar.visibility = if (progress) View.VISIBLE else View.GONE
            // The progress bar and the pager are never visible at the same time.
            viewPager.visibility = if (!progress) View.VISIBLE else View.GONE
        }
    }

    override fun showError() {
        with(viewBinding) {
            progressBar.visibility = View.GONE
            viewPager.visibility = View.GONE
            closeScreenButton.visibility = View.VISIBLE
            reloadButton.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        super.showContent()
        with(viewBinding) {
            closeScreenButton.visibility = View.GONE
            reloadButton.visibility = View.GONE
        }
    }

    override fun showPreviousStory() {
        with(viewBinding.viewPager) {
            // On the first section there is no earlier page, so the tap goes to the current page
            // instead: at currentItem 0, 0 - 1 = -1 fails the check and onStoryTap is called. The
            // !! throws if that page is not instantiated.
            if (currentItem - 1 >= 0) {
                currentItem -= 1
            } else {
                getCurrentFragment()!!.onStoryTap()
            }
        }
    }

    override fun showNextStory() {
        with(viewBinding.viewPager) {
            // With 3 sections, count - 1 is 2, so a next request on item 2 closes the player
            // instead of moving.
            if (currentItem == adapter!!.count - 1) {
                // Last section reached -> close story player
                presenter.closeStories()
            } else {
                currentItem += 1
            }
        }
    }

    override fun showStoriesSections(storiesSections: List<StoriesSection>, startPosition: Int) {
        // The flag is passed before any page is created, because getItem reads it when it builds
        // each page.
        pagerAdapter.setSections(storiesSections, autoPlayEnabled)
        // Set after the adapter is refilled, so the position is checked against the new count.
        viewBinding.viewPager.currentItem = startPosition
    }

    @ProvidePresenter
    fun providePresenter(): StoriesSectionsPresenter {
        return getBaseApp().appComponent.getUserPresentComponent().getStoriesSectionsPresenter()
    }

    private fun loadArguments() {
        // The bundle must hold a StoriesSectionsDto; the !! throws if it is absent.
        getScreenDataFromBundle<StoriesSectionsDto>(arguments)!!.let {
            autoPlayEnabled = it.autoPlay
            presenter.loadSections(it.sections)
        }
    }

    private fun setupPager() {
        pagerAdapter = StoriesSlidePagerAdapter(childFragmentManager)

        viewBinding.viewPager.apply {
            adapter = pagerAdapter
            isSaveFromParentEnabled = true
            setupPagerListeners(this)
        }
    }


    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Do nothing
        }

        override fun onPageSelected(position: Int) {
            // Do nothing
        }

        override fun onPageScrollStateChanged(state: Int) {
            // This runs on every scroll state change, not once per swipe, and passes the pager's
            // last swipe direction to the current page each time.
            getCurrentFragment()?.onSwipe(viewBinding.viewPager.lastSwipeDirection)
        }
    }

    private fun setupPagerListeners(pager: CustomViewPager) {

        pager.addOnPageChangeListener(
            onPageChangeListener
        )

        // Swiping past the first or last page closes the player; a downward swipe only pauses the
        // current story.
        pager.setOnSwipeListener(object : CustomViewPager.OnSwipeListener {
            override fun onTrailingEdgeSwipe() {
                presenter.closeStories()
            }

            override fun onLeadingEdgeSwipe() {
                presenter.closeStories()
            }

            override fun onSwipeDown() {
                getCurrentFragment()?.onStoryPaused()
            }
        })

        // Holding a press pauses the current story, and releasing it resumes the story.
        pager.setOnPressListener(object : CustomViewPager.OnPressListener {
            override fun onPressStart() {
                getCurrentFragment()?.onStoryPaused()
            }

            override fun onPressEnd() {
                getCurrentFragment()?.onStoryResumed()
            }
        })

        // Left and right taps are passed to the current page as previous and next requests.
        pager.setOnViewSideClickListener(object : CustomViewPager.OnViewSideClickListener {
            override fun onLeftSideClick() {
                getCurrentFragment()?.onPreviousStory()
            }

            override fun onRightSideClick() {
                getCurrentFragment()?.onNextStory()
            }
        })

    }

    /**
     * Returns null when the page at the current item has not been instantiated yet or has been
     * destroyed by the adapter.
     */
    fun getCurrentFragment(): BaseStoriesFragment? {
        return pagerAdapter.getFragmentAt(viewBinding.viewPager.currentItem)
    }
}
