/*
 * Pairs a session identifier with the millisecond time it was saved and converts it to and from a
 * JSON object with the keys uuid and time. serialize and deserialize round-trip each other.
 * deserialize throws JSONException when the text is not JSON, a key is missing or time is not
 * numeric.
 */
package com.sydenex.android.azure.b2c.utils

import org.json.JSONException
import org.json.JSONObject

class SessionUUID(val uuid: String,val time: Long) {

    companion object {
        private const val UUID_TAG = "uuid"
        private const val TIME_TAG = "time"
        @Throws(JSONException::class)
        fun deserialize(objectString: String): SessionUUID {
            val jsonObject = JSONObject(objectString)
            return SessionUUID(
                jsonObject.getString(UUID_TAG),
                jsonObject.getLong(TIME_TAG)
            )
        }

        @Throws(JSONException::class)
        fun serialize(sessionUUID: SessionUUID): String {
            val jsonObject = JSONObject()
            jsonObject.put(UUID_TAG, sessionUUID.uuid)
            jsonObject.put(TIME_TAG, sessionUUID.time)
            return jsonObject.toString()
        }
    }



    /**
     * Output appears in the log lines written by UUID.getUUID.
     */
    override fun toString(): String {
        return "SessionUUID{" +
                "uuid='" + uuid + '\''.toString() +
                ", time=" + time +
                '}'.toString()
    }
}
