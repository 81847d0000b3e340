/*
 * Names, categorizes and tags one text style; convert runs its transform on the input.
 */
package com.peltazo.socialtext

data class TextStyleDef(
    val name: String,
    val category: String,
    val tags: Set<String>,
    val compatibility: String = "Usually works",
    val transform: (String) -> String
) {
    fun convert(text: String): String = transform(text)
}
