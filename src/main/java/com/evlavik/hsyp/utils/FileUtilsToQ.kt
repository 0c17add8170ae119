/*
 * Two static helpers for raw bytes: one drains an InputStream into a byte array, the other writes
 * a byte array to a file and reports success as a Boolean.
 */
package com.evlavik.hsyp.utils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileUtilsToQ {

    companion object{
        fun readBinaryStream(stream: InputStream, estimatedSize: Int): ByteArray {
            val baos = ByteArrayOutputStream()
            try {
                // estimatedSize only sets the chunk size, not a limit: 0 or less gives a 4096-byte
                // buffer, and a 10,000-byte stream read with a 4096-byte buffer takes at least
                // three reads.
                var size = if (estimatedSize <= 0) 1024 * 4 else estimatedSize
                val buf = ByteArray(size)
                var len = 0
                // read returns -1 at end of stream, ending the loop; each pass copies only the len
                // bytes just read.
                while (stream.read(buf).also { len = it } >= 0) {
                    baos.write(buf, 0, len)
                }
            } catch (e: IOException) {
                // An IOException propagates to the caller; partial bytes are not returned.
                e.printStackTrace()
                throw e
            } finally {
                try {
                    // The stream is closed on success and failure alike; a failed close is only
                    // printed.
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return baos.toByteArray()
        }

        /**
         * Writes cached data to [cachedFile], if possible.
         */
        fun writeFile(cachedFile: File, data: ByteArray): Boolean {
            return try {
                // Opening the file sits inside the outer try, so a failed open also returns false.
                val os =  BufferedOutputStream( FileOutputStream(cachedFile))
                try {
                    os.write(data)
                    os.flush()
                } finally {
                    // Closing in finally releases the file even when write throws.
                    os.close()
                }
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
