/*
 * Shows one partner place (name, working hours, address) read from the fragment arguments, and
 * passes user gestures to callbacks that the host sets through the setter methods. The host
 * creates it with newInstance, then sets callbacks and optionally calls setRegistrationFailed, all
 * before the view is created, because onViewCreated reads the arguments and the registration flag
 * only once. Taps on the route row, the report button and the close button, plus vertical swipes
 * on the root view, each end in one of the four callback fields. isExpanded holds the panel state
 * that the swipes switch.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.point_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import dev.androidbroadcast.vbpd.viewBinding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.mobile.ebs.databinding.FragmentMapPointInfoBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.utils.OnSwipeListener

internal class MapPointInfoFragment : Fragment(R.layout.fragment_map_point_info) {

    private val viewBinding by viewBinding(FragmentMapPointInfoBinding::bind)

    private var onClose: () -> Unit = {}
    private var onBuildRoute: (LatLng) -> Unit = {}
    /**
     * Receives true when a swipe up expands the panel and false when a swipe down collapses it.
     */
    private var onExpandOrCollapse: (Boolean) -> Unit = {}
    private var onReportClick: () -> Unit = {}

    private var isExpanded = false
    /**
     * Defaults to true, so the failure text and report button stay hidden unless
     * setRegistrationFailed ran before onViewCreated.
     */
    private var isRegistrationSuccessful = true

    fun setOnExpandOrCollapseAction(action: (Boolean) -> Unit) {
        onExpandOrCollapse = action
    }

    fun setOnBuildRouteAction(action: (LatLng) -> Unit) {
        onBuildRoute = action
    }

    fun setOnCloseAction(action: () -> Unit) {
        onClose = action
    }

    fun setOnReportClickAction(action: () -> Unit) {
        onReportClick = action
    }

    override fun onDestroy() {
        // Drop the external callbacks so they are not held after destruction
        onClose = {}
        onBuildRoute = {}
        onExpandOrCollapse = {}
        onReportClick = {}

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            close.setOnClickListener(::onCloseClicked)

            // With no arguments or no stored place, the text fields keep their layout values and
            // the route row gets no click listener.
            arguments?.getParcelable<PartnerPlace>(PARTNER_PLACE_KEY)?.let { place ->
                partnerName.text = place.name
                workingHours.text = place.workingHours
                address.text = place.address

                buildRouteLayout.setOnClickListener { onBuildRouteClicked(place, it) }
            }
        }

        viewBinding.registrationFailReport.setOnClickListener(::onReportClicked)

        context?.let { safeContext ->
            with(viewBinding.root) {
                setOnTouchListener(
                    object : OnSwipeListener(safeContext) {
                        override fun onSwipeUp() {
                            if (isExpanded.not()) expand()
                        }

                        // A swipe down goes one step back: an expanded panel collapses first and
                        // only a collapsed panel closes, so two swipes down from the expanded
                        // state close it.
                        override fun onSwipeDown() {
                            when {
                                isExpanded -> collapse()
                                else -> close()
                            }
                        }
                    }
                )
            }
        }

        // Checked once per view creation, so calling setRegistrationFailed later does not show
        // these views until the view is created again.
        if (isRegistrationSuccessful) {
            viewBinding.registrationFail.hide()
            viewBinding.registrationFailReport.hide()
        }
    }

    fun setRegistrationFailed() {
        isRegistrationSuccessful = false
    }

    private fun onBuildRouteClicked(place: PartnerPlace, unused: View) {
        onBuildRoute.invoke(place.position)
    }

    private fun onReportClicked(unused: View) {
        onReportClick()
    }

    private fun onCloseClicked(unused: View) {
        close()
    }

    private fun collapse() {
        // The callback runs before the flag changes, so isExpanded still holds the old state
        // during the call.
        onExpandOrCollapse(false)
        isExpanded = false
    }

    private fun expand() {
        onExpandOrCollapse(true)
        isExpanded = true
    }

    private fun close() {
        onClose.invoke()
    }

    companion object {
        private const val PARTNER_PLACE_KEY = "PARTNER_PLACE_KEY"

        /**
         * The place is stored as a Parcelable in the arguments, so it comes back with the
         * fragment, unlike the callbacks and the registration flag, which are plain fields.
         */
        fun newInstance(partnerPlace: PartnerPlace): MapPointInfoFragment {
            val fragment = MapPointInfoFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(PARTNER_PLACE_KEY, partnerPlace)
            }
            return fragment
        }
    }
}
