package rs.quatanex.birthdayreminder.domain.model

import java.util.Date

/**
 * A new birthday has id 0; toBirthdayEntity passes the id unchanged.
 */
data class Birthday(
    val id: Int = 0,
    val name: String,
    val birthdayDate: Date,
    val note: String?
)
