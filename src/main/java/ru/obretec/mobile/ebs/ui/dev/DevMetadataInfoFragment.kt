/*
 * Developer screen that lists metadata entries as text, each key in bold. initViews sets up the
 * toolbar and asks the presenter to load the metadata. The presenter then calls showMetadata with
 * the result, or showErrorMessage, which shows a short toast.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevMetadataInfoBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showShortToast
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.dev.DevMetadataInfoPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevMetadataInfoView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * Показ справочников
 */
class DevMetadataInfoFragment : BaseFragment(), DevMetadataInfoView {

    override val layoutId = R.layout.fragment_dev_metadata_info

    @InjectPresenter
    lateinit var presenter: DevMetadataInfoPresenter

    @ProvidePresenter
    fun createPresenter(): DevMetadataInfoPresenter =
        getBaseApp().appComponent.getDevComponent().metadataInfoPresenter()

    private val viewBinding: FragmentDevMetadataInfoBinding by viewBinding(
        FragmentDevMetadataInfoBinding::bind,
    )

    override fun initViews(savedInstanceState: Bundle?) {

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_show_metadata_info),
            )
        )

        presenter.loadMetadata()
    }

    @SuppressLint("SetTextI18n")
    override fun showMetadata(metadata: MetaData) {

        // One builder collects all entries, so the TextView is set once with the whole styled
        // text.
        val resultMessage = SpannableStringBuilder()

        // Entries appear in the order toMap iterates them, and an empty map leaves the text empty.
        metadata.toMap().forEach { (key, value) ->
            val span = StyleSpan(Typeface.BOLD)
            // The span covers only "key:". For key "id" with an empty builder, start is 0 and the
            // length becomes 3, so bold covers [0,3) and the value after it stays plain.
            val start = resultMessage.length
            resultMessage.append("$key:")
            // INCLUSIVE_EXCLUSIVE means text inserted at the span start would become bold, while
            // the value appended at its end does not.
            resultMessage.setSpan(span, start, resultMessage.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Each entry ends with a newline, so the next key begins on its own line.
            resultMessage.append("\r").append(value).append("\n")
        }

        viewBinding.metadataInfo.text = resultMessage
    }

    override fun showErrorMessage(message: String) = showShortToast(message)

    companion object {
        fun newInstance() = DevMetadataInfoFragment()
    }
}
