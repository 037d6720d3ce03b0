/*
 * Base view model that runs remote requests in coroutines and publishes their progress to LiveData
 * as RemoteData. fullRemoteByScope posts a loading state, runs the request on Dispatchers.IO, maps
 * the outcome to a success or failure state and posts it. The shorter overloads and the
 * scope-first form all delegate to the full one. Jobs can be stored by key in map for later
 * cancellation, and get reads restored values from the optional SavedStateHandle.
 */
package com.valmelio.driver.base.gs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class JBaseViewModel(var savedStateHandle: SavedStateHandle? = null) :
    ViewModel() {
    val map = mutableMapOf<String, Job>()
    fun addJob(key: String, job: Job) = map.put(key, job)
    /**
     * Returns the saved value for key when a handle exists and holds a non-null value there;
     * otherwise returns default.
     */
    fun <T> get(
        key: String,
        default: T
    ): T {
        var defaultValue = default
        if (savedStateHandle != null) {
            val value = savedStateHandle!!.get<T>(key)
            if (value != null) defaultValue = value
        }
        return defaultValue
    }

    /**
     * With no keys, every stored job is cancelled; unknown keys are ignored, and cancelled jobs
     * stay in the map.
     */
    fun cancelJos(vararg keys: String) {
        if (keys.isEmpty()) map.forEach {
            it.value.cancel()
        }
        else keys.forEach { s ->
            map[s]?.cancel()
        }
    }


    protected fun <T> CoroutineScope.fullRemoteByScope(
        liveData: MutableLiveData<RemoteData<T>>,
        successMap: ((T) -> (RemoteData<T>?))? = null,
        failMap: ((Throwable) -> (RemoteData<T>))? = null,
        block: suspend CoroutineScope.() -> T
    ) =
        launch {
            liveData.value = obtainLoading()
            val result = withContext(Dispatchers.IO) {
                try {
                    successMap?.let { success ->
                        val data = block()
                        // If successMap returns null, the plain success state is used instead.
                        success(data) ?: obtainSccessData(data)
                    } ?: obtainSccessData(block())
                } catch (e: Exception) {
                    failMap?.let {
                        failMap(e) ?: obtainFailData(e)
                    } ?: obtainFailData(e)
                }
            }
            liveData.value = result
        }

    protected fun <T> CoroutineScope.fullRemoteByScope(
        liveData: MutableLiveData<RemoteData<T>>,
        successMap: ((T) -> (RemoteData<T>?))?,
        block: suspend CoroutineScope.() -> T
    ): Job =
        fullRemoteByScope(liveData, successMap, null, block)

    protected fun <T> CoroutineScope.fullRemoteByScope(
        liveData: MutableLiveData<RemoteData<T>>,
        block: suspend CoroutineScope.() -> T
    ): Job =
        fullRemoteByScope(liveData, null, null, block)

    /** The form the view models call: the scope first, the request as block, response or supplier. */
    protected fun <T> fullRemoteByScope(
        scope: CoroutineScope,
        liveData: MutableLiveData<RemoteData<T>>,
        response: (suspend CoroutineScope.() -> T)? = null,
        supplier: (suspend CoroutineScope.() -> T)? = null,
        onError: ((Throwable) -> RemoteData<T>)? = null,
        block: (suspend CoroutineScope.() -> T)? = null
    ): Job = scope.fullRemoteByScope(liveData, null, onError, (block ?: response ?: supplier)!!)


}
