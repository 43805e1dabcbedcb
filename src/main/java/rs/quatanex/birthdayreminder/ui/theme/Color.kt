/*
 * Fixed colors for the theme and components, each written as 0xAARRGGBB with full alpha.
 */
package rs.quatanex.birthdayreminder.ui.theme

import androidx.compose.ui.graphics.Color

val primary = Color(0xFFEF5350)
val primary500 = Color(0xFFE53935)
val customDarkGrey = Color(0xFF2C2C2C)
val textColorDark = Color(0xFFF5F5F5)
val textColorLight = Color(0xFF212121)
val darkBackground = Color(0xFF121212)
val lightBackground = Color(0xFFFAFAFA)
val birthdayItemColorDark = Color(0xFF2E2E2E)
val birthdayItemColorLight = Color(0xFFEEEEEE)
val neutral0 = Color(0xFFFFFFFF)
val neutral5 = Color(0xFF1E1E1E)
val lightGray = Color(0xFFE0E0E0)
/**
 * A darker shade than the lowercase red below, which IconTextButton fills its buttons with.
 */
val Red = Color(0xFFD32F2F)
val LightRed = Color(0xFFE57373)
// Red and red would share one JVM getter name.
@get:JvmName("getRedAccent")
val red = Color(0xFFE53935)
val Shadow5 = Color(0xFF9E9E9E)
