package ru.obretec.ebs.core.ui.base

/**
 * An activity with the bottom menu that its screens show, hide and mark.
 */
interface IBottomNavigationActivity {

    fun showBottomMenu()

    fun hideBottomMenu()

    /**
     * Marks the menu item at [index] as the current one.
     */
    fun setCheckedMenuItem(index: Int)

    /**
     * A screen's request to the activity to go to the tab (step) [index].
     */
    fun onSelectTabByIndex(index: Int)
}
