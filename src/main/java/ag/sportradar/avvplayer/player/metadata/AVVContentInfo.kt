/*
 * Holds descriptive match or event metadata as fifteen mutable string fields. The constructor is
 * private, so instances come from the nested Builder. The Builder starts every field as an empty
 * string, and each setter overwrites one field and returns the same Builder for chaining. build
 * copies the current values into a new instance. The class implements AVVConfigItem, typed with
 * itself.
 */
package ag.sportradar.avvplayer.player.metadata

import ag.sportradar.avvplayer.config.AVVConfigItem

class AVVContentInfo private constructor(var sports: String,
                                         var organization: String,
                                         var league: String,
                                         var competition: String,
                                         var season: String,
                                         var pool: String,
                                         var round: String,
                                         var court: String,
                                         var gender: String,
                                         var stage: String,
                                         var division: String,
                                         var mediaType: String,
                                         var commentator: String,
                                         var teamA: String,
                                         var teamB: String) : AVVConfigItem<AVVContentInfo> {

    /**
     * Can be reused. Each build call makes a separate instance from whatever values are set at
     * that moment, and unset fields stay empty.
     */
    class Builder {

        //match/event meta data
        private var sports: String = ""
        /**
         * The builder spells this organisation, and build passes it into the constructor's
         * organization parameter.
         */
        private var organisation: String = ""
        private var league: String = ""
        private var competition: String = ""
        private var season: String = ""
        private var pool: String = ""
        private var round: String = ""
        private var court: String = ""
        private var gender: String = ""
        private var stage: String = ""
        private var division: String = ""
        private var mediaType: String = ""
        private var commentator: String = ""
        private var teamA: String = ""
        private var teamB: String = ""

        fun sports(value: String): Builder = apply { sports = value }
        fun organisation(value: String): Builder = apply { organisation = value }
        fun league(value: String): Builder = apply { league = value }
        fun competition(value: String): Builder = apply { competition = value }
        fun season(value: String): Builder = apply { season = value }
        fun pool(value: String): Builder = apply { pool = value }
        fun round(value: String): Builder = apply { round = value }
        fun court(value: String): Builder = apply { court = value }
        fun gender(value: String): Builder = apply { gender = value }
        fun stage(value: String): Builder = apply { stage = value }
        fun division(value: String): Builder = apply { division = value }
        fun mediaType(value: String): Builder = apply { mediaType = value }
        fun commentator(value: String): Builder = apply { commentator = value }
        /**
         * The teamB setter is declared before teamA, but the order of setter calls has no effect.
         * build always passes teamA before teamB.
         */
        fun teamB(value: String): Builder = apply { teamB = value }
        fun teamA(value: String): Builder = apply { teamA = value }

        /**
         * The arguments are positional and all are String, so they must follow the constructor's
         * parameter order exactly. A swapped pair would still compile and silently put values into
         * the wrong fields.
         */
        fun build(): AVVContentInfo = AVVContentInfo(sports, organisation, league, competition, season, pool, round, court, gender, stage, division, mediaType, commentator, teamA, teamB)
    }
}
