package com.velrobex.a2048.game

/** A 2048 game: its board of tiles. */
class Game(size: Int = 4) {
    @JvmField val board = Board(size)
}

/** The square grid of tiles; 0 is an empty cell, any other value a tile. */
class Board(val size: Int) {
    /**
     * Every cell starts at 0, so a new board is never finished.
     */
    val cells = Array(size) { IntArray(size) }

    /** No move is left: every cell holds a tile and no two neighbouring tiles are equal. */
    fun isFinished(): Boolean {
        // Checking only the right and lower neighbours covers every adjacent pair once.
        for (row in 0 until size) for (column in 0 until size) {
            val tile = cells[row][column]
            if (tile == 0) return false
            if (column + 1 < size && cells[row][column + 1] == tile) return false
            if (row + 1 < size && cells[row + 1][column] == tile) return false
        }
        return true
    }
}
