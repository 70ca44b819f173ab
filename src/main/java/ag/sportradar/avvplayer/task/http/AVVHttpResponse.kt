package ag.sportradar.avvplayer.task.http

import ag.sportradar.avvplayer.task.parser.AVVParser

import io.reactivex.Observable

/**
 * Container for a response.
 * Provides utility functions to parse the content.
 *
 * @param status response status code.
 * @param body nullable response content.
 */

class AVVHttpResponse(val status: Int, val body: String?) {

    /**
     * Parses the [body] if not null, otherwise returns a null object.
     *
     * @param parser instance of a [AVVParser] to perform a parsing.
     * @param <OUT> the output of parsing.
     * @return a parsed object, nullable.
     */
    fun <OUT> parseBody(parser: AVVParser<OUT>): OUT? {
        // A null body returns null without calling the parser.
        return body?.let {
            parser.parse(it)
        }
    }

    /**
     * Same as the {@link AVVHttpResponse#parseBody} but emits in the observable.
     *
     * @param parser instance of a [AVVParser] to perform a parsing.
     * @param <OUT> the output of parsing.
     * @return a parsed object.
     */
    fun <OUT> parseBodyObs(parser: AVVParser<OUT>): Observable<OUT> {
        return Observable.create { emitter ->
            val parsedModel = parseBody(parser)
            if (!emitter.isDisposed) {
                if (parsedModel != null) {
                    emitter.onNext(parsedModel)
                    emitter.onComplete()
                } else {
                    // A null body and a null parse result both end here, since RxJava 2 does not
                    // allow null in onNext.
                    emitter.onError(Throwable(parser::class.java.simpleName + " returns null"))
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other is AVVHttpResponse)
                && status == other.status
                && body.equals(other.body, false)
    }

    override fun hashCode(): Int {
        var result: Int = status
        // Matches equals: a null body hashes as 0, so status 200 with a null body gives 6200.
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    /**
     * Only exactly 200 counts; 201 or 204 return false.
     */
    fun isStatusOk(): Boolean {
        return status == 200
    }

    override fun toString(): String {
        return "Response: code- ${status}, body- ${body} "
    }
}
