package ag.sportradar.avvplayer.player.controls

interface AVVPlayerControlsObservable {
    val playerControlObservers: MutableList<AVVPlayerControlsObserver>

    fun attachPlayerControlsObserver(observer: AVVPlayerControlsObserver)
    fun detachPlayerControlsObserver(observer: AVVPlayerControlsObserver)
}
