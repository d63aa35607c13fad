package dialog

import base.BaseFragment

/**
 * Base of the @AndroidEntryPoint fragments shown as dialogs: injection as base.BaseFragment. No
 * body stood anywhere in the first commit.
 */
abstract class BaseDialogFragment : BaseFragment() {

    /**
     * Called from onCreate by the screens shown as dialogs. As destinations of the navigation graph
     * they show in the host's container, so there is nothing to set up.
     */
    fun configureDialog() {
    }
}
