/*
 * Diff callback chosen by code, matching items by id: 7 movies, 9 continue-watching items (by
 * their movie), 10 seasons. Contents match when the items are equal.
 */
package common

import androidx.recyclerview.widget.DiffUtil
import com.talbetix.domain.model.Movie
import com.talbetix.domain.model.Season
import model.WatchItem

class ItemDiffCallback(private val code: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (code) {
        7 -> (oldItem as Movie).id == (newItem as Movie).id
        9 -> (oldItem as WatchItem).movie?.id == (newItem as WatchItem).movie?.id
        else -> (oldItem as Season).id == (newItem as Season).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
