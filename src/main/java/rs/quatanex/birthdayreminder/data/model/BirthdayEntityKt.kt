@file:JvmName("BirthdayEntityKt")

package rs.quatanex.birthdayreminder.data.model

import java.util.Date
import rs.quatanex.birthdayreminder.domain.model.Birthday

/**
 * A null stored date becomes the current time at mapping, so it changes on every read.
 */
fun BirthdayEntity.toBirthday(): Birthday =
    Birthday(
        id = id,
        name = name,
        birthdayDate = birthdayDate ?: Date(),
        note = note,
    )
