/*
 * Material theme that applies one font family, geologica, to the six text styles the screens use.
 * Material styles not listed keep their default values, and colours are left to the screens'
 * resources.
 */
package com.obbelio.pulse.ui.themes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obbelio.pulse.R

private val geologica = FontFamily(Font(R.font.geologica))

/**
 * For example, geologicaStyle(22, FontWeight.SemiBold) gives 22 sp semi-bold text in that family.
 */
private fun geologicaStyle(size: Int, weight: FontWeight) =
    TextStyle(fontFamily = geologica, fontWeight = weight, fontSize = size.sp)

/**
 * The screens take their colours from resources; the theme gives them the text styles they use.
 */
private val typography = Typography(
    displayLarge = geologicaStyle(32, FontWeight.Bold),
    titleLarge = geologicaStyle(22, FontWeight.SemiBold),
    titleMedium = geologicaStyle(18, FontWeight.SemiBold),
    titleSmall = geologicaStyle(14, FontWeight.Medium),
    labelMedium = geologicaStyle(14, FontWeight.Normal),
    labelSmall = geologicaStyle(12, FontWeight.Normal),
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(typography = typography, content = content)
}
