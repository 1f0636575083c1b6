package com.obbelio.pulse

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule

@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitUntilShown(text: String) =
    waitUntilAtLeastOneExists(hasText(text, substring = true), 10_000)
