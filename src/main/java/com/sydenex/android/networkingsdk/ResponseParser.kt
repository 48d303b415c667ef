package com.sydenex.android.networkingsdk

import java.io.InputStream

/**
 * Parse response from an [InputStream] and populate it into required model.
 * <p>
 * This API should be extended by android clients to extend response parsing capabilities
 */
interface ResponseParser {

    /**
     * Parse response from an [InputStream].
     *
     * @param stream [InputStream] for the response input stream.
     * @param size   the bytes total
     */
    fun parse(stream: InputStream, size: Long)
}
