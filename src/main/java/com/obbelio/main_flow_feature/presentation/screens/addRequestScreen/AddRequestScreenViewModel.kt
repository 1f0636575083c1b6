/*
 * Holds the add-request form. Each field is a state flow that the screen changes through a setter,
 * and two derived flows turn the URL, method and title into the URL error flag and the enabled
 * state of the add button. createRequest reads the current values and saves them through the
 * repository, which checks the URL once. Loading stays on until that finishes, and only then is
 * the caller told, so it can leave the screen.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepository
import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AddRequestScreenViewModel(
    private val requestsRepository: RequestsRepository
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Null means no method is chosen. That keeps the add button disabled and makes createRequest
     * return without doing anything.
     */
    private val _selectedRequestMethod = MutableStateFlow<HttpMethod?>(null)
    val selectedRequestMethod: StateFlow<HttpMethod?> = _selectedRequestMethod

    private val _requestUrl = MutableStateFlow("")
    val requestUrl: StateFlow<String> = _requestUrl

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title

    private val _description = MutableStateFlow("")
    val description: StateFlow<String> = _description

    private val _notificationsEnabled = MutableStateFlow(false)
    val notificationsEnabled: StateFlow<Boolean> = _notificationsEnabled

    // An empty field is not reported as an error yet.
    val showRequestUrlValidationError: StateFlow<Boolean> =
        _requestUrl.map { it.isNotEmpty() && !it.isValidUrl() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The description may stay empty.
    val isCreationEnabled: StateFlow<Boolean> =
        combine(_selectedRequestMethod, _requestUrl, _title) { method, url, title ->
            method != null && url.isValidUrl() && title.isNotBlank()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Also receives null when the selected chip is tapped again, which clears the choice.
     */
    fun selectRequestMethod(method: HttpMethod?) {
        _selectedRequestMethod.value = method
    }

    fun setRequestUrl(url: String) {
        _requestUrl.value = url
    }

    fun setTitle(title: String) {
        _title.value = title
    }

    fun setDescription(description: String) {
        _description.value = description
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        _notificationsEnabled.value = enabled
    }

    fun createRequest(onCreated: () -> Unit) {
        // Only the method is checked again here; valid URL and title rely on the button being
        // enabled through isCreationEnabled. With no method, onCreated is never called.
        val method = _selectedRequestMethod.value ?: return
        viewModelScope.launch {
            _isLoading.value = true
            // Suspends until the repository has checked the URL and saved the request, so the
            // spinner covers the whole network round trip.
            requestsRepository.addRequest(
                title = _title.value,
                description = _description.value,
                httpRequestInfo = HttpRequestModel(_requestUrl.value, method),
                notificationsEnabled = _notificationsEnabled.value,
            )
            _isLoading.value = false
            // Called only after saving has finished, so the home screen reloads a list that
            // already holds the new request.
            onCreated()
        }
    }

    // OkHttp parses http and https URLs only, so anything else is invalid.
    private fun String.isValidUrl() = toHttpUrlOrNull() != null
}
