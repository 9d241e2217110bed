package com.velrobex.a2048.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.velrobex.a2048.game.Game

/**
 * The 2048 mini-game's screen, with what its callbacks (AdsCallbackAdapter.updateBackground and
 * updateMenuItemVisibility) use: the background, the menu item hidden once the game is over, and
 * an action kept to run when they next refresh the screen.
 */
class Play2048Activity : ComponentActivity() {
    lateinit var backgroundView: View
    @JvmField var menuItem: MenuItem? = null
    @JvmField val game = Game()

    /**
     * Only one action is kept. Posting again replaces the earlier one, which then never runs.
     */
    private var pendingAction: Runnable? = null
    @JvmField var hasPendingAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backgroundView = FrameLayout(this)
        setContentView(backgroundView)
    }

    /** Keeps [action] to run at the next refresh of the screen. */
    fun postPendingAction(action: Runnable) {
        pendingAction = action
        hasPendingAction = true
    }

    fun runPendingAction() {
        val action = pendingAction
        // Cleared before running, so an action that posts a new one keeps it for the next refresh
        // instead of having it wiped.
        pendingAction = null
        hasPendingAction = false
        action?.run()
    }
}
