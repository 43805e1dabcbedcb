package rs.quatanex.birthdayreminder

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import rs.quatanex.birthdayreminder.ui.MainActivity

/**
 * The start command (README): starts the app under Robolectric as Android does, answers the
 * notification permission as a user would, and writes what the screen shows, the splash and then
 * the screen it moves on to, as text and PNG into target/start/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        write(scenario, "1-splash")
        rule.passSplash(scenario)
        write(scenario, "2-next")
    }

    private fun write(scenario: ActivityScenario<MainActivity>, name: String) {
        val texts = rule.visibleTexts()
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        File(out, "$name.png").outputStream().use {
            scenario.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("$name: $texts")
    }
}
