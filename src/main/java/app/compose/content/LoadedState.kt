/*
 * Holds a leaderboard that has finished loading; equality and hash code depend on the board alone,
 * so two instances with equal boards count as the same state, and they print as Loaded(board=...).
 */
package app.compose.content

import com.fentazo.sadecekurye.core.domain.model.Leaderboard
import app.state.StateCollector

class LoadedState(val board: Leaderboard) : StateCollector<Leaderboard>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedState) return false
        if (board != other.board) return false
        return true
    }

    override fun hashCode(): Int {
        return board.hashCode()
    }

    override fun toString(): String {
        return "Loaded(board=$board)"
    }
}
