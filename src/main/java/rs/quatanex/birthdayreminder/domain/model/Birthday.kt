/*
 * The domain birthday record, plus a mapper to the persistence entity.
 */
package rs.quatanex.birthdayreminder.domain.model

import java.util.Date
import rs.quatanex.birthdayreminder.data.model.BirthdayEntity

data class Birthday(
    val id: Int = 0,
    val name: String,
    val birthdayDate: Date,
    val note: String?
)

/**
 * Arguments are positional, so their order must match BirthdayEntity's constructor.
 */
fun Birthday.toBirthdayEntity(): BirthdayEntity =
    BirthdayEntity(id, name, birthdayDate, note)
