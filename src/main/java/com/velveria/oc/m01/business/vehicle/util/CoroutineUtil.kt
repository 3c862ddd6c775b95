/*
 * Starts integer-returning tasks as GlobalScope async coroutines and gathers their results in
 * argument order, either through a callback from an IO coroutine or by suspending the caller. The
 * tasks are not bound to any caller's lifecycle.
 */
package com.velveria.oc.m01.business.vehicle.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger

object CoroutineUtil {



    @JvmStatic
    fun launchJobs(vararg jobs: (scope: CoroutineScope) -> Int): List<Deferred<Int>> {

        val result = ArrayList<Deferred<Int>>(jobs.size)
        jobs.forEach {
            // With no dispatcher given, GlobalScope runs each task on Dispatchers.Default, and the
            // lambda receives that coroutine's own scope.
            val asyncResult = GlobalScope.async() {
                AppLogger.info("Task ",Thread.currentThread().name  )
                it.invoke(this)
            }
            result.add(asyncResult)
        }
        return result
    }

    @JvmStatic
    fun waitForJobs(jobs: List<Deferred<Int>>, onComplete: (List<Int>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = ArrayList<Int>(jobs.size)
            jobs.forEach {
                // Awaiting in list order keeps each result at its job's index; if a job throws,
                // await rethrows and onComplete is not reached.
                result.add(it.await())
            }
            onComplete(result)
        }
    }

    @JvmStatic
    suspend fun waitForJobs2(jobs: List<Deferred<Int>>) = withContext(Dispatchers.Default) {
        val result = ArrayList<Int>(jobs.size)
        jobs.forEach {
            result.add(it.await())
        }
       return@withContext result
    }
}
