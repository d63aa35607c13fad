// Part of app/ui/util/AppUtils.kt moved out (a move, its lines kept): app.tree.TreeNode and
// app.traversal.visitTree stand nowhere in the tree, and nothing calls hasMatch.
package app.ui.util

import app.traversal.visitTree
import app.tree.TreeNode

/**
 * True if visitTree calls the callback at least once for this node's tree.
 */
fun TreeNode.hasMatch(): Boolean {
    var found = false
    visitTree(this) { found = true }
    return found
}
