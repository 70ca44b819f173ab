package ag.sportradar.avvplayer.player.advertisement

/**
 * What happened to the ad [id] of [group].
 */
class AdState(val id: String, val group: AdGroup, val state: State) {

    enum class State {
        STARTED,
        FINISHED,
        ERROR
    }
}
