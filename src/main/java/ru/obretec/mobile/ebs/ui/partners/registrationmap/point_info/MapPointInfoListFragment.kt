/*
 * Shows a list of partner places under an address heading taken from the arguments, and passes
 * item taps and close events to callbacks that the host sets. The host creates it with
 * newInstance, sets the callbacks, and fills the list through showItems once the view exists,
 * because showItems reads the view binding. Closing comes from either the close button or a swipe
 * down on the root view, and both end in onCloseAction.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.point_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dev.androidbroadcast.vbpd.viewBinding
import ru.obretec.mobile.ebs.databinding.FragmentMapPointInfoListBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.utils.OnSwipeListener

internal class MapPointInfoListFragment : Fragment() {

    /**
     * The adapter captures the current value when showItems builds it, so this must be set before
     * showItems; a later setter call does not reach an adapter that already exists.
     */
    private var onItemClickAction: (PartnerPlace) -> Unit = {}
    private var onCloseAction: () -> Unit = {}

    private val viewBinding by viewBinding(FragmentMapPointInfoListBinding::bind)

    fun setOnCloseAction(action: () -> Unit) {
        onCloseAction = action
    }

    fun setOnItemClickAction(action: (PartnerPlace) -> Unit) {
        onItemClickAction = action
    }

    /**
     * Each call builds a new adapter and layout manager, which replaces the whole list instead of
     * updating it.
     */
    fun showItems(items: List<PartnerPlace>) {
        val adapter = MapPointInfoListAdapter(
            items = items,
            onItemClick = onItemClickAction
        )
        with(viewBinding.recycler) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    /**
     * The view returned here is the one the viewBinding delegate binds to.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_map_point_info_list, container, false)

    override fun onDestroyView() {
        // Drop the external callbacks so they are not held after the view is gone
        onItemClickAction = {}
        onCloseAction = {}

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            viewBinding.partnerAddress.text = args.getString(ADDRESS_KEY)
        }

        viewBinding.close.setOnClickListener(::invokeClose)

        context?.let { safeContext ->
            viewBinding.root.setOnTouchListener(object : OnSwipeListener(safeContext) {
                override fun onSwipeDown() {
                    onCloseAction.invoke()
                }
            })
        }
    }

    /**
     * The clicked view is ignored; the parameter exists only so the method reference matches the
     * click listener signature.
     */
    private fun invokeClose(view: View) {
        onCloseAction.invoke()
    }

    companion object {
        private const val ADDRESS_KEY = "ADDRESS_KEY"

        fun newInstance(
            address: String
        ): MapPointInfoListFragment = MapPointInfoListFragment().apply {
            arguments = Bundle().apply {
                putString(ADDRESS_KEY, address)
            }
        }
    }
}
