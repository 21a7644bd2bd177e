/*
 * Checks that FilterViewModel publishes year, type and quality options. It also checks that
 * applyFilters turns a mixed list of chosen items into its timeType, selectedYear, type, quality,
 * selectedId and genreIds fields. The year labels depend on the current year.
 */
package com.talbetix.m.ui.filter

import android.app.Application
import com.talbetix.domain.type.MediaType
import filteritems.FilterItem
import hd.GetGenreUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Env
import usecase.FilterUseCase
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {
    @Test
    fun publishesOptionsAndAppliesTheChosenOnes() {
        val vm = FilterViewModel(Env.context() as Application, GetGenreUseCase(Env.context()), FilterUseCase())
        // The option lists are published asynchronously. The test waits for the quality list
        // before reading the year and type lists.
        Env.until { (vm._qualityState.value as List<*>).isNotEmpty() }
        val years = vm._yearState.value as List<FilterItem.TimeItem>
        val types = vm._typeState.value as List<FilterItem.TypeItem>
        val qualities = vm._qualityState.value as List<FilterItem.QualityItem>
        val now = LocalDate.now().year
        // If the current year is Y, the list is "All time", then Y down to Y-10 (eleven years),
        // then "Older", for thirteen entries.
        assertEquals(listOf("All time") + (now downTo now - 10).map { "$it" } + "Older", years.map { it.label })
        // "All time" has timeType 1 and year 0. "Older" has timeType 3 and year Y-10.
        assertEquals(listOf(1, 0, 3, now - 10), listOf(years[0].timeType, years[0].year, years[12].timeType, years[12].year))
        assertEquals(listOf("All types", "Movies", "TV series"), types.map { it.label })
        assertEquals(listOf("All quality", "1080p", "720p", "480p"), qualities.map { it.label })
        // Only "All quality" is selected at first.
        assertEquals(listOf(true, false), listOf(qualities[0].selected, qualities[1].selected))

        // The string is not a filter item and is expected to be ignored. years[3] is the year Y-2
        // with timeType 2, types[2] is TV series, and qualities[2] is 720p, which maps to quality
        // 3. Genre ids are collected in order as 1 and 3.
        vm.applyFilters(arrayListOf(years[3], types[2], "not a filter item", qualities[2],
            FilterItem.SelectedIdItem(7, "Country", true), FilterItem.GenreItem(1, "Drama", true), FilterItem.GenreItem(3, "Thriller", true)))
        assertEquals(listOf(2, now - 2, MediaType.SERIES, 3, 7L, listOf(1L, 3L)),
            listOf(vm.timeType, vm.selectedYear, vm.type, vm.quality, vm.selectedId, vm.genreIds))
    }
}
