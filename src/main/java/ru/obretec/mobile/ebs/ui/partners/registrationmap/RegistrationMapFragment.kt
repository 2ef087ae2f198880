/*
 * Shows partner places on a Google map and acts as the passive view of a Moxy presenter, which
 * decides what to draw and calls back into this fragment. GoogleMapHelper is created in initMap
 * and receives the map through getMapAsync. Its marker and cluster callbacks go to the presenter,
 * which answers with showPartnerPlace or showPartnerPlaces. MapPointInfoBottomViewHelper then
 * swaps a child fragment into info_bottom_view, animates the layout change and pads the map by the
 * panel height. Camera moves, focusing and the pause/stop/resume calls are skipped when the Play
 * services check fails.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.setVisible
import ru.obretec.mobile.ebs.databinding.FragmentMapBaseBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.createCornerShape
import ru.obretec.mobile.ebs.ext.getParcelableCompat
import ru.obretec.mobile.ebs.ext.setRoundedBackground
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.model.system.GoogleProvider
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapPresenter
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.partners.registrationmap.point_info.MapPointInfoFragment
import ru.obretec.mobile.ebs.ui.partners.registrationmap.point_info.MapPointInfoListFragment
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.BuildRouteDialogFragment
import timber.log.Timber

class RegistrationMapFragment : BaseFragment(), RegistrationMapView, ILoggedFragmentScreen {

    private val viewBinding: FragmentMapBaseBinding by viewBinding(FragmentMapBaseBinding::bind)

    @InjectPresenter
    lateinit var presenter: RegistrationMapPresenter

    /**
     * Stays null until initMap runs with a context, and is cleared in onDestroy; every use is
     * null-safe, so calls outside that window do nothing.
     */
    private var mapHelper: GoogleMapHelper? = null

    /**
     * Lazy, so Play services availability is checked once on first use; requireContext throws if
     * that first use happens while detached.
     */
    private val sHasGPlayServices by lazy { GoogleProvider(requireContext()).isServicesAvailable() }

    override val layoutId: Int = R.layout.fragment_map_base

    fun createPresenter(): RegistrationMapPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getRegistrationMapPresenter()

    private fun getFeatureKey() = arguments?.getString(FEATURE_KEY)
    /**
     * Read through the untyped get and a safe cast, so a missing or non-Int value gives null; that
     * selects DEFAULT partners and skips setRegistrationFailed.
     */
    private fun getServiceId() = arguments?.get(SERVICE_ID_KEY) as? Int

    /**
     * Scales the zoom control from or to zero around its centre, growing in 200 ms and shrinking
     * in 350 ms; actual visibility is set separately by setZoomVisible.
     */
    override fun animateZoomButton(visibility: Boolean) {
        val zoomBtnBg = viewBinding.zoom
        // Pivots are absolute pixels, so a view that is not laid out yet (width 0) scales around
        // its top-left corner.
        val pivotX = zoomBtnBg.width / 2f
        val pivotY = zoomBtnBg.height / 2f

        val animation = if (visibility) {
            ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY)
        } else {
            ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, pivotX, pivotY)
        }
        animation.duration = if (visibility) 200 else 350
        zoomBtnBg.startAnimation(animation)
    }

    override fun setZoomVisible(visible: Boolean) {
        viewBinding.zoom.setVisible(visible)
    }

    override fun moveCamera(latLng: LatLng, animated: Boolean) {
        if (sHasGPlayServices) mapHelper?.moveCamera(latLng.latitude, latLng.longitude, animated)
    }

    /**
     * fromPosition may be null and is passed through to the dialog unchanged.
     */
    override fun openRouteDialog(fromPosition: LatLng?, toPosition: LatLng) {
        BuildRouteDialogFragment.newInstance(fromPosition, toPosition)
            .show(childFragmentManager, BuildRouteDialogFragment::class.java.simpleName)
    }

    override fun showMarkers(placeList: Collection<PartnerPlace>) {
        mapHelper?.showPlaces(placeList)
    }

    /**
     * Does nothing if the fragment has no context or the SupportMapFragment is not found;
     * otherwise the helper is handed to getMapAsync and later reports readiness through
     * onMapViewDrawn.
     */
    override fun initMap() {
        context?.let { context ->
            mapHelper = GoogleMapHelper(
                context,
                onMapReady = { presenter.onMapViewDrawn() },
                onPlaceSelected = { place -> presenter.onPlaceClick(place) },
                onPlacesGroupSelected = { items ->
                    presenter.onClusterClick(items)
                }
            )
            val mapFragment = childFragmentManager
                .findFragmentById(R.id.partner_places_map) as? SupportMapFragment

            mapHelper?.let { mapFragment?.getMapAsync(it) }
        }
    }

    override fun loadPlaces() {
        presenter.loadPlaces(getFeatureKey())
    }

    /**
     * A service id present in the arguments loads SERVICE partners for that id; without one,
     * DEFAULT partners are loaded.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        getServiceId()?.let { serviceId ->
            presenter.loadPartners(serviceId, TypePartners.SERVICE)
        } ?: presenter.loadPartners(type = TypePartners.DEFAULT)

        viewBinding.partnerPlaces.setOnClickListener {
            presenter.onPartnerPlacesClick(false, getServiceId())
        }
        applyCardShadow()

        presenter.initData()
        presenter.initObservers()
    }

    private fun applyCardShadow() {
        // runCatching is inline, so this return exits applyCardShadow itself; any styling failure
        // is logged instead of crashing the screen.
        runCatching {
            if (context == null) return
            val infoView = viewBinding.infoBottomView

            val corner = createCornerShape(
                infoView.resources.getDimensionPixelSize(R.dimen.space_big_1_3).toFloat()
            )
            val elevation = infoView.resources
                .getDimensionPixelSize(R.dimen.space_normal_1)
                .toFloat()

            infoView.elevation = elevation
            infoView.setRoundedBackground(
                mShapeAppearanceModel = corner,
                strokeWidth = 0f,
                strokeColorRes = R.color.color_background_white_kit,
                backgroundColorRes = R.color.color_background_white_kit,
                shadowColor = ContextCompat.getColor(infoView.context, R.color.shadow_effect_color_kit),
            )
        }.onFailure { t -> Timber.e(t) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the point-info fragment, but
        // infoFragment starts null and would not track it, so the old one is removed
        // synchronously.
        runCatching {
            // убрать фрагмент с информацией о точке, оставшийся от прошлого состояния
            childFragmentManager.findFragmentByTag("MAP_POINT_INFO_FRAGMENT_TAG")?.also { windowRemovedFragment ->
                childFragmentManager
                    .beginTransaction()
                    .remove(windowRemovedFragment)
                    .commitNow()
            }
        }.onFailure {
            Timber.e(it)
        }

        // Подписка на результат с выбранной точкой
        setFragmentResultListener("registration_map_result_key") { _, bundle ->
            val partnerPlace = bundle.getParcelableCompat(
                "registration_map_result_partner_place_key",
                PartnerPlace::class.java
) as? PartnerPlace

            // A missing result or one of the wrong type is ignored; only a PartnerPlace reaches
            // the presenter.
            partnerPlace?.let { presenter.onPlaceResult(it) }
        }
    }

    override fun onConnectionStateChanged(connected: Boolean) = Unit

    /**
     * Cluster state is cleared before the panel is hidden.
     */
    override fun hideMapInfo(animated: Boolean) {
        mapHelper?.clearClusters()
        infoBottomViewHelper.hideInfo(animated)
    }

    override fun showPartnerPlace(partnerPlace: PartnerPlace) {
        infoBottomViewHelper.showInfo(partnerPlace)
        mapHelper?.moveCamera(partnerPlace.latitude, partnerPlace.longitude)
    }

    override fun showPartnerPlaces(placeList: List<PartnerPlace>) {
        // An empty list changes nothing; otherwise the camera centres on the first place.
        if (placeList.isEmpty().not()) {
            infoBottomViewHelper.showInfoList(placeList)
            mapHelper?.moveCamera(placeList[0].latitude, placeList[0].longitude)
        }
    }

    /**
     * Map gestures and both zoom buttons are locked or unlocked together.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        mapHelper?.setGesturesEnabled(enabled)
        viewBinding.zoomIn.isEnabled = enabled
        viewBinding.zoomOut.isEnabled = enabled
    }

    override fun focusPlace(partnerPlace: PartnerPlace) {
        if (sHasGPlayServices) {
            // The helper's callback with the chosen place is routed to the presenter as an
            // ordinary place click.
            mapHelper?.selectPlace(partnerPlace) { place ->
                presenter.onPlaceClick(place)
            }
        }
    }

    override fun highlightPlace(partnerPlace: PartnerPlace) {
        mapHelper?.highlightPlace(partnerPlace)
    }

    override fun clearMapSelection() {
        mapHelper?.runPendingActions()
    }

    /**
     * Declared after its first use in source, but it is only read from methods that run after
     * construction; being an inner helper, it shares viewBinding, mapHelper and presenter with the
     * fragment.
     */
    private var infoBottomViewHelper = MapPointInfoBottomViewHelper()

    inner class MapPointInfoBottomViewHelper {
        private var infoFragment: Fragment? = null

        // Must be called before the commit that changes the panel, so the 200 ms bounds change is
        // captured. When it ends, the map's bottom padding equals the panel's final height and the
        // camera jumps, without animation, to cameraPosition, so the place sits in the visible
        // part of the map.
        private fun beginDelayedTransition(cameraPosition: LatLng? = null) {
            TransitionManager.beginDelayedTransition(
                viewBinding.root,
                ChangeBounds().apply { setDuration(200) }.addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) = Unit
                    override fun onTransitionCancel(transition: Transition) = Unit
                    override fun onTransitionPause(transition: Transition) = Unit
                    override fun onTransitionResume(transition: Transition) = Unit
                    override fun onTransitionEnd(transition: Transition) {
                        mapHelper?.setBottomPadding(viewBinding.infoBottomView.height)
                        cameraPosition?.let { pos ->
                            mapHelper?.moveCamera(
                                pos.latitude,
                                pos.longitude,
                                false
                            )
                        }
                    }
                })
            )
        }

        // Re-enables info in the presenter and resets the zoom bias even when no panel is shown;
        // padding is zeroed before the fragment is removed.
        fun hideInfo(animated: Boolean) {
            presenter.setInfoEnabled(enableInfo = true)

            infoFragment?.let {
                mapHelper?.setBottomPadding(0)

                if (animated) {
                    beginDelayedTransition()
                }

                childFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commitNow()
                infoFragment = null
            }
            setZoomInBias(bias = false)
        }

        fun showInfoList(placeList: List<PartnerPlace>) {
            if (placeList.isEmpty()) return
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // The list header uses the first place's address.
            val fragment = MapPointInfoListFragment.newInstance(
                placeList[0].address ?: ""
            ).also { newFragment ->
                infoFragment = newFragment
                newFragment.setOnItemClickAction { place ->
                    presenter.onPlaceClick(place)
                }
                newFragment.setOnCloseAction {
                    infoFragment?.let {
                        hideMapInfo()
                        infoFragment = null
                    }
                }
            }

            // The camera target is the first place, applied when the transition ends.
            beginDelayedTransition(placeList[0].position)

            transaction.replace(
                R.id.info_bottom_view,
                fragment,
                "MAP_POINT_INFO_FRAGMENT_TAG"
            ).commitNow()
            // Items are passed only after commitNow, so the fragment has already been added.
            fragment.showItems(placeList)
        }

        // Replaces any current panel fragment under the same tag. Expanding the sheet disables
        // presenter info and hides the partner-places button on low-density screens; collapsing
        // reverses both.
        fun showInfo(partnerPlace: PartnerPlace) {
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            val fragment = MapPointInfoFragment.newInstance(partnerPlace).also { newFragment ->
                infoFragment = newFragment
                newFragment.setOnCloseAction {
                    presenter.setInfoEnabled(true)
                    hideMapInfo()
                }
                newFragment.setOnBuildRouteAction {
                    presenter.onBuildRouteClick(partnerPlace)
                }
                setZoomInBias(bias = true)
                newFragment.setOnExpandOrCollapseAction { isExpanding ->
                    if (isExpanding) {
                        presenter.setInfoEnabled(false)
                    } else {
                        presenter.setInfoEnabled(true)
                    }
                    setPartnerPlacesVisible(isExpanding.not())
                }
                newFragment.setOnReportClickAction {
                    presenter.onReportClick(partnerPlace)
                }
                // Any non-null service id marks the panel as a failed registration.
                getServiceId()?.let {
                    newFragment.setRegistrationFailed()
                }
            }

            beginDelayedTransition(partnerPlace.position)

            transaction.replace(
                R.id.info_bottom_view,
                fragment,
                "MAP_POINT_INFO_FRAGMENT_TAG"
            ).commitNow()
        }
    }

    /**
     * Only on screens up to DENSITY_HIGH (240 dpi): the zoom-in button moves to the top of its
     * constraint span (bias 0) while a panel is shown and returns to the centre (0.5) otherwise. A
     * 320 dpi device skips this. Assigning layoutParams back triggers the relayout.
     */
    private fun setZoomInBias(bias: Boolean) {
        val densityDpi = resources.displayMetrics.densityDpi
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            with(viewBinding.zoomIn) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = if (bias) 0f else 0.5f
                    layoutParams = this
                }
            }
        }
    }

    /**
     * Uses the same density gate, so on denser screens the partner-places button never hides.
     */
    private fun setPartnerPlacesVisible(visible: Boolean) {
        val densityDpi = resources.displayMetrics.densityDpi
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            viewBinding.partnerPlaces.isVisible = visible
        }
    }

    override fun setProgressVisible(visible: Boolean) = viewBinding.progressBar.setVisible(visible)

    /**
     * pauseMap, stopMap and resumeMap only delegate to the helper, and only when Play services are
     * available.
     */
    override fun pauseMap() {
        if (sHasGPlayServices) mapHelper?.zoomOut()
    }

    override fun stopMap() {
        if (sHasGPlayServices) mapHelper?.zoomIn()
    }

    override fun resumeMap() {
        if (sHasGPlayServices) mapHelper?.moveToDefaultLocation()
    }

    override fun setupClickListeners() {
        viewBinding.zoomIn.setOnClickListener {
            presenter.onZoomInClick()
        }
        viewBinding.zoomOut.setOnClickListener {
            presenter.onZoomOutClick()
        }
        viewBinding.back.setOnClickListener {
            presenter.onBackClick()
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so map callbacks that arrive later find no helper.
        mapHelper = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        showBottomMenu()
    }

    override fun onStop() {
        // Finishes any pending or running panel transition on the root before the fragment stops.
        TransitionManager.endTransitions(viewBinding.root)
        super.onStop()
    }

    /**
     * Picks ILoggedFragmentScreen's implementation explicitly.
     */
    override fun shouldLogScreen(): Boolean = super<ILoggedFragmentScreen>.shouldLogScreen()

    /**
     * The presenter doubles as the screen recorder.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    companion object {
        private const val FEATURE_KEY = "FEATURE_KEY"
        private const val SERVICE_ID_KEY = "SERVICE_ID_KEY"

        /**
         * serviceId and the feature identifier are written only when non-null, so the argument
         * getters return null for them otherwise.
         */
        fun newInstance(serviceId: Int?, title: String, feature: FragmentFeature?) =
            RegistrationMapFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE_KEY", title)
                    serviceId?.let { putInt(SERVICE_ID_KEY, it) }
                    feature?.identifier?.let { putString(FEATURE_KEY, it) }
                }
            }
    }
}
