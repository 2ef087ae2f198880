/*
 * Configures an ErrorView from an ErrorInfo. It runs the caller's init hook and shows the view,
 * then fills in the image or animation, title, description and button texts, and finally decides
 * each button's visibility and click handling. Lambdas passed by the caller take priority over the
 * actions carried in the info. A button is shown only when its info flag is set and some handler
 * for it exists. The exception log is tagged with the feature, or UNKNOWN when none is given,
 * before being set on the view.
 */
package ru.obretec.mobile.ebs.ext

import androidx.annotation.StringRes
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.error.ErrorViewScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.LinkText
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.widget.ErrorView

/**
 * Функция для маппинга ошибок.
 *
 * @param info маппинг из [ErrorInfo]
 * @param onInitAction действие при инициации ошибок
 * @param primaryAction действие для основной кнопки
 * @param secondaryAction действие для дополнительной кнопки
 * @param selfRegAbortAction действие для кнопки Отменить самореестраци
 * @param forceShowTextButton принудительно отображает текстовую кнопку.
 */
fun ErrorView.bindErrorView(
    info: ErrorInfo,
    exceptionLog: ExceptionLog? = null,
    onInitAction: ErrorView.() -> Unit = {},
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    selfRegAbortAction: (() -> Unit)? = null,
    textAction: (() -> Unit)? = null,
    forceShowTextButton: Boolean = false,
    @StringRes textButtonTextRes: Int = 0,
    feature: FragmentFeature? = null,
    textFallbackAction: (() -> Unit)? = null
) {
    // onInitAction runs before every setter below, so anything it sets on the same properties is
    // overwritten.
    this.onInitAction()
    this.show()
    // An animation resource wins over the static image; setImageResId is used only when
    // animRawResId is null.
    if (info.animRawResId != null) {
        this.setAnimation(info.animRawResId, info.animType)
    } else {
        this.setImageResId(info.imageResId)
    }
    // A non-empty titleText is used as is; only when it is empty is titleResId resolved, with
    // titleText passed as the default.
    this.setTitleText(info.titleText.ifEmpty { getStringOrDefault(info.titleResId, context, info.titleText) })

    val description = when (info.description) {
        is Description.TextWithLink -> {
            (info.description as Description.TextWithLink).let { descriptionTextWithLink ->
                if (descriptionTextWithLink.link == null && info.descriptionLinkAction != null) {
                    // A TextWithLink without its own link but with info.descriptionLinkAction gets
                    // a copy whose link calls openErrorLink; the original in info keeps its null
                    // link.
                    descriptionTextWithLink.copy(link = { openErrorLink(info) })
                } else {
                    info.description
                }
            }
        }
        is Description.TextWithMultiLink -> {
            (info.description as Description.TextWithMultiLink).let { descriptionTextWithLink ->
                descriptionTextWithLink.links.forEach { linkText ->
                    linkText.action = { openLinkText(linkText) }
                }
                // The same multi-link object from info is returned, but every LinkText's action
                // has just been reassigned in place to call openLinkText.
                info.description
            }
        }
        else -> {
            // Any other description type is used unchanged; a null description becomes a plain
            // Text built from messageResId.
            info.description ?: Description.Text(info.messageResId)
        }
    }
    this.setDescription(description, info.descriptionArgs)

    // Example: showPrimaryButton is true, no primaryAction is passed and primaryButtonAction is
    // DEFAULT, so the button is hidden.
    this.setShowPrimaryButton(
        info.showPrimaryButton && (primaryAction != null ||
                info.primaryButtonAction != ErrorScreenButtonAction.DEFAULT)
    )
    this.setShowSecondaryButton(info.showSecondaryButton && (secondaryAction != null || info.secondaryButtonAction != null))
    // forceShowTextButton can override only the info flag; with none of the three handlers the
    // text button stays hidden.
    this.setShowTextButton((info.showTextButton || forceShowTextButton) && (textAction != null || info.textButtonAction != null || textFallbackAction != null))
    this.setPrimaryButtonText(info.primaryButtonText.ifEmpty { getStringOrDefault(info.primaryButtonResId, context, info.primaryButtonText) })
    this.setSecondaryButtonText(info.secondaryButtonText.ifEmpty { getStringOrDefault(info.secondaryButtonResId, context, info.secondaryButtonText) })
    // Label priority is a non-zero textButtonTextRes argument, then a non-empty
    // info.textButtonText, then info.textButtonTextRes. Example: argument 0 and empty
    // textButtonText fall through to info.textButtonTextRes.
    this.setTextBtnText(
        textButtonTextRes
            .takeIf { it != 0 }
            ?.let { getStringOrDefault(it, context, info.textButtonText) }
            ?: info
                .textButtonText
                .ifEmpty { getStringOrDefault(info.textButtonTextRes, context, info.textButtonText) }
    )
    this.setPrimaryButtonBackground(info.primaryButtonBackground)
    this.setSecondaryButtonBackground(info.secondaryButtonBackground)

    this.setOnPrimaryButtonClickListener {
        // invoke returns Unit, which is non-null, so the info action is used only when no
        // primaryAction lambda was passed.
        primaryAction?.let {
            it.invoke()
        } ?: run {
            info.primaryButtonAction?.let { this.performAction(it) }
        }
    }

    this.setOnSecondaryButtonClickListener {
        // The loader appears before either handler runs, whichever one handles the click.
        if (info.needToShowLoaderOnClickButton) {
            this.showLoader()
        }
        secondaryAction?.invoke() ?: run {
            info.secondaryButtonAction?.let { this.performAction(it) }
        }
    }

    this.setOnTextButtonClickListener {
        // Handlers are tried in order: textAction, then info.textButtonAction through
        // performAction, then textFallbackAction.
        textAction?.invoke() ?: run {
            info.textButtonAction?.let { this.performAction(it) } ?: run {
                textFallbackAction?.invoke()
            }
        }
    }

    // The abort button needs a lambda both for its listener and for visibility, so
    // isVisibleAbortButton alone never shows it.
    if (selfRegAbortAction != null) {
        this.setOnSelfRegAbortButtonClickListener {
            selfRegAbortAction()
        }
    }
    this.setSelfRegAbortButtonVisibility(info.isVisibleAbortButton && selfRegAbortAction != null)

    // With an empty additionList, setAdditionList is not called and the view keeps whatever list
    // it held.
    if (info.additionList.isNotEmpty()) {
        this.setAdditionList(info.additionList)
    }

    // Without a log, a fresh ExceptionLog() is set; a given log is tagged with the feature's
    // identifier and path.
    this.setExceptionLog(
        exceptionLog?.let { log ->
            val logFeature = feature ?: FragmentFeature.UNKNOWN
            log.withFeature(logFeature.identifier, logFeature.path)
        } ?: ExceptionLog()
    )

    // Event params are set only when eventInfo exists; feature may be null here, unlike in the log
    // above.
    info.eventInfo?.let { this.setErrorEventParams(ErrorViewScreenEventInfo(it, feature)) }
}

/**
 * Target of the link lambda built for TextWithLink descriptions; it hands
 * info.descriptionLinkAction to the view.
 */
private fun ErrorView.openErrorLink(info: ErrorInfo) {
    setDescriptionLink(info.descriptionLinkAction)
}

/**
 * Target of each multi-link action; it forwards the tapped LinkText to the view.
 */
private fun ErrorView.openLinkText(text: LinkText) {
    setLinkText(text)
}
