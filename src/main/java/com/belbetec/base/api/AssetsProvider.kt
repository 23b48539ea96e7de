/*
 * Reads a named file from the app's assets and returns its contents decoded as UTF-8 text, or null
 * when opening or reading fails.
 */
package com.belbetec.base.api

import android.content.Context

import java.io.IOException
import java.nio.charset.Charset

/**
 * Провайдер для работы с ассетами проекта
 */
class AssetsProvider(private val context: Context) {

    /**
     * Получить файл из ассетов в виде строки
     */
    fun getFileFromAssetsAsString(fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            buffer.toString(charset = Charset.forName("UTF-8"))
        } catch (exception: IOException) {
            exception.printStackTrace()
            // Any IOException, such as a missing asset, is logged and turned into null rather than
            // thrown.
            null
        }
    }
}
