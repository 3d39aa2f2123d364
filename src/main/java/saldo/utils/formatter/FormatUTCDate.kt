package saldo.utils.formatter

/**
 * Date formatter for UTC dates, provided to the app's graph. No caller reads a member of it yet.
 */
class FormatUTCDate
