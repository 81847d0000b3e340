/*
 * Look-alike alphabet: glyph lists indexed by Latin letter or digit position.
 */
package com.peltazo.socialtext

data class GlyphSet(
    val upper: List<String>,
    val lower: List<String>,
    val digits: List<String> = emptyList()
)
