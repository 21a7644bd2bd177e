/*
 * Diff callback for items that are their own identity: equal items are the same item.
 */
package common

import androidx.recyclerview.widget.DiffUtil

object DefaultDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
