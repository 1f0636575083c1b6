/*
 * Row of chips, one for each entry of httpMethods in list order, which scrolls sideways when the
 * chips don't fit. It keeps no state of its own: every tap is reported through selectMethod, and
 * the caller holds the choice and passes it back in as selectedMethod.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views.requestMethodSelector

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.httpMethods

/**
 * A chip per method. Tapping the selected chip clears the choice.
 */
@Composable
fun RequestMethodSelectorView(
    selectedMethod: HttpMethod?,
    selectMethod: (HttpMethod?) -> Unit
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        httpMethods.forEach { method ->
            val selected = method == selectedMethod
            // Tapping an unselected chip passes its method and replaces any earlier choice;
            // tapping the selected chip passes null. For example, with GET selected, tapping GET
            // gives null and tapping POST gives POST.
            RequestMethodSelectorItem(
                requestMethod = method,
                selected = selected,
                onClick = { selectMethod(if (selected) null else method) }
            )
        }
    }
}
