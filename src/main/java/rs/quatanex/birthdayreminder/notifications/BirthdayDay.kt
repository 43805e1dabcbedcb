/*
 * Marks whether a birthday falls today or tomorrow.
 */
package rs.quatanex.birthdayreminder.notifications

enum class BirthdayDay {
    TODAY,
    TOMORROW
}
