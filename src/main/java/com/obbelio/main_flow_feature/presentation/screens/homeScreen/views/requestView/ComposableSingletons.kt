/*
 * Holds a composable lambda that draws the trash drawable in the gray color with no content
 * description, so accessibility services treat it as decorative.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.requestView

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.obbelio.main_flow_feature.R

/**
 * As an object, every user reads the same lambda instance.
 */
internal object ComposableSingletons {
  // Gray trash icon shown by the request view
  internal val trashIcon: @Composable () -> Unit = {
      Icon(painter = painterResource(id = R.drawable.trash), contentDescription = null, tint = colorResource(id = R.color.gray))
  }
}
