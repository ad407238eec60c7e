package com.lanrolor.fantasyhouse.model.webBook

/** A quality level of a source's site: its [score] orders the levels, [name] is shown. */
data class Level(val score: Int, val name: String)
