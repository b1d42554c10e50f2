package app.ui

import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.LocalAppColors

/** The colours in scope: those the enclosing theme provides, the light palette above any theme. */
@Composable
fun currentAppColors(): AppColors = LocalAppColors.current
