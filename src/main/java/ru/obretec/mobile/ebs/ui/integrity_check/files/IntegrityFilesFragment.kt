/*
 * Shows the files that went through the integrity check in a RecyclerView. The file list comes
 * from the screen data in the fragment arguments and is mapped once into IntegrityFileListItem
 * rows. Here the presenter is used only for screen recording.
 */
package ru.obretec.mobile.ebs.ui.integrity_check.files

import android.os.Bundle
import android.view.View
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentIntegrityFilesBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.IntegrityFilesDto
import ru.obretec.mobile.ebs.presentation.integrity_check.files.IntegrityFilesPresenter
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.utils.ItemMarginDecorator

/**
 * Список файлов, прошедших проверку целостности.
 */
class IntegrityFilesFragment : BaseFragment(), ILoggedFragmentScreen {
    @InjectPresenter
    lateinit var presenter: IntegrityFilesPresenter

    @ProvidePresenter
    fun createPresenter(): IntegrityFilesPresenter = getBaseApp().appComponent.getUserPresentComponent().getIntegrityFilesPresenter()

    override val layoutId = R.layout.fragment_integrity_files

    private val viewBinding by viewBinding(FragmentIntegrityFilesBinding::bind)

    /**
     * Null when there are no arguments or no screen data; the adapter then shows an empty list.
     */
    private val dto by lazy {
        arguments?.getScreenDataFromBundle<IntegrityFilesDto>()
    }
    private val itemDecorator by lazy {
        ItemMarginDecorator(resources.getDimensionPixelOffset(R.dimen.space_28_kit))
    }
    /**
     * Created on first access and kept for the fragment's lifetime, so the same items survive view
     * recreation; later changes to the arguments are not picked up.
     */
    private val adapter by lazy {
        IntegrityFilesAdapter().apply {
            items = (dto?.files ?: emptyList()).map { IntegrityFileListItem(it.fileName, it.sum, it.status) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = viewBinding.appbar.widgetAppbarV2
        val title = getString(R.string.integrity_files_checked)
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(toolbar, title))

        viewBinding.rvFiles.apply {
            addItemDecoration(itemDecorator)
            adapter = this@IntegrityFilesFragment.adapter
        }
    }

    /**
     * The adapter and decorator are created once per fragment and reused by the next view, so they
     * are detached from the old RecyclerView here to release it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.rvFiles.apply {
            adapter = null
            removeItemDecoration(itemDecorator)
        }
    }

    override fun getScreenRecorder(): IScreenRecorder = presenter
    override fun initScreenRecorder() {
        // Records under a fixed screen name distinct from the integrity-control screen's.
        presenter.recordScreen("Profile_screen_9.87")
    }

    override fun shouldLogScreen(): Boolean = super<ILoggedFragmentScreen>.shouldLogScreen()
}
