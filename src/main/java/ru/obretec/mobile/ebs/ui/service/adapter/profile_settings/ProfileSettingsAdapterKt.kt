/*
 * Builds the RecyclerView adapter delegates for a profile settings list whose items are of mixed
 * types in a List<Any>. Each public create function hands off to a private builder. The builder
 * pairs a view binding, a type check that claims matching items, and an inflater taken from the
 * parent's context. It also supplies a block that installs the bind logic on the view holder. The
 * three account delegates share ItemAccountBinding and bindAccountItem. The linked and unlinked
 * ones add a status button that reports clicks to the caller.
 */
package ru.obretec.mobile.ebs.ui.service.adapter.profile_settings

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.core.ui.ext.setVisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.databinding.ItemAccountBinding
import ru.obretec.mobile.ebs.databinding.ItemProfileInfoBinding
import ru.obretec.mobile.ebs.databinding.ItemSectionTitleBinding
import ru.obretec.mobile.ebs.databinding.ItemUserContactBinding
import ru.obretec.mobile.ebs.ext.getIdpWidgetTextRes
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.AccountItem
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.CurrentAccount
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.LinkedAccount
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.ProfileInfo
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.SectionTitle
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.UnlinkedAccount
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.UserEmailContact
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.UserPhoneContact

fun createCurrentAccountDelegate(): AdapterDelegate<List<Any>> = buildCurrentAccountDelegate()

fun createLinkedAccountDelegate(onClick: (LinkedAccount, String) -> Unit): AdapterDelegate<List<Any>> =
    buildLinkedAccountDelegate(onClick)

fun createProfileInfoDelegate(): AdapterDelegate<List<Any>> = buildProfileInfoDelegate()

fun createSectionTitleDelegate(): AdapterDelegate<List<Any>> = buildSectionTitleDelegate()

/**
 * Unlike the linked variant, onClick here receives item.idpType rather than the item, so a shared
 * handler has to tell the two apart by the first argument.
 */
fun createUnlinkedAccountDelegate(onClick: (IdpType, String) -> Unit): AdapterDelegate<List<Any>> =
    buildUnlinkedAccountDelegate(onClick)

fun createUserEmailContactDelegate(): AdapterDelegate<List<Any>> = buildUserEmailContactDelegate()

fun createUserPhoneContactDelegate(): AdapterDelegate<List<Any>> = buildUserPhoneContactDelegate()

// Shared binding for all account rows: falls back to the provider's default name when no title is set
private fun ItemAccountBinding.bindAccountItem(item: AccountItem) {
    // If title is null, the provider's default name is resolved from its string resource at bind
    // time.
    title.text = item.title ?: root.context.getString(item.idpType.getIdpWidgetTextRes())
    logo.setImageResource(item.iconRes)
    // The value is copied to a local so the null check smart-casts it before use.
    val backgroundRes = item.backgroundRes
    if (backgroundRes != null) {
        logo.setBackgroundResource(backgroundRes)
        return
    }
    // A recycled view may still hold the previous row's background. Clearing it here means a row
    // with no backgroundRes never shows another row's tile.
    logo.background = null
}

private fun buildCurrentAccountDelegate() = adapterDelegateViewBinding<CurrentAccount, Any, ItemAccountBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemAccountBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is CurrentAccount },
    layoutInflater = CurrentAccountInflater.instance,
    block = { bindCurrentAccountHolder() }
)

/**
 * Current-account rows only fill title and logo. They set no status text and no click handler.
 */
private fun AdapterDelegateViewBindingViewHolder<CurrentAccount, ItemAccountBinding>.bindCurrentAccountHolder() {
    bind {
        binding.bindAccountItem(item as AccountItem)
    }
}

private fun buildLinkedAccountDelegate(onClick: (LinkedAccount, String) -> Unit) = adapterDelegateViewBinding<LinkedAccount, Any, ItemAccountBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemAccountBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is LinkedAccount },
    layoutInflater = LinkedAccountInflater.instance,
    block = { bindLinkedAccountHolder(onClick) }
)

/**
 * The bind block runs each time the holder is bound to a new item. So the text, visibility and
 * listener are reset on every bind, not only at creation.
 */
private fun AdapterDelegateViewBindingViewHolder<LinkedAccount, ItemAccountBinding>.bindLinkedAccountHolder(onClick: (LinkedAccount, String) -> Unit) {
    bind {
        with(binding) {
            bindAccountItem(item as AccountItem)
            statusText.show()
            statusText.text = item.buttonText
            statusText.setOnClickListener {
                // The label is read from the view when the click happens, so the handler gets
                // whatever the button shows then. With no text it gets an empty string.
                onClick(item, statusText.getTextOrEmpty())
            }
        }
    }
    // Drops the listener when the view is recycled. It then stays empty until the next bind sets a
    // new one.
    onViewRecycled {
        binding.statusText.setOnClickListener(null)
    }
}

private fun buildProfileInfoDelegate() = adapterDelegateViewBinding<ProfileInfo, Any, ItemProfileInfoBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemProfileInfoBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is ProfileInfo },
    layoutInflater = ProfileInfoInflater.instance,
    block = { bindProfileInfoHolder() }
)

private fun AdapterDelegateViewBindingViewHolder<ProfileInfo, ItemProfileInfoBinding>.bindProfileInfoHolder() {
    bind {
        with(binding) {
            avatar.text = item.initials
            title.text = item.fullName
            // Visibility is set on every bind because a recycled holder may come from a row with a
            // different flag. For example, a row with false after one with true must hide the
            // layout again.
            accountStateLayout.setVisible(item.isAccountStateVisible)
        }
    }
}

private fun buildSectionTitleDelegate() = adapterDelegateViewBinding<SectionTitle, Any, ItemSectionTitleBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemSectionTitleBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is SectionTitle },
    layoutInflater = SectionTitleInflater.instance,
    block = { bindSectionTitleHolder() }
)

private fun AdapterDelegateViewBindingViewHolder<SectionTitle, ItemSectionTitleBinding>.bindSectionTitleHolder() {
    bind {
        with(binding) {
            // titleRes is a string resource, resolved through the holder's context.
            text.text = getString(item.titleRes)
        }
    }
}

private fun buildUnlinkedAccountDelegate(onClick: (IdpType, String) -> Unit) = adapterDelegateViewBinding<UnlinkedAccount, Any, ItemAccountBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemAccountBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is UnlinkedAccount },
    layoutInflater = UnlinkedAccountInflater.instance,
    block = { bindUnlinkedAccountHolder(onClick) }
)

/**
 * Same flow as the linked holder. The only difference is what the click passes to onClick.
 */
private fun AdapterDelegateViewBindingViewHolder<UnlinkedAccount, ItemAccountBinding>.bindUnlinkedAccountHolder(onClick: (IdpType, String) -> Unit) {
    bind {
        with(binding) {
            bindAccountItem(item as AccountItem)
            statusText.text = item.buttonText
            statusText.show()
            statusText.setOnClickListener {
                // Only the provider type and the shown label go to the caller, never the item
                // itself.
                onClick(item.idpType, statusText.getTextOrEmpty())
            }
        }
    }
    // Clears the listener on recycle, as in the linked holder. The next bind sets a fresh one.
    onViewRecycled {
        binding.statusText.setOnClickListener(null)
    }
}

private fun buildUserEmailContactDelegate() = adapterDelegateViewBinding<UserEmailContact, Any, ItemUserContactBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemUserContactBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is UserEmailContact },
    layoutInflater = UserEmailContactInflater.instance,
    block = { bindUserEmailContactHolder() }
)

/**
 * The email and phone delegates share ItemUserContactBinding. Each sets its own fixed title on
 * every bind, so a reused view always has the right label.
 */
private fun AdapterDelegateViewBindingViewHolder<UserEmailContact, ItemUserContactBinding>.bindUserEmailContactHolder() {
    bind {
        with(binding) {
            title.text = getString(R.string.profile_settings_title_email)
            contactText.text = item.email
        }
    }
}

private fun buildUserPhoneContactDelegate() = adapterDelegateViewBinding<UserPhoneContact, Any, ItemUserContactBinding>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemUserContactBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is UserPhoneContact },
    layoutInflater = UserPhoneContactInflater.instance,
    block = { bindUserPhoneContactHolder() }
)

private fun AdapterDelegateViewBindingViewHolder<UserPhoneContact, ItemUserContactBinding>.bindUserPhoneContactHolder() {
    bind {
        with(binding) {
            // The title comes from a fixed resource. Only the contact text changes from item to
            // item.
            title.text = getString(R.string.profile_settings_title_phone)
            contactText.text = item.phone
        }
    }
}
