package rs.quatanex.birthdayreminder

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import rs.quatanex.birthdayreminder.data.PreferenceCache
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase
import rs.quatanex.birthdayreminder.data.repository.MainRepositoryImpl
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.ui.MainActivity

/**
 * Starts MainActivity as the launcher does, on this test's database, lets the splash ask for the
 * notification permission (where Android asks), answers it as a user would, and waits until the
 * splash has moved on.
 */
fun ComposeTestRule.startApp(grantNotifications: Boolean = true): ActivityScenario<MainActivity> {
    database()
    return ActivityScenario.launch(MainActivity::class.java).also { passSplash(it, grantNotifications) }
}

fun ComposeTestRule.passSplash(scenario: ActivityScenario<MainActivity>, grantNotifications: Boolean = true) {
    mainClock.advanceTimeBy(2_500)
    waitForIdle()
    scenario.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission ?: return@onActivity
        val permissions = request.requestedPermissions
        if (grantNotifications) shadowOf(activity.application).grantPermissions(*permissions)
        val result =
            if (grantNotifications) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    }
    mainClock.advanceTimeBy(1_500)
    waitForIdle()
}

/** Every text that the screen shows, in layout order. */
fun ComposeTestRule.visibleTexts(): List<String> {
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap(::texts)
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap(::texts)
}

/** What the activity's window shows, drawn as Robolectric's native graphics draw it. */
fun ActivityScenario<MainActivity>.screenshot(): Bitmap {
    lateinit var bitmap: Bitmap
    onActivity { activity ->
        val view = activity.window.decorView
        bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
    }
    return bitmap
}

/**
 * The app's own database for this test's application. BirthdayDatabase keeps its instance in a
 * static field, which outlives the application of an earlier test in the same Robolectric sandbox.
 */
fun database(): BirthdayDatabase {
    BirthdayDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    return BirthdayDatabase.getDatabase(ApplicationProvider.getApplicationContext())
}

/** Birthdays stored through the app's own database, and the app started past its intro. */
fun storeBirthdays(vararg birthdays: Birthday) {
    val app = ApplicationProvider.getApplicationContext<App>()
    PreferenceCache(app).firstRun = false
    val repository = MainRepositoryImpl(database().birthdayDao())
    runBlocking { birthdays.forEach { repository.insertOrUpdateBirthday(it) } }
}

fun date(year: Int, month: Int, day: Int) =
    Calendar.getInstance().apply { clear(); set(year, month, day) }.time

/**
 * Lets the view models' loads on Dispatchers.IO land before a test ends. A state write that comes
 * after the test's last wait schedules Compose's snapshot apply on the main looper; Robolectric
 * clears that looper between tests, and the dropped apply leaves every later test never idle.
 */
fun ComposeTestRule.settle() {
    Thread.sleep(500)
    waitForIdle()
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
