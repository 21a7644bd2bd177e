/*
 * Runs the genre use case while the server is up and expects five genres. It runs the use case
 * again after stopping the server and expects a failed Result. That exception's message must equal
 * the first part of what ErrorRepository reports as the latest error.
 */
package com.talbetix.m.data

import errors.ErrorRepository
import hd.GetGenreUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Env

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @Test
    fun serverDownGivesAFailedResultAndRecordsTheError() = runBlocking {
        Env.start()
        assertEquals(5, GetGenreUseCase(Env.context())(true).getOrThrow().size)
        Env.stop()
        val result = GetGenreUseCase(Env.context())(true)
        assertTrue(result.isFailure)
        assertEquals(result.exceptionOrNull()!!.message, ErrorRepository(Env.context()).getError().first)
    }
}
