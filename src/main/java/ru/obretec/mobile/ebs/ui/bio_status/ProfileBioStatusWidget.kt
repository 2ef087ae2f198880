package ru.obretec.mobile.ebs.ui.bio_status

import android.content.Context
import android.util.AttributeSet
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusView

/**
 * A biometry status card of the profile. The content factory decides which biometry it shows and
 * whether it shows at all for the user's account; a tap acts only once the status is known.
 */
class ProfileBioStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBioStatusWidget(context, attrs, defStyleAttr), ProfileBioStatusView {

    @InjectPresenter
    lateinit var presenter: ProfileBioStatusPresenter

    private lateinit var presentComponent: UserPresentComponent

    @ProvidePresenter
    fun providePresenter(): ProfileBioStatusPresenter = presentComponent.getProfileBioStatusPresenter()

    /** Decides whether the loaded card is shown; null shows it. */
    private var onDataLoaded: ((Boolean) -> Boolean)? = null

    /**
     * The card of the profile screen. [onStatusLoaded] gets every status and whether this card
     * shows; [onDataLoaded] may take over showing the card (see [displayContent]).
     */
    fun initWidget(
        userPresentComponent: UserPresentComponent,
        presenter: MvpDelegate<*>,
        contentFactory: BioStatusWidgetContentFactory,
        onClick: () -> Unit = {},
        onStatusLoaded: ((RegistrationStatus, Boolean) -> Unit)? = null,
        onDataLoaded: ((Boolean) -> Boolean)? = null,
    ) {
        this.onDataLoaded = onDataLoaded
        attach(userPresentComponent, presenter, id.toString())
        this.presenter.loadBioStatus(contentFactory, null, onStatusLoaded)
        setOnClickListener { this.presenter.withWidgetContent { onClick() } }
    }

    /**
     * The card of a row of the biometry list, for the identity provider [idpType]; a tap passes the
     * provider on. Rows are told apart by the factory and the provider's [idpName].
     */
    fun setup(
        userPresentComponent: UserPresentComponent,
        parentDelegate: MvpDelegate<*>,
        contentFactory: BioStatusWidgetContentFactory,
        idpType: IdpType?,
        idpName: String?,
        onIdpSelected: (IdpType?) -> Unit,
    ) {
        attach(userPresentComponent, parentDelegate, "$id:${contentFactory.javaClass.name}:$idpName")
        presenter.loadBioStatus(contentFactory, idpType, null)
        setOnClickListener { presenter.withWidgetContent { onIdpSelected(idpType) } }
    }

    /** A title of its own, in place of the factory's. */
    fun setBioTitle(title: String) {
        titleView.text = title
    }

    /** Shows the loaded card. */
    fun displayContent() {
        super.showWidget()
    }

    override fun showWidget() {
        if (onDataLoaded?.invoke(true) != false) displayContent()
    }

    override fun hideWidget() {
        onDataLoaded?.invoke(false)
        super.hideWidget()
    }

    override fun setTitleTextRes(titleTextRes: Int?) {
        if (titleTextRes != null) titleView.setText(titleTextRes)
    }

    private fun attach(userPresentComponent: UserPresentComponent, parentDelegate: MvpDelegate<*>, tag: String) {
        presentComponent = userPresentComponent
        attachMvp(parentDelegate, tag)
    }
}
