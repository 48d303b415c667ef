/*
 * Plain notification value; only the title can change after construction, other fields default to
 * empty.
 */
package com.sydenex.android.cep.myCoke.model

data class Notification(var title: String,
                        val message: String,
                        val imgUrl: String = "",
                        val id: String = "",
                        val data: Map<String, String> = emptyMap())
