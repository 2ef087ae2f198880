/*
 * Turns a Service and the user's registration status into the ordered rows of a service screen,
 * and pulls partner map points out of the service's blocks. buildServiceFullInfo hands off to
 * buildMarketItems. That function works out one RequiredBiometricsStatus and starts the list with
 * the main info row. It may then add a biometrics status row, then walks the blocks sorted by
 * sortValue, sending each block type to its own private builder. It ends with the main button when
 * that button's conditions hold. The same required status goes to the status row and to every
 * infographic row, so both show the same requirement.
 */
package ru.obretec.mobile.ebs.model.entity.default_service

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.findConfirmedBiometry
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.service_list.Service
import ru.obretec.mobile.ebs.model.entity.service_list.Service.MainButtonType

/**
 * The details of a service: the title of its top bar and the rows of the screen in display order.
 */
data class ServiceFullInfo(
    val id: Int,
    val title: String,
    val marketServices: List<MarketServiceItem>,
)

/**
 * Only the last button block in the list is read, even if several exist. No blocks, no such block,
 * no button or no points all give an empty list. Missing coordinates become 0.0.
 */
fun Service.mapPartnerPlaces(): List<PartnerPlace> {
    return blocks?.findLast {
        it.blockType == Service.BlockType.BUTTON_BLOCK
    }?.button?.buttonMapPoints
        ?.map {
            PartnerPlace(
                latitude = it.lat ?: 0.0,
                longitude = it.lon ?: 0.0,
                name = it.name,
                address = it.address,
                workingHours = it.workingHours,
            )
        } ?: emptyList()
}

/**
 * A null topbarText gives an empty title rather than failing.
 */
fun Service.buildServiceFullInfo(
    registrationStatus: RegistrationStatus
): ServiceFullInfo {
    return ServiceFullInfo(
        id = id,
        title = topbarText.orEmpty(),
        marketServices = buildMarketItems(
            service = this,
            status = registrationStatus
        )
    )
}


/**
 * Builds at most one row per benefit block, after sorting its benefits ascending by sortValue. The
 * benefit count picks the single, double or triple variant. For example, five benefits give a
 * triple row holding the three lowest-sorted ones. Null or empty benefits give an empty list.
 */
private fun createInfographicItems(
    blockEntity: Service.BlockEntity,
    status: RequiredBiometricsStatus?
): List<MarketServiceItem> {

    val sbs = blockEntity.benefits?.sortedBy {
        it.sortValue
    }
    return mutableListOf<MarketServiceItem>().apply {
        // When benefits is null the count is null, so the else branch applies and nothing is
        // added.
        when (sbs?.count()) {
            1 -> {
                // Missing title or text on a benefit becomes an empty string, and the following
                // two branches do the same.
                sbs.getOrNull(0).run {
                    InfographicsMarketServiceItem.External(
                        this?.title.orEmpty(),
                        this?.text.orEmpty()
                    )
                }.let {
                    SingleInfographicsMarketServiceItem(
                        it,
                        status
                    )
                }
            }

            2 -> {
                DoubleInfographicsMarketServiceItem(
                    sbs.getOrNull(0).run {
                        InfographicsMarketServiceItem.External(
                            this?.title.orEmpty(),
                            this?.text.orEmpty()
                        )
                    },
                    sbs.getOrNull(1).run {
                        InfographicsMarketServiceItem.External(
                            this?.title.orEmpty(),
                            this?.text.orEmpty()
                        )
                    },
                    status
                )
            }

            // Only the first three benefits are shown
            in 3..Int.MAX_VALUE -> {
                TripleInfographicsMarketServiceItem(
                    sbs?.getOrNull(0).run {
                        InfographicsMarketServiceItem.External(
                            this?.title.orEmpty(),
                            this?.text.orEmpty()
                        )
                    },
                    sbs?.getOrNull(1).run {
                        InfographicsMarketServiceItem.External(
                            this?.title.orEmpty(),
                            this?.text.orEmpty()
                        )
                    },
                    sbs?.getOrNull(2).run {
                        InfographicsMarketServiceItem.External(
                            this?.title.orEmpty(),
                            this?.text.orEmpty()
                        )
                    },
                    status
                )
            }

            else -> null
        }?.let(::add)
    }
}

/**
 * Gives null, meaning no button row, when the service has no mainButton or the button's conditions
 * fail. Otherwise the service button type is mapped to the row's ButtonType.
 */
private fun createMainButtonItem(
    service: Service,
    status: RegistrationStatus
): MainButtonMarketServiceItem? {
    // A CONFIRMED button needs a registered user and a biometry found by findConfirmedBiometry.
    return service.mainButton?.let {
        if (
            it.buttonType == MainButtonType.CONFIRMED
            &&
            (status.isRegistered.not() || status.findConfirmedBiometry() == null)
        ) {
            return null
        }

        // A standard button needs a confirmed or standard biometry
        if (
            it.buttonType == MainButtonType.STANDARD
            &&
            (
                status.isRegistered.not()
                ||
                status.biometries.let { biometries ->
                    biometries?.isEmpty() == true
                    ||
                    biometries
                        .any {
                            // A biometry qualifies if it is CONFIRMED or one of
                            // BioType.standardTypes. An empty list hides the button.
                            it.bioType == BioType.CONFIRMED || it.bioType in BioType.standardTypes
                        }.not()
                }
            )
        ) {
            return null
        }

        // A NONE button is kept only when it has text, in which case it is shown as
        // NoneButtonType.
        if (
            it.buttonType == MainButtonType.NONE
            &&
            it.buttonText.isNullOrEmpty()
        ) {
            return null
        }

        // Types with no explicit case fall back to NoneButtonType. Empty or null url and linkApp
        // both become null, so consumers need to check for null only.
        MainButtonMarketServiceItem(
            type = when (it.buttonType) {
                MainButtonType.CONFIRMED -> ButtonType.ConfirmedButtonType
                MainButtonType.STANDARD -> ButtonType.StandardButtonType
                MainButtonType.LINK -> ButtonType.LinkButtonType
                MainButtonType.PAY -> ButtonType.PayButtonType
                else -> ButtonType.NoneButtonType
            },
            title = it.buttonText.orEmpty(),
            url = it.url.takeUnless { url -> url?.isEmpty() ?: true },
            linkApp = it.linkApp.takeUnless { app -> app?.isEmpty() ?: true }
        )
    }
}

/**
 * Only MAP and LINK button types are mapped. Any other type, or a missing button, leaves
 * buttonType null. All texts and the url default to empty strings.
 */
private fun createButtonItem(
    blockEntity: Service.BlockEntity,
): MarketServiceItem {
    return ButtonMarketServiceItem(
        title = blockEntity.title.orEmpty(),
        text = blockEntity.text.orEmpty(),
        buttonText = blockEntity.button?.buttonText.orEmpty(),
        mapTitle = blockEntity.button?.buttonMapTitle.orEmpty(),
        buttonType = when (blockEntity.button?.buttonType) {
            Service.ButtonType.MAP -> ButtonMarketServiceItem.TypeButton.Map
            Service.ButtonType.LINK -> ButtonMarketServiceItem.TypeButton.Link
            else -> null
        },
        url = blockEntity.button?.buttonUrl.orEmpty(),
    )
}

/**
 * A description block becomes a plain title and text row, with both values defaulting to empty
 * strings.
 */
private fun createInfoItem(
    blockEntity: Service.BlockEntity,
): MarketServiceItem {
    return InfoMarketServiceItem(
        title = blockEntity.title.orEmpty(),
        text = blockEntity.text.orEmpty()
    )
}

/**
 * Rows come out in a fixed order: main info, optional biometrics status, block rows by sortValue,
 * then the main button.
 */
private fun buildMarketItems(
    service: Service,
    status: RegistrationStatus
) = RequiredBiometricsStatus
    .fromService(
        service = service,
        status = status
    ).let { requiredStatus ->
        mutableListOf<MarketServiceItem>(
            MainInfoMarketServiceItem(
                name = service.name.orEmpty(),
                organisation = service.organisation.orEmpty(),
                url = service.imageUrlWithoutHost.orEmpty()
            )
        ).apply {

            // The biometrics status item is shown only when the blocks contain no benefits
            if (
                service.blocks?.none { it.blockType == Service.BlockType.BENEFIT } == true
            ) {
                // When blocks is null, none() is not evaluated, the comparison with true fails and
                // no status row is added.
                add(
                    RequiredBiometricsStatusMarketServiceItem(
                        requiredStatus
                    )
                )
            }

            // sortedBy is stable, so blocks with equal sortValue keep their received order. Blocks
            // with a null type add nothing.
            service.blocks?.sortedBy { it.sortValue }
                ?.forEach { blockEntity ->
                    when (blockEntity.blockType) {

                        Service.BlockType.BENEFIT -> {
                            createInfographicItems(
                                blockEntity = blockEntity,
                                status = requiredStatus
                            ).let(::addAll)
                        }

                        Service.BlockType.BUTTON_BLOCK -> {
                            createButtonItem(
                                blockEntity = blockEntity
                            ).let(::add)

                        }

                        Service.BlockType.DESCRIPTION -> {
                            createInfoItem(
                                blockEntity = blockEntity
                            ).let(::add)
                        }

                        null -> {}
                    }
                }

            // The main button uses the raw registration status, not the derived required status.
            createMainButtonItem(
                service = service,
                status = status
            )?.let(::add)

        }
    }
