package saldo.auth.sync.requests

/**
 * Interface definition for request
 */
@Deprecated(message = "Use SaldoCommon")
interface Request<T> {
    /**
     * Operator form lets a request be run as request().
     */
    suspend operator fun invoke(): T
}
