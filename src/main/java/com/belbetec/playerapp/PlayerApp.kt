/*
 * Starts the app process in a fixed order: it initializes Firebase and analytics, starts Koin with
 * every feature module, restores the saved session, and then suppresses Firebase in-app messages
 * whenever that session is not valid. The order matters because both SessionManager lookups need
 * Koin to be running already, and validity has to be read after restoreSession has run. The
 * companion holds a crash routine that puts the stack trace into a plain-text share intent. It
 * then passes the throwable on to oldHandler, or exits if there is none.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.playerapp

import android.app.Application
import android.content.Intent
import app.appModule

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase
import com.belbetec.auth.moduleAuth
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.session.isValid
import com.belbetec.common.moduleCommon
import com.belbetec.game.bingo.moduleBingo
import com.belbetec.game.dice_roll.moduleDiceRoll
import com.belbetec.game.dominos.moduleDominoes
import com.belbetec.game.grandou.moduleGrandou
import com.belbetec.game.hilo.moduleHilo
import com.belbetec.game.keno2.moduleKeno2
import com.belbetec.game.lottery.moduleLottery
import com.belbetec.game.marriageplus.moduleMarriagePlus
import com.belbetec.game.mines.mines_social.moduleMinesSocial
import com.belbetec.game.poker.modulePoker
import com.belbetec.game.roulette.moduleRoulette
import com.belbetec.game.slots.moduleSlots
import com.belbetec.game.soccer.moduleSports
import com.belbetec.game.tirajmix.moduleTirajMix
import com.belbetec.game.woulib.moduleCrash
import com.belbetec.papersale.base.modulePaperSale
import com.belbetec.playerapp.base.moduleBase
import com.belbetec.screen.moduleScreen

import java.io.PrintWriter
import java.io.StringWriter

import kotlin.system.exitProcess

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class PlayerApp: Application() {

    /**
     * Handler that crashes are forwarded to once the stack trace has been offered for sharing;
     * when it is null, the process exits with status 1 instead.
     */
    private var oldHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        // Shares the crash stack trace as plain text, then hands the crash on to the previous handler
        private fun PlayerApp.handleUncaughtException(thread: Thread, e: Throwable) {
            // The outer try/finally makes sure the crash is still forwarded, or the process still
            // exits, even when building or sending the text fails.
            try {
                try {
                    val output = StringWriter()
                    // Writing into a StringWriter captures the full trace text, including any
                    // causes, as one string.
                    e.printStackTrace(PrintWriter(output))

                    val mailIntent = Intent(Intent.ACTION_SEND).apply {
                        // Required because the activity is started from an Application context
                        // rather than an Activity; without this flag Android refuses to start it.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(Intent.EXTRA_TEXT, output.toString())
                        type = "text/plain"
                    }
                    startActivity(mailIntent)
                } catch (e: Exception) {
                    // A failure to share, for example when no app handles ACTION_SEND, is only
                    // logged so that the finally block still runs.
                    e.printStackTrace()
                }
            } finally {
                val handler = oldHandler
                if (handler != null) {
                    handler.uncaughtException(thread, e)
                } else {
                    exitProcess(1)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Firebase is initialized explicitly before the analytics getter on the next line, which
        // needs the default FirebaseApp to exist.
        FirebaseApp.initializeApp(this)
        // The property is read only for its side effect of creating the analytics instance; the
        // result is discarded.
        Firebase.analytics

        startKoin {
            // Level.NONE turns off Koin's own log output.
            androidLogger(Level.NONE)
            androidContext(this@PlayerApp)
            // A type can be resolved only if its module is listed here; a missing module shows up
            // only when that type is first requested, not at startup.
            modules(
                moduleCommon,
                moduleAuth,
                moduleBase,
                moduleTirajMix,
                moduleMarriagePlus,
                modulePaperSale,
                modulePlayerApp,
                moduleKeno2,
                moduleRoulette,
                moduleSports,
                moduleCrash,
                moduleSlots,
                moduleHilo,
                moduleMinesSocial,
                modulePoker,
                moduleBingo,
                moduleScreen,
                moduleLottery,
                moduleDominoes,
                moduleDiceRoll,
                moduleGrandou,
                appModule
            )
        }

        // Resolves SessionManager from the root scope and restores any saved session before
        // anything reads it.
        getKoin().scopeRegistry.rootScope.get<SessionManager>().apply {
            restoreSession()
        }
        // Suppression is the inverse of validity: a valid restored session lets in-app messages
        // show, and an invalid one hides them.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(!getKoinScope().get<SessionManager>().session.isValid())

    }
}
