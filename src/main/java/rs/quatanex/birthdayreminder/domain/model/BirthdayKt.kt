@file:JvmName("BirthdayKt")

package rs.quatanex.birthdayreminder.domain.model

import rs.quatanex.birthdayreminder.data.model.BirthdayEntity

/**
 * Positional mapping: argument order must match the BirthdayEntity constructor parameters.
 */
fun Birthday.toBirthdayEntity(): BirthdayEntity =
    BirthdayEntity(id, name, birthdayDate, note)
