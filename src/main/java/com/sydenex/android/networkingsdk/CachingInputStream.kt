/*
 * Wraps a stream and copies each byte returned by read() into memory. Bulk reads land there too,
 * because InputStream's default read(ByteArray, Int, Int) calls read().
 */
package com.sydenex.android.networkingsdk

import java.io.ByteArrayOutputStream
import java.io.InputStream

class CachingInputStream(inputStream: InputStream) : InputStream() {

    private var pInputStream:InputStream = inputStream
    private val baos = ByteArrayOutputStream()

    override fun available(): Int {
        return pInputStream.available()
    }

    override fun close() {
        pInputStream.close()
    }

    override fun read(): Int {
        var ch  = pInputStream.read()
        if(ch != EOF){
            baos.write(ch)
        }
        return ch
    }

    /**
     * Returns a copy of every byte read so far.
     */
    fun getCache():ByteArray{
        return baos.toByteArray()
    }

    companion object{
        private const val EOF = -1
    }
}
