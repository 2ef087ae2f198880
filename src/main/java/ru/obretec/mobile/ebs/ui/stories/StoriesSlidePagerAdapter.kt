/*
 * Supplies one remote story page per section to a state-keeping pager adapter and tracks the live
 * page object at each position, so the host can forward gestures to it. The fragments list is kept
 * the same size as sections. Its entries are filled in instantiateItem and cleared in destroyItem,
 * so only pages the pager currently holds are non-null. Only the current page is resumed.
 */
package ru.obretec.mobile.ebs.ui.stories

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.obretec.mobile.ebs.model.entity.main.StoriesSection

class StoriesSlidePagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var autoPlay: Boolean = false
    private var sections: List<StoriesSection> = listOf()

    /**
     * Resized to match the sections on every setSections call; before the first call it is empty,
     * and storing into any position would throw.
     */
    private var fragments: MutableList<BaseStoriesFragment?> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments[position] = null
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = sections.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as BaseStoriesFragment
        fragments[position] = fragment
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        val section = sections[position]
        return RemoteStoriesFragment.newInstance(section.id, autoPlay)
    }

    fun getFragmentAt(position: Int): BaseStoriesFragment? {
        // Positions outside the list return null instead of throwing, for example index 0 while no
        // sections have been set yet.
        return if (fragments.isEmpty() || position < 0 || position >= fragments.size) {
            null
        } else {
            fragments[position]
        }
    }

    fun setSections(storiesSections: List<StoriesSection>, autoPlay: Boolean) {
        sections = storiesSections
        this.autoPlay = autoPlay
        // Recreated at the new size before notifyDataSetChanged, so that instantiateItem can store
        // into every position.
        fragments = ArrayList<BaseStoriesFragment?>(
            List(storiesSections.size) { null }
        )
        notifyDataSetChanged()
    }
}
