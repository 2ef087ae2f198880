/*
 * Two list delegates draw biometry items with the same bio-status widget layout. They differ only
 * in the title string, the widget content factory and the bottom-sheet content factory. On each
 * bind, the widget is set up with the user presentation component, the parent Moxy delegate and
 * the item's idpType. The widget's selection callback is then passed on to the item.
 */
package ru.obretec.mobile.ebs.ui.profile.biometry

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import moxy.MvpDelegate
import ru.obretec.mobile.ebs.databinding.WidgetProfileBioStatusBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.SimplifiedBioBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.StandardBioBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.SimplifiedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.StandardWidgetContentFactory
import ru.obretec.mobile.ebs.model.presentation.BiometryViewItem
import ru.obretec.mobile.ebs.model.presentation.SimplifiedBiometryViewItem
import ru.obretec.mobile.ebs.model.presentation.StandardBiometryViewItem

/**
 * Handles only SimplifiedBiometryViewItem entries of the list; parentDelegate is captured and
 * handed to every widget setup call.
 */
fun simplifiedBiometryAdapterDelegate(parentDelegate: MvpDelegate<*>) =
    adapterDelegateViewBinding<
        SimplifiedBiometryViewItem,
        BiometryViewItem,
        WidgetProfileBioStatusBinding>(
        { layoutInflater, parent -> WidgetProfileBioStatusBinding.inflate(layoutInflater, parent, false) },
    ) {
        // bind runs again whenever a recycled holder gets a new item, so the title and setup are
        // redone for the current item each time.
        bind {
            binding.bioStatus.setBioTitle(getString(R.string.bio_status_widget_simplified_title))
            // A null idpType sends null as both the type and its name.
            binding.bioStatus.setup(
                context.getBaseApp().appComponent.getUserPresentComponent(),
                parentDelegate,
                SimplifiedWidgetContentFactory,
                item.idpType,
                item.idpType?.name,
            ) {
                // A new simplified bottom-sheet factory is created on every callback, whereas the
                // standard delegate always passes the same object.
                item.onIdpsSelected(it, SimplifiedBioBottomSheetContentFactory())
            }
        }
    }

fun standardBiometryAdapterDelegate(parentDelegate: MvpDelegate<*>) =
    adapterDelegateViewBinding<
        StandardBiometryViewItem,
        BiometryViewItem,
        WidgetProfileBioStatusBinding>(
        { layoutInflater, parent -> WidgetProfileBioStatusBinding.inflate(layoutInflater, parent, false) },
    ) {
        bind {
            binding.bioStatus.setBioTitle(getString(R.string.bio_status_widget_std_title))
            binding.bioStatus.setup(
                context.getBaseApp().appComponent.getUserPresentComponent(),
                parentDelegate,
                StandardWidgetContentFactory,
                item.idpType,
                item.idpType?.name,
            ) {
                item.onIdpsSelected(it, StandardBioBottomSheetContentFactory)
            }
        }
    }
