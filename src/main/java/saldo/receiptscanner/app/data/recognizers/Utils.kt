/*
 * Two fixed lists of merchant names. The first holds lowercase store names, including two
 * apostrophe forms of one name. The second holds misspelled, mixed-case and truncated variants of
 * those names.
 */
package saldo.receiptscanner.app.data.recognizers

val VALID_MERCHANTS = listOf("walmart", "home depot", "lowes", "costco", "target", "welcome to shell",
    "pilot", "speedway", "circle k", "mcdonald’s", "mcdonald's", "mcdonald's", "walgreens")
val VALID_MERCHANTS_BAD_RECOGNITIONS = listOf("WAL MART", "Walnart", "How doers", "More Saving.", "More sa*", "LoWES",
    "LaWES", "LowES", "LoWE'S", "LowE'S", "CosTCO", "COSTCCO", "COSTGO", "CO", "CosTc", "COS", "CosT", "SOSTCO",
    "OTARGET", "OTARGETI", "ORC", "Shel", "She'll", "She'l", "Shellpower", "Walareena", "Walgreena"
    )
