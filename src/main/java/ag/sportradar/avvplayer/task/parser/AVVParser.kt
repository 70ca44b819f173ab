package ag.sportradar.avvplayer.task.parser

/**
 * Turns a response body into a model.
 */
interface AVVParser<OUT> {
    fun parse(input: String): OUT
}
