/*
 * Hosts the whole Compose UI: it draws edge to edge behind a transparent status bar, then renders
 * the main navigation graph inside the app theme.
 */
package com.obbelio.pulse

import android.graphics.Color
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import com.obbelio.navigation.presentation.MainNavGraph
import com.obbelio.pulse.ui.themes.AppTheme

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent scrims for both light and dark modes keep the status bar see-through in
        // either mode.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        setContent {
            AppTheme {
                MainNavGraph()
            }
        }
    }
}
