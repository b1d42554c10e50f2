/*
 * A predicate over TreeNodes that checks each node against the holder's criterion and treats a
 * null check result as a match.
 */
package app.core

import app.tree.NodeChecks
import app.tree.NodeFilter
import app.tree.TreeNode

class FilterPredicate(val holder: NodeFilter, val mode: Int) : (TreeNode) -> Boolean{
    /**
     * Both mode branches evaluate the same expression.
     */
    override fun invoke(node: TreeNode): Boolean=when(mode)
    {
        0->NodeChecks.check(node, holder.criterion)?:true
        else ->NodeChecks.check(node, holder.criterion)?:true
    }
}
