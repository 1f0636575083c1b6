/*
 * State holder for the home screen. It keeps the list shown, the first-load and pull-to-refresh
 * flags, and the positions of requests waiting on a confirmation dialog. Deletions and turning
 * notifications off go through a pending-index step before they reach storage. A notification
 * change updates the list in memory first and saves afterwards, while a deletion saves first and
 * then reads the list back.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepository
import com.obbelio.main_flow_feature.utils.loading.LoadingState
import com.obbelio.main_flow_feature.utils.requests.RequestModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Requests are addressed by their position in [requests], as the list's rows call back.
 */
class HomeScreenViewModel(
    private val requestsRepository: RequestsRepository
) : ViewModel() {

    private val _requests = MutableStateFlow<List<RequestModel>>(emptyList())
    val requests: StateFlow<List<RequestModel>> = _requests

    // Stays LOADED after the first load, so later reloads keep the list on screen.
    private val _loadingState = MutableStateFlow(LoadingState.LOADING)
    val loadingState: StateFlow<LoadingState> = _loadingState

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    // The index of the request whose deletion waits for confirmation.
    private val _requestToDelete = MutableStateFlow<Int?>(null)
    val requestToDelete: StateFlow<Int?> = _requestToDelete

    // The index of the request whose notifications wait to be turned off.
    private val _requestToDisableNotifications = MutableStateFlow<Int?>(null)
    val requestToDisableNotifications: StateFlow<Int?> = _requestToDisableNotifications

    /**
     * Runs on every resume of the screen. Each call replaces the whole list, and the first call to
     * finish ends the loading state.
     */
    fun loadRequests() {
        viewModelScope.launch {
            _requests.value = requestsRepository.getAllRequests()
            _loadingState.value = LoadingState.LOADED
        }
    }

    /**
     * The list is replaced by the statuses refreshRequests returns, without a separate read;
     * isRefreshing drives the pull indicator.
     */
    fun refreshRequests() {
        viewModelScope.launch {
            _isRefreshing.value = true
            _requests.value = requestsRepository.refreshRequests()
            _isRefreshing.value = false
        }
    }

    /**
     * Only records the position, which opens the delete dialog; nothing is removed until
     * confirmDeleteRequest.
     */
    fun deleteRequest(index: Int) {
        _requestToDelete.value = index
    }

    fun confirmDeleteRequest() {
        // The index is cleared before the coroutine starts, so the dialog closes at once and a
        // second confirm tap returns here without doing anything.
        val index = _requestToDelete.value ?: return
        _requestToDelete.value = null
        viewModelScope.launch {
            // The position becomes a stored id at this moment: for example, index 1 of [A, B, C]
            // deletes B by B's id.
            requestsRepository.deleteRequest(_requests.value[index].id)
            // The list is read back from storage rather than edited in place, so it shows exactly
            // what remains saved.
            _requests.value = requestsRepository.getAllRequests()
        }
    }

    fun dismissDeleteRequest() {
        _requestToDelete.value = null
    }

    /**
     * Turns notifications on at once; turning them off waits for confirmation.
     */
    fun toggleRequestNotifications(index: Int) {
        if (_requests.value[index].notificationsEnabled) {
            _requestToDisableNotifications.value = index
        } else {
            setNotificationsEnabled(index, true)
        }
    }

    fun confirmDisableNotifications() {
        val index = _requestToDisableNotifications.value ?: return
        _requestToDisableNotifications.value = null
        setNotificationsEnabled(index, false)
    }

    fun dismissDisableNotifications() {
        _requestToDisableNotifications.value = null
    }

    // The bell shows the choice at once; saving it follows.
    private fun setNotificationsEnabled(index: Int, enabled: Boolean) {
        // copy keeps every other field, so only the flag changes: for example, index 0 with
        // notifications off becomes the same request with them on.
        val request = _requests.value[index].copy(notificationsEnabled = enabled)
        // A new list is assigned because a StateFlow emits only when the new value is not equal to
        // the current one; changing the old list in place would not reach the screen.
        _requests.value = _requests.value.toMutableList().also { it[index] = request }
        viewModelScope.launch { requestsRepository.updateRequest(request) }
    }
}
