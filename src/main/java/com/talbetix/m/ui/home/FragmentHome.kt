/*
 * The home screen. It creates the home view model with its use cases and lists its rows through
 * the holders of package home (carousel, continue watching, genres, categories), which share one
 * view pool. Opened movies and categories, and the play actions, go on to the main view model.
 */
@file:Suppress("DEPRECATION")

package com.talbetix.m.ui.home

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.talbetix.domain.model.Movie
import com.talbetix.m.R
import com.talbetix.m.ui.main.MainViewModel
import com.talbetix.m.ui.main.MainViewModel.PlayerEvent
import databinding.ItemCategoryBinding
import databinding.ItemGenreRowBinding
import databinding.ItemHomeMoviesBinding
import databinding.ItemTopMoviesBinding
import hd.AddToHistoryUseCase
import hd.AddToWatchListUseCase
import hd.GetCurrentUserUseCase
import hd.HomeUseCase
import hd.PlayerConfigUseCase
import hd.RemoveContinueWatchUseCase
import hd.RemoveFromWatchListUseCase
import home.CategoryHolder
import home.EpisodeAdapter
import home.GenreAdapter
import home.GenreRowHolder
import home.HomeMoviesHolder
import home.MovieAdapter
import home.TopMoviesHolder
import homemodel.MovieItemListener
import id.IsShowSelectPlayerUseCase
import je.ContentState
import kd.CheckLocalUserUseCase
import kd.GetLocalUserUseCase
import kd.GetLocalWatchListUseCase
import kd.InWatchListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.CategoryRow
import model.GenreRow
import model.WatchItem
import wd.StateWrapper
import wd.UiMessage

/**
 * The unchecked casts in onBindViewHolder rely on getItemViewType having sorted each row by its
 * type, so that a holder only ever sees the row shape it was made for.
 */
@Suppress("UNCHECKED_CAST")
class FragmentHome : Fragment(), MovieItemListener {
    /** Set by MainActivity; opened content and play actions go to it. */
    @JvmField var mainViewModel: MainViewModel? = null

    /**
     * This pool is handed only to the genre-row and category holders, so their inner lists can
     * reuse item views across rows.
     */
    private val pool = RecyclerView.RecycledViewPool()
    /**
     * The adapter is made once per fragment, so a recreated list view starts from whatever rows it
     * last held.
     */
    private val rows = RowAdapter()
    /**
     * This job parents the three collectors started in onCreateView. Cancelling it in
     * onDestroyView stops all of them together.
     */
    private var job: Job? = null
    /**
     * This use case is assigned only inside the lazy viewModel initializer. Any use of it must
     * come after viewModel has been touched.
     */
    private lateinit var removeContinueWatchUseCase: RemoveContinueWatchUseCase

    /**
     * The use cases get the application context, not the activity. The initializer first runs in
     * onCreateView, when activity is already attached; touching it while detached would fail.
     */
    val viewModel: HomeViewModel by lazy {
        val ctx = activity.applicationContext
        removeContinueWatchUseCase = RemoveContinueWatchUseCase(ctx)
        HomeViewModel(
            CheckLocalUserUseCase(ctx), HomeUseCase(ctx), GetLocalUserUseCase(), AddToWatchListUseCase(ctx),
            AddToHistoryUseCase(), RemoveFromWatchListUseCase(ctx), GetLocalWatchListUseCase(ctx),
            IsShowSelectPlayerUseCase(ctx), removeContinueWatchUseCase, GetCurrentUserUseCase(),
            InWatchListUseCase(), PlayerConfigUseCase(ctx)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.setLayoutManager(LinearLayoutManager(inflater.context))
        list.setAdapter(rows)
        val vm = viewModel
        // Main.immediate keeps collection on the main thread, where updating the list and showing
        // toasts are allowed. Each flow gets its own child launch, so a slow collector does not
        // hold up the others.
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            // uiState is a Pair, and only its first part, the row list, reaches the adapter.
            launch { vm.uiState.collect { rows.submit(it.first) } }
            launch { vm.actions.collect { handOn(it.content) } }
            // A null message, or one whose content getContentIfNotHandled gives as null, is
            // skipped without a toast.
            launch { vm.message.collect { it?.getContentIfNotHandled()?.let(::show) } }
        }
        return list
    }

    override fun onDestroyView() {
        // Collection stops with the view, but the view model lives on until onDestroy. A view
        // recreated in between therefore picks up the same state.
        job?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    private fun show(message: UiMessage) {
        // The when covers both UiMessage kinds: a resource id is resolved through the fragment's
        // resources, and text is used as it is.
        val text = when (message) {
            is UiMessage.Res -> getString(message.resId)
            is UiMessage.Text -> message.text
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun openMovie(movie: Movie) {
        // While mainViewModel is null, opening a movie does nothing.
        mainViewModel?.setContentState(ContentState.OpenMovie(movie))
    }

    /** The category row's more button hands its category on as openMovie hands a movie. */
    fun openCategory(category: CategoryRow) {
        mainViewModel?.setContentState(ContentState.OpenCategory(category))
    }

    override fun onItemClick(item: Any?) {
        if (item is Movie) openMovie(item)
    }

    /** Removes the item from continue watching; once done, the row drops it (and goes when empty). */
    fun removeContinueWatch(item: WatchItem) {
        // A watch item without a movie cannot be removed and is ignored.
        val movieId = item.movie?.id ?: return
        // Reading viewModel first makes sure its initializer has assigned
        // removeContinueWatchUseCase before the block uses it.
        val vm = viewModel
        vm.launch(false) {
            // getOrThrow makes a failed removal end the block, so the rows stay as they were.
            removeContinueWatchUseCase(movieId).getOrThrow()
            val (list, flag) = vm.uiState.value
            // Each list row holding the item loses one copy of it. Worked example: rows [carousel,
            // [a, b], genreRow]; removing a gives [carousel, [b], genreRow], and then removing b
            // leaves an empty list, which becomes null and is dropped by mapNotNull. Non-list rows
            // pass through unchanged.
            vm.uiState.value = Pair(list.mapNotNull { row ->
                if (row is List<*> && item in row) (row - item).ifEmpty { null } else row
            }, flag)
        }
    }

    private fun handOn(action: HomeViewModel.HomeAction) {
        // Only Play and SelectPlayer become player events; any other action returns here without
        // one.
        val event = when (action) {
            is HomeViewModel.HomeAction.Play -> PlayerEvent.Play(action.movie, null, null)
            is HomeViewModel.HomeAction.SelectPlayer -> PlayerEvent.SelectPlayer(action.movie, action.external)
            else -> return
        }
        // With no mainViewModel set, the event is dropped.
        mainViewModel?.playerEventFlow?.value = StateWrapper(event)
    }

    private fun horizontal(list: RecyclerView) {
        list.setLayoutManager(LinearLayoutManager(list.context, LinearLayout.HORIZONTAL, false))
    }

    /** The home rows: 0 carousel movies, 1 continue-watching items, 2 the genre row, 3 a category. */
    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()

        fun submit(rows: List<Any>) {
            items = rows
            // No diffing is done, so every submit rebinds every visible row.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Any row that is neither GenreRow nor CategoryRow must be a List. Its first element
         * decides the type: [watchItem, …] gives 1, while a movie list, or an empty list
         * (firstOrNull is null), gives 0.
         */
        override fun getItemViewType(position: Int) = when (val row = items[position]) {
            is GenreRow -> 2
            is CategoryRow -> 3
            else -> if ((row as List<*>).firstOrNull() is WatchItem) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val home = this@FragmentHome
            val inflater = LayoutInflater.from(parent.context)
            // The parent supplies layout params, but attachToRoot is false because the
            // RecyclerView attaches the view itself.
            fun inflate(layout: Int) = inflater.inflate(layout, parent, false)
            return when (viewType) {
                0 -> HomeMoviesHolder(ItemHomeMoviesBinding(inflate(R.layout.item_home_movies)), home)
                // View type 1 (continue-watching items) is shown by TopMoviesHolder with a
                // horizontal inner list.
                1 -> TopMoviesHolder(ItemTopMoviesBinding(inflate(R.layout.item_top_movies)).also { horizontal(it.recyclerView) }, home)
                2 -> GenreRowHolder(ItemGenreRowBinding(inflate(R.layout.item_genre_row)).also { horizontal(it.recyclerView) }, pool, home)
                else -> CategoryHolder(ItemCategoryBinding(inflate(R.layout.item_category)).also { horizontal(it.recyclerView) }, pool, home)
            }
        }

        /** onBindViewHolder (R8 name g). */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = items[position]
            when (holder) {
                is HomeMoviesHolder -> {
                    // movies is null only before a holder's first bind. The jump to page 1
                    // therefore happens once per holder, and later binds keep the page the user is
                    // on.
                    val first = holder.movies == null
                    holder.movies = row as List<Any>
                    (holder.`adapter$delegate`.value as MovieAdapter).submitList(row)
                    // Page 0 holds a copy of the last movie, so the pager opens on the first real one.
                    if (first && row.size > 1) holder.binding.viewPager.b(1, false)
                    holder.showMovie(holder.binding.viewPager.currentItem)
                }
                is TopMoviesHolder -> (holder.`adapter$delegate`.value as EpisodeAdapter).submitList(row as List<Any>)
                is GenreRowHolder -> {
                    val group = holder.binding.chipGroup
                    // The same genres bound again keep the chip the user checked.
                    val checked = if (holder.state?.genres == (row as GenreRow).genres) {
                        // If no chip is checked, firstOrNull is null, indexOfChild(null) gives -1,
                        // and no chip is checked after the rebuild. For new genres, checked is 0,
                        // so the first chip gets checked.
                        group.indexOfChild(group.checkedChipIds.firstOrNull()?.let { group.findViewById<View>(it) })
                    } else 0
                    holder.state = row
                    // The chips are rebuilt with fresh generated ids on every bind. That is why
                    // the checked chip is carried over by its index and not by its id.
                    group.removeAllViews()
                    for (genre in row.genres) {
                        group.addView(Chip(group.context).apply { id = View.generateViewId(); text = genre })
                    }
                    // The range check skips -1 and also a genre list with no chips.
                    if (checked in 0 until group.childCount) group.check(group.getChildAt(checked).id)
                }
                is CategoryHolder -> {
                    // The stored category is what the more button hands on when clicked.
                    holder.category = row as CategoryRow
                    holder.binding.textTitle.text = row.title
                    (holder.`adapter$delegate`.value as GenreAdapter).submitList(row.movies)
                }
            }
        }
    }
}
