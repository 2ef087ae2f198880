/*
 * Dialog that lists route-building apps for a trip between two map points. newInstance stores both
 * points in the fragment arguments. onViewCreated reads them back and passes them to the
 * presenter, which Moxy creates through createPresenter from the app component. The presenter
 * answers through showRouteApps with the apps to offer. Tapping a row reports the choice to the
 * presenter and closes the dialog.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.model.LatLng

import dev.androidbroadcast.vbpd.viewBinding

import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.mobile.ebs.databinding.DialogFragmentBuildRouteBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogPresenter
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogView

class BuildRouteDialogFragment : MvpAppCompatDialogFragment(), BuildRouteDialogView {

    /**
     * Bound to the layout inflated in onCreateView, so it may only be read between onCreateView
     * and onDestroyView.
     */
    private val viewBinding: DialogFragmentBuildRouteBinding by viewBinding(DialogFragmentBuildRouteBinding::bind)

    @InjectPresenter
    lateinit var presenter: BuildRouteDialogPresenter

    @ProvidePresenter
    fun createPresenter(): BuildRouteDialogPresenter = getBaseApp().appComponent
        .getUserPresentComponent()
        .getBuildRouteDialogPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_fragment_build_route, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter, whose click lambda captures this fragment and its presenter, so the
        // RecyclerView no longer refers to them after the view is gone.
        viewBinding.recycler.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, setRoutePoints is never called. A missing destination falls back to
        // LatLng(0.0, 0.0), while a missing origin is passed on as null.
        arguments?.apply {
            val fromLatLng: LatLng? = getParcelable(FROM_LAT_LNG_KEY)
            val toLatLng: LatLng?  = getParcelable(TO_LAT_LNG_KEY)
            presenter.setRoutePoints(
                from = fromLatLng,
                to = toLatLng ?: LatLng(0.0, 0.0)
            )
        }
    }

    override fun showRouteApps(routeApps: List<RouteApplicationEnum>) {
        // The selection goes to the presenter before the dialog is dismissed, so the choice is
        // reported even though the dialog closes straight after.
        val adapter = RouteAppsListAdapter(routeApps) { routeAppEnum ->
            presenter.onRouteAppSelected(routeAppEnum)
            this.dialog?.dismiss()
        }
        viewBinding.recycler.adapter = adapter
        viewBinding.recycler.layoutManager = LinearLayoutManager(context)
    }

    companion object {

        private const val FROM_LAT_LNG_KEY = "FROM_LAT_LNG_KEY"
        private const val TO_LAT_LNG_KEY = "TO_LAT_LNG_KEY"

        /**
         * The origin may be null and is stored as given. The destination is non-null here, so
         * reading it back only gives null when arguments were set some other way.
         */
        fun newInstance(
            from: LatLng?,
            toLatLng: LatLng
        ): BuildRouteDialogFragment = BuildRouteDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(FROM_LAT_LNG_KEY, from)
                putParcelable(TO_LAT_LNG_KEY, toLatLng)
            }
        }
    }
}
