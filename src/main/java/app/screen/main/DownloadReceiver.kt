/*
 * Installs the app update once its download finishes. When a download-completion broadcast carries
 * the id stored in preferences as the update download, the receiver queries DownloadManager for
 * that download's local URI. It checks that the file can be opened and exists on disk, then
 * launches the package installer through a FileProvider URI. The early returns after the query
 * close the cursor before leaving.
 */
package app.screen.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException

class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        var uri: Uri?
        val preference = PreferencesManagerImpl(
            context,
            moshi = KoinJavaComponent.get(Moshi::class.java)
        )
        intent?.run {
            // A missing extra yields -1, which passes the next check only if the stored id is also
            // -1.
            val referenceId: Long = getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val downloadManager: DownloadManager =
                ContextCompat.getSystemService(context, DownloadManager::class.java) ?: return
            // Completions of any other download are ignored.
            if (preference.updateDownloadId == referenceId) {
                val query: DownloadManager.Query =
                    DownloadManager.Query()
                        .setFilterById(referenceId)

                downloadManager.query(query)?.apply {
                    // Filtering by id gives at most one row; with none, the cursor is only closed.
                    if (moveToFirst()) {
                        val localUri: String = getString(getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            ?: return close()

                        uri = Uri.parse(localUri) ?: return close()

                        // Opening a descriptor checks that the URI is readable;
                        // FileNotFoundException turns into null and ends processing.
                        val descriptor = try {
                            context.contentResolver.openFileDescriptor(uri!!, "r")
                        } catch (e: FileNotFoundException) {
                            null
                        }
                        val name: FileDescriptor? =
                            descriptor?.fileDescriptor
                        if (name == null) return close()

                        Log.i("name =", name.toString())
                        // The descriptor is needed only for that check, so it is closed at once.
                        descriptor?.close()

                        // The URI path is used as a filesystem path; a null path closes the cursor
                        // and returns.
                        uri?.path?.let {
                            val file = File(it)
                            if (file.exists()) {
                                // The authority is the package name plus ".file_provider" and must
                                // match the app's declared FileProvider.
                                val apkUri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".file_provider",
                                    file
                                )
                                val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                                install.setDataAndType(
                                    apkUri,
                                    downloadManager.getMimeTypeForDownloadedFile(referenceId)
                                )
                                // NEW_TASK is required to start an activity from a receiver
                                // context, and the read grant lets the installer open the content
                                // URI.
                                install.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                context.startActivity(install)
                            }
                        } ?: return close()
                    }
                    close()
                }
            }
        }
    }
}
