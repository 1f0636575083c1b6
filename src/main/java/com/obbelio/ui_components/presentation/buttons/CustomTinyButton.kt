/*
 * Compact pill-shaped button built from a clickable row rather than a Material Button, holding an
 * icon followed by a label.
 */
package com.obbelio.ui_components.presentation.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.obbelio.ui_components.R

/**
 * A small pill with an icon before its text.
 */
@Composable
fun CustomTinyButton(
    text: String,
    onClick: () -> Unit,
    icon: Painter,
) {
    // Modifier order matters: clip comes before background and clickable, so both the tint and the
    // ripple are rounded, and padding comes after clickable, so the padded area is tappable too.
    // Role.Button lets accessibility services and tests treat the row as a button.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.ternary_background))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.content)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            color = colorResource(R.color.content),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
