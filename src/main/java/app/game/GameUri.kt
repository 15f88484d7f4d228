package app.game

const val GAME_URI_PREFIX = "game://"

fun String.isGameUri() : Boolean {
    return startsWith(GAME_URI_PREFIX)
}
