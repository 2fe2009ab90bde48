/*
 * Sets up process-wide state when the app starts: onCreate publishes the instance, opens the Room
 * database and starts Koin with the view-model module, in that order. The player's data sources
 * come from createHttpFactory, which createDownloadManager can wrap in a cache such as the lazily
 * built downloadCache.
 */
package com.quarivio.castany

import android.app.Application
import app.browser.BrowserViewModel
import app.history.HistoryViewModel
import app.history.viewmodel.HistoryHostViewModel
import app.renroVio.dialogs.MainFragmentViewModel
import app.ui.bookmark.BookmarkViewModel
import app.ui.observers.CastViewModel
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.quarivio.castany.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import java.io.File

/**
 * The application: keeps itself as the app context, opens the database, starts Koin with the view
 * models and makes the local player's data-source factories.
 */
class CastAnyApplication : Application() {

    /**
     * get() resolves each constructor argument from the Koin graph when the view model is created.
     */
    private val viewModels = module {
        viewModel { CastViewModel(get()) }
        viewModel { MainFragmentViewModel() }
        viewModel { BrowserViewModel(get()) }
        viewModel { BookmarkViewModel(get()) }
        viewModel { HistoryViewModel(get()) }
        viewModel { HistoryHostViewModel() }
    }

    /**
     * Built on first access; NoOpCacheEvictor removes nothing, so the media folder under cacheDir
     * keeps growing.
     */
    val downloadCache: Cache by lazy { SimpleCache(File(cacheDir, "media"), NoOpCacheEvictor()) }

    /**
     * The package name is sent as the HTTP user agent.
     */
    fun createHttpFactory(): DataSource.Factory = DefaultHttpDataSourceFactory(packageName)

    fun createDownloadManager(upstream: DataSource.Factory, cache: Cache): DataSource.Factory = CacheDataSourceFactory(cache, upstream)

    override fun onCreate() {
        super.onCreate()
        // Set first so later startup code can read instance; because it is lateinit, reading it
        // before onCreate throws.
        instance = this
        AppDatabase.init(this)
        startKoin {
            androidContext(this@CastAnyApplication)
            modules(viewModels)
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: CastAnyApplication
    }
}
