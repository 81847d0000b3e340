/*
 * Builds a single Compose screen that turns typed text into decorated Unicode variants that can be
 * copied. Each style is a TextStyleDef. Its transform either maps Latin letters and digits through
 * a GlyphSet by index with styled, or rewrites characters with smallCaps, fullWidth, underline,
 * strike or spaced, and many styles wrap the result in emoji. PeltazoSocialTextApp keeps the
 * input, output, search, category, favorites and copied flags in remembered state, filters the
 * style list again on every recomposition, and passes the state holders to the row composables.
 * emojiGroups lists emoji under named sections, kept in insertion order.
 */
package com.peltazo.socialtext

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the window draws behind the system bars; the Scaffold's
        // safeDrawing insets then keep the content clear of them.
        enableEdgeToEdge()
        setContent {
            PeltazoSocialTextApp()
        }
    }
}

private val latinUpper = ('A'..'Z').toList()
private val latinLower = ('a'..'z').toList()
private val latinDigits = ('0'..'9').toList()

// Unicode look-alike alphabets; each entry replaces one Latin letter or digit in order.
private val bold = GlyphSet(
    glyphs("\ud835\udc00 \ud835\udc01 \ud835\udc02 \ud835\udc03 \ud835\udc04 \ud835\udc05 \ud835\udc06 \ud835\udc07 \ud835\udc08 \ud835\udc09 \ud835\udc0a \ud835\udc0b \ud835\udc0c \ud835\udc0d \ud835\udc0e \ud835\udc0f \ud835\udc10 \ud835\udc11 \ud835\udc12 \ud835\udc13 \ud835\udc14 \ud835\udc15 \ud835\udc16 \ud835\udc17 \ud835\udc18 \ud835\udc19"),
    glyphs("\ud835\udc1a \ud835\udc1b \ud835\udc1c \ud835\udc1d \ud835\udc1e \ud835\udc1f \ud835\udc20 \ud835\udc21 \ud835\udc22 \ud835\udc23 \ud835\udc24 \ud835\udc25 \ud835\udc26 \ud835\udc27 \ud835\udc28 \ud835\udc29 \ud835\udc2a \ud835\udc2b \ud835\udc2c \ud835\udc2d \ud835\udc2e \ud835\udc2f \ud835\udc30 \ud835\udc31 \ud835\udc32 \ud835\udc33"),
    glyphs("\ud835\udfce \ud835\udfcf \ud835\udfd0 \ud835\udfd1 \ud835\udfd2 \ud835\udfd3 \ud835\udfd4 \ud835\udfd5 \ud835\udfd6 \ud835\udfd7")
)
/**
 * No digits list is given, so the default empty list applies and styled leaves 0-9 unchanged; the
 * same holds for every set here built from only two lists.
 */
private val italic = GlyphSet(
    glyphs("\ud835\udc34 \ud835\udc35 \ud835\udc36 \ud835\udc37 \ud835\udc38 \ud835\udc39 \ud835\udc3a \ud835\udc3b \ud835\udc3c \ud835\udc3d \ud835\udc3e \ud835\udc3f \ud835\udc40 \ud835\udc41 \ud835\udc42 \ud835\udc43 \ud835\udc44 \ud835\udc45 \ud835\udc46 \ud835\udc47 \ud835\udc48 \ud835\udc49 \ud835\udc4a \ud835\udc4b \ud835\udc4c \ud835\udc4d"),
    glyphs("\ud835\udc4e \ud835\udc4f \ud835\udc50 \ud835\udc51 \ud835\udc52 \ud835\udc53 \ud835\udc54 \u210e \ud835\udc56 \ud835\udc57 \ud835\udc58 \ud835\udc59 \ud835\udc5a \ud835\udc5b \ud835\udc5c \ud835\udc5d \ud835\udc5e \ud835\udc5f \ud835\udc60 \ud835\udc61 \ud835\udc62 \ud835\udc63 \ud835\udc64 \ud835\udc65 \ud835\udc66 \ud835\udc67")
)
private val boldItalic = GlyphSet(
    glyphs("\ud835\udc68 \ud835\udc69 \ud835\udc6a \ud835\udc6b \ud835\udc6c \ud835\udc6d \ud835\udc6e \ud835\udc6f \ud835\udc70 \ud835\udc71 \ud835\udc72 \ud835\udc73 \ud835\udc74 \ud835\udc75 \ud835\udc76 \ud835\udc77 \ud835\udc78 \ud835\udc79 \ud835\udc7a \ud835\udc7b \ud835\udc7c \ud835\udc7d \ud835\udc7e \ud835\udc7f \ud835\udc80 \ud835\udc81"),
    glyphs("\ud835\udc82 \ud835\udc83 \ud835\udc84 \ud835\udc85 \ud835\udc86 \ud835\udc87 \ud835\udc88 \ud835\udc89 \ud835\udc8a \ud835\udc8b \ud835\udc8c \ud835\udc8d \ud835\udc8e \ud835\udc8f \ud835\udc90 \ud835\udc91 \ud835\udc92 \ud835\udc93 \ud835\udc94 \ud835\udc95 \ud835\udc96 \ud835\udc97 \ud835\udc98 \ud835\udc99 \ud835\udc9a \ud835\udc9b")
)
private val sans = GlyphSet(
    glyphs("\ud835\udda0 \ud835\udda1 \ud835\udda2 \ud835\udda3 \ud835\udda4 \ud835\udda5 \ud835\udda6 \ud835\udda7 \ud835\udda8 \ud835\udda9 \ud835\uddaa \ud835\uddab \ud835\uddac \ud835\uddad \ud835\uddae \ud835\uddaf \ud835\uddb0 \ud835\uddb1 \ud835\uddb2 \ud835\uddb3 \ud835\uddb4 \ud835\uddb5 \ud835\uddb6 \ud835\uddb7 \ud835\uddb8 \ud835\uddb9"),
    glyphs("\ud835\uddba \ud835\uddbb \ud835\uddbc \ud835\uddbd \ud835\uddbe \ud835\uddbf \ud835\uddc0 \ud835\uddc1 \ud835\uddc2 \ud835\uddc3 \ud835\uddc4 \ud835\uddc5 \ud835\uddc6 \ud835\uddc7 \ud835\uddc8 \ud835\uddc9 \ud835\uddca \ud835\uddcb \ud835\uddcc \ud835\uddcd \ud835\uddce \ud835\uddcf \ud835\uddd0 \ud835\uddd1 \ud835\uddd2 \ud835\uddd3"),
    glyphs("\ud835\udfe2 \ud835\udfe3 \ud835\udfe4 \ud835\udfe5 \ud835\udfe6 \ud835\udfe7 \ud835\udfe8 \ud835\udfe9 \ud835\udfea \ud835\udfeb")
)
private val sansBold = GlyphSet(
    glyphs("\ud835\uddd4 \ud835\uddd5 \ud835\uddd6 \ud835\uddd7 \ud835\uddd8 \ud835\uddd9 \ud835\uddda \ud835\udddb \ud835\udddc \ud835\udddd \ud835\uddde \ud835\udddf \ud835\udde0 \ud835\udde1 \ud835\udde2 \ud835\udde3 \ud835\udde4 \ud835\udde5 \ud835\udde6 \ud835\udde7 \ud835\udde8 \ud835\udde9 \ud835\uddea \ud835\uddeb \ud835\uddec \ud835\udded"),
    glyphs("\ud835\uddee \ud835\uddef \ud835\uddf0 \ud835\uddf1 \ud835\uddf2 \ud835\uddf3 \ud835\uddf4 \ud835\uddf5 \ud835\uddf6 \ud835\uddf7 \ud835\uddf8 \ud835\uddf9 \ud835\uddfa \ud835\uddfb \ud835\uddfc \ud835\uddfd \ud835\uddfe \ud835\uddff \ud835\ude00 \ud835\ude01 \ud835\ude02 \ud835\ude03 \ud835\ude04 \ud835\ude05 \ud835\ude06 \ud835\ude07"),
    glyphs("\ud835\udfec \ud835\udfed \ud835\udfee \ud835\udfef \ud835\udff0 \ud835\udff1 \ud835\udff2 \ud835\udff3 \ud835\udff4 \ud835\udff5")
)
private val sansItalic = GlyphSet(
    glyphs("\ud835\ude08 \ud835\ude09 \ud835\ude0a \ud835\ude0b \ud835\ude0c \ud835\ude0d \ud835\ude0e \ud835\ude0f \ud835\ude10 \ud835\ude11 \ud835\ude12 \ud835\ude13 \ud835\ude14 \ud835\ude15 \ud835\ude16 \ud835\ude17 \ud835\ude18 \ud835\ude19 \ud835\ude1a \ud835\ude1b \ud835\ude1c \ud835\ude1d \ud835\ude1e \ud835\ude1f \ud835\ude20 \ud835\ude21"),
    glyphs("\ud835\ude22 \ud835\ude23 \ud835\ude24 \ud835\ude25 \ud835\ude26 \ud835\ude27 \ud835\ude28 \ud835\ude29 \ud835\ude2a \ud835\ude2b \ud835\ude2c \ud835\ude2d \ud835\ude2e \ud835\ude2f \ud835\ude30 \ud835\ude31 \ud835\ude32 \ud835\ude33 \ud835\ude34 \ud835\ude35 \ud835\ude36 \ud835\ude37 \ud835\ude38 \ud835\ude39 \ud835\ude3a \ud835\ude3b")
)
private val sansBoldItalic = GlyphSet(
    glyphs("\ud835\ude3c \ud835\ude3d \ud835\ude3e \ud835\ude3f \ud835\ude40 \ud835\ude41 \ud835\ude42 \ud835\ude43 \ud835\ude44 \ud835\ude45 \ud835\ude46 \ud835\ude47 \ud835\ude48 \ud835\ude49 \ud835\ude4a \ud835\ude4b \ud835\ude4c \ud835\ude4d \ud835\ude4e \ud835\ude4f \ud835\ude50 \ud835\ude51 \ud835\ude52 \ud835\ude53 \ud835\ude54 \ud835\ude55"),
    glyphs("\ud835\ude56 \ud835\ude57 \ud835\ude58 \ud835\ude59 \ud835\ude5a \ud835\ude5b \ud835\ude5c \ud835\ude5d \ud835\ude5e \ud835\ude5f \ud835\ude60 \ud835\ude61 \ud835\ude62 \ud835\ude63 \ud835\ude64 \ud835\ude65 \ud835\ude66 \ud835\ude67 \ud835\ude68 \ud835\ude69 \ud835\ude6a \ud835\ude6b \ud835\ude6c \ud835\ude6d \ud835\ude6e \ud835\ude6f")
)
private val mono = GlyphSet(
    glyphs("\ud835\ude70 \ud835\ude71 \ud835\ude72 \ud835\ude73 \ud835\ude74 \ud835\ude75 \ud835\ude76 \ud835\ude77 \ud835\ude78 \ud835\ude79 \ud835\ude7a \ud835\ude7b \ud835\ude7c \ud835\ude7d \ud835\ude7e \ud835\ude7f \ud835\ude80 \ud835\ude81 \ud835\ude82 \ud835\ude83 \ud835\ude84 \ud835\ude85 \ud835\ude86 \ud835\ude87 \ud835\ude88 \ud835\ude89"),
    glyphs("\ud835\ude8a \ud835\ude8b \ud835\ude8c \ud835\ude8d \ud835\ude8e \ud835\ude8f \ud835\ude90 \ud835\ude91 \ud835\ude92 \ud835\ude93 \ud835\ude94 \ud835\ude95 \ud835\ude96 \ud835\ude97 \ud835\ude98 \ud835\ude99 \ud835\ude9a \ud835\ude9b \ud835\ude9c \ud835\ude9d \ud835\ude9e \ud835\ude9f \ud835\udea0 \ud835\udea1 \ud835\udea2 \ud835\udea3"),
    glyphs("\ud835\udff6 \ud835\udff7 \ud835\udff8 \ud835\udff9 \ud835\udffa \ud835\udffb \ud835\udffc \ud835\udffd \ud835\udffe \ud835\udfff")
)
/**
 * Entries here mix one-Char and two-Char strings, which is why GlyphSet holds Strings rather than
 * Chars; styled appends whole entries, so an entry's length never shifts the letter-to-index
 * mapping.
 */
private val doubleStruck = GlyphSet(
    glyphs("\ud835\udd38 \ud835\udd39 \u2102 \ud835\udd3b \ud835\udd3c \ud835\udd3d \ud835\udd3e \u210d \ud835\udd40 \ud835\udd41 \ud835\udd42 \ud835\udd43 \ud835\udd44 \u2115 \ud835\udd46 \u2119 \u211a \u211d \ud835\udd4a \ud835\udd4b \ud835\udd4c \ud835\udd4d \ud835\udd4e \ud835\udd4f \ud835\udd50 \u2124"),
    glyphs("\ud835\udd52 \ud835\udd53 \ud835\udd54 \ud835\udd55 \ud835\udd56 \ud835\udd57 \ud835\udd58 \ud835\udd59 \ud835\udd5a \ud835\udd5b \ud835\udd5c \ud835\udd5d \ud835\udd5e \ud835\udd5f \ud835\udd60 \ud835\udd61 \ud835\udd62 \ud835\udd63 \ud835\udd64 \ud835\udd65 \ud835\udd66 \ud835\udd67 \ud835\udd68 \ud835\udd69 \ud835\udd6a \ud835\udd6b"),
    glyphs("\ud835\udfd8 \ud835\udfd9 \ud835\udfda \ud835\udfdb \ud835\udfdc \ud835\udfdd \ud835\udfde \ud835\udfdf \ud835\udfe0 \ud835\udfe1")
)
private val script = GlyphSet(
    glyphs("\ud835\udc9c \u212c \ud835\udc9e \ud835\udc9f \u2130 \u2131 \ud835\udca2 \u210b \u2110 \ud835\udca5 \ud835\udca6 \u2112 \u2133 \ud835\udca9 \ud835\udcaa \ud835\udcab \ud835\udcac \u211b \ud835\udcae \ud835\udcaf \ud835\udcb0 \ud835\udcb1 \ud835\udcb2 \ud835\udcb3 \ud835\udcb4 \ud835\udcb5"),
    glyphs("\ud835\udcb6 \ud835\udcb7 \ud835\udcb8 \ud835\udcb9 \u212f \ud835\udcbb \u210a \ud835\udcbd \ud835\udcbe \ud835\udcbf \ud835\udcc0 \ud835\udcc1 \ud835\udcc2 \ud835\udcc3 \u2134 \ud835\udcc5 \ud835\udcc6 \ud835\udcc7 \ud835\udcc8 \ud835\udcc9 \ud835\udcca \ud835\udccb \ud835\udccc \ud835\udccd \ud835\udcce \ud835\udccf")
)
private val boldScript = GlyphSet(
    glyphs("\ud835\udcd0 \ud835\udcd1 \ud835\udcd2 \ud835\udcd3 \ud835\udcd4 \ud835\udcd5 \ud835\udcd6 \ud835\udcd7 \ud835\udcd8 \ud835\udcd9 \ud835\udcda \ud835\udcdb \ud835\udcdc \ud835\udcdd \ud835\udcde \ud835\udcdf \ud835\udce0 \ud835\udce1 \ud835\udce2 \ud835\udce3 \ud835\udce4 \ud835\udce5 \ud835\udce6 \ud835\udce7 \ud835\udce8 \ud835\udce9"),
    glyphs("\ud835\udcea \ud835\udceb \ud835\udcec \ud835\udced \ud835\udcee \ud835\udcef \ud835\udcf0 \ud835\udcf1 \ud835\udcf2 \ud835\udcf3 \ud835\udcf4 \ud835\udcf5 \ud835\udcf6 \ud835\udcf7 \ud835\udcf8 \ud835\udcf9 \ud835\udcfa \ud835\udcfb \ud835\udcfc \ud835\udcfd \ud835\udcfe \ud835\udcff \ud835\udd00 \ud835\udd01 \ud835\udd02 \ud835\udd03")
)
private val fraktur = GlyphSet(
    glyphs("\ud835\udd04 \ud835\udd05 \u212d \ud835\udd07 \ud835\udd08 \ud835\udd09 \ud835\udd0a \u210c \u2111 \ud835\udd0d \ud835\udd0e \ud835\udd0f \ud835\udd10 \ud835\udd11 \ud835\udd12 \ud835\udd13 \ud835\udd14 \u211c \ud835\udd16 \ud835\udd17 \ud835\udd18 \ud835\udd19 \ud835\udd1a \ud835\udd1b \ud835\udd1c \u2128"),
    glyphs("\ud835\udd1e \ud835\udd1f \ud835\udd20 \ud835\udd21 \ud835\udd22 \ud835\udd23 \ud835\udd24 \ud835\udd25 \ud835\udd26 \ud835\udd27 \ud835\udd28 \ud835\udd29 \ud835\udd2a \ud835\udd2b \ud835\udd2c \ud835\udd2d \ud835\udd2e \ud835\udd2f \ud835\udd30 \ud835\udd31 \ud835\udd32 \ud835\udd33 \ud835\udd34 \ud835\udd35 \ud835\udd36 \ud835\udd37")
)
private val boldFraktur = GlyphSet(
    glyphs("\ud835\udd6c \ud835\udd6d \ud835\udd6e \ud835\udd6f \ud835\udd70 \ud835\udd71 \ud835\udd72 \ud835\udd73 \ud835\udd74 \ud835\udd75 \ud835\udd76 \ud835\udd77 \ud835\udd78 \ud835\udd79 \ud835\udd7a \ud835\udd7b \ud835\udd7c \ud835\udd7d \ud835\udd7e \ud835\udd7f \ud835\udd80 \ud835\udd81 \ud835\udd82 \ud835\udd83 \ud835\udd84 \ud835\udd85"),
    glyphs("\ud835\udd86 \ud835\udd87 \ud835\udd88 \ud835\udd89 \ud835\udd8a \ud835\udd8b \ud835\udd8c \ud835\udd8d \ud835\udd8e \ud835\udd8f \ud835\udd90 \ud835\udd91 \ud835\udd92 \ud835\udd93 \ud835\udd94 \ud835\udd95 \ud835\udd96 \ud835\udd97 \ud835\udd98 \ud835\udd99 \ud835\udd9a \ud835\udd9b \ud835\udd9c \ud835\udd9d \ud835\udd9e \ud835\udd9f")
)
private val circled = GlyphSet(
    glyphs("\u24b6 \u24b7 \u24b8 \u24b9 \u24ba \u24bb \u24bc \u24bd \u24be \u24bf \u24c0 \u24c1 \u24c2 \u24c3 \u24c4 \u24c5 \u24c6 \u24c7 \u24c8 \u24c9 \u24ca \u24cb \u24cc \u24cd \u24ce \u24cf"),
    glyphs("\u24d0 \u24d1 \u24d2 \u24d3 \u24d4 \u24d5 \u24d6 \u24d7 \u24d8 \u24d9 \u24da \u24db \u24dc \u24dd \u24de \u24df \u24e0 \u24e1 \u24e2 \u24e3 \u24e4 \u24e5 \u24e6 \u24e7 \u24e8 \u24e9"),
    glyphs("\u24ea \u2460 \u2461 \u2462 \u2463 \u2464 \u2465 \u2466 \u2467 \u2468")
)
/**
 * The lowercase list is empty, so styled keeps a-z as typed and digits also pass through; the
 * Squared style in allStyles uppercases its input first, so lowercase letters still get a glyph.
 */
private val squared = GlyphSet(
    glyphs("\ud83c\udd30 \ud83c\udd31 \ud83c\udd32 \ud83c\udd33 \ud83c\udd34 \ud83c\udd35 \ud83c\udd36 \ud83c\udd37 \ud83c\udd38 \ud83c\udd39 \ud83c\udd3a \ud83c\udd3b \ud83c\udd3c \ud83c\udd3d \ud83c\udd3e \ud83c\udd3f \ud83c\udd40 \ud83c\udd41 \ud83c\udd42 \ud83c\udd43 \ud83c\udd44 \ud83c\udd45 \ud83c\udd46 \ud83c\udd47 \ud83c\udd48 \ud83c\udd49"),
    emptyList()
)

/**
 * linkedMapOf keeps insertion order, so Popular is the first group, matching the default
 * emojiCategory below. The same entry can occur in several groups; one string appears in Popular,
 * Christmas and Birthday.
 */
internal val emojiGroups = linkedMapOf(
    "Popular" to listOf(
        "\ud83d\ude00", "\ud83d\ude02", "\ud83d\ude0d", "\ud83e\udd70", "\ud83d\ude0e", "\ud83e\udd29",
        "\ud83e\udd73", "\u2764\ufe0f", "\ud83d\udc95", "\u2728", "\u2b50", "\ud83d\udd25", "\ud83d\udc4d",
        "\ud83d\udc4f", "\ud83d\ude4f", "\ud83c\udf89", "\ud83d\udcaf", "\u2705"
    ),
    "Halloween" to listOf(
        "\ud83c\udf83", "\ud83d\udc7b", "\ud83e\udd87", "\ud83d\udd77\ufe0f", "\ud83d\udd78\ufe0f",
        "\ud83d\udc80", "\u2620\ufe0f", "\ud83e\udddb", "\ud83e\udddf", "\ud83e\uddd9", "\ud83d\udd2e",
        "\ud83d\udd6f\ufe0f", "\u26b0\ufe0f", "\ud83e\udea6", "\ud83c\udf19", "\ud83d\ude08"
    ),
    "Christmas" to listOf(
        "\ud83c\udf84", "\ud83c\udf85", "\ud83e\udd36", "\ud83e\uddd1\u200d\ud83c\udf84", "\u2744\ufe0f",
        "\u2603\ufe0f", "\u26c4", "\ud83c\udf81", "\ud83d\udd14", "\ud83e\udd8c", "\ud83d\udef7", "\u2b50",
        "\ud83c\udf1f", "\ud83d\udd6f\ufe0f", "\ud83c\udf6a", "\ud83e\udd5b"
    ),
    "Valentine" to listOf(
        "\u2764\ufe0f", "\ud83e\ude77", "\ud83d\udc95", "\ud83d\udc9e", "\ud83d\udc93", "\ud83d\udc97",
        "\ud83d\udc96", "\ud83d\udc98", "\ud83d\udc9d", "\ud83d\udc8c", "\ud83c\udf39", "\ud83d\ude18",
        "\ud83e\udd70", "\ud83d\ude0d", "\ud83d\udc8b", "\ud83e\udef6"
    ),
    "Birthday" to listOf(
        "\ud83c\udf82", "\ud83c\udf89", "\ud83c\udf8a", "\ud83e\udd73", "\ud83c\udf88", "\ud83c\udf81",
        "\ud83e\uddc1", "\ud83c\udf70", "\ud83e\udd42", "\u2728", "\u2b50", "\ud83d\udc4f", "\ud83d\udd6f\ufe0f"
    ),
    "Symbols" to listOf(
        "\u2605", "\u2606", "\u2726", "\u2727", "\u2661", "\u2665", "\u2765", "\u279c", "\u27a4", "\u2713",
        "\u2714", "\u273f", "\u2740", "\u0f3a", "\u0f3b", "\u2022", "\u2014", "\u2502", "\u221e"
    )
)

/**
 * Splits on single spaces after trimming the ends, so each entry is the text between two spaces; a
 * doubled space would add an empty entry and shift every later letter by one index.
 */
private fun glyphs(raw: String): List<String> =
    raw.trim().split(" ")

/**
 * Swaps each ASCII letter or digit for the entry at its offset in the matching list. For example,
 * 'C' gives index 'C' - 'A' = 2 and appends set.upper[2]. Anything outside A-Z, a-z and 0-9 is
 * copied unchanged.
 */
private fun styled(text: String, set: GlyphSet): String =
    buildString {
        // getOrNull turns a short or empty list into a fallback rather than an exception: with
        // squared, 'q' finds no lower entry and is appended as 'q'. append returns the builder,
        // never null, so the elvis branch runs only on a missing glyph.
        text.forEach { ch ->
            when (ch) {
                in 'A'..'Z' -> set.upper.getOrNull(ch - 'A')?.let { append(it) } ?: append(ch)
                in 'a'..'z' -> set.lower.getOrNull(ch - 'a')?.let { append(it) } ?: append(ch)
                in '0'..'9' -> set.digits.getOrNull(ch - '0')?.let { append(it) } ?: append(ch)
                else -> append(ch)
            }
        }
    }

/**
 * Maps every letter to its small-capital form, folding case first so 'A' and 'a' give the same
 * glyph and the original case is lost; digits, spaces and punctuation come back as they were.
 */
private fun smallCaps(text: String): String {
    // Rebuilt on every call; it has one entry for each letter a-z.
    val map = mapOf(
        'a' to "ᴀ", 'b' to "ʙ", 'c' to "ᴄ", 'd' to "ᴅ", 'e' to "ᴇ", 'f' to "ꜰ",
        'g' to "ɢ", 'h' to "ʜ", 'i' to "ɪ", 'j' to "ᴊ", 'k' to "ᴋ", 'l' to "ʟ",
        'm' to "ᴍ", 'n' to "ɴ", 'o' to "ᴏ", 'p' to "ᴘ", 'q' to "ǫ", 'r' to "ʀ",
        's' to "ꜱ", 't' to "ᴛ", 'u' to "ᴜ", 'v' to "ᴠ", 'w' to "ᴡ", 'x' to "x",
        'y' to "ʏ", 'z' to "ᴢ"
    )
    // map yields one String per Char and joinToString("") glues them, so "Hi!" becomes the h and i
    // glyphs followed by an unchanged '!'.
    return text.map { map[it.lowercaseChar()] ?: it.toString() }.joinToString("")
}

// Shifts printable ASCII into the full-width forms block; space becomes the ideographic space.
private fun fullWidth(text: String): String =
    buildString {
        // Works on single UTF-16 chars, so only the 94 printable ASCII codes from '!' to '~' move;
        // everything else, tabs and newlines included, is copied as is.
        text.forEach { ch ->
            when (ch) {
                ' ' -> append('　')
                in '!'..'~' -> append((ch.code - 0x21 + 0xFF01).toChar())
                else -> append(ch)
            }
        }
    }

/**
 * Puts the combining mark after every char except a plain space, so "ab c" becomes a, mark, b,
 * mark, space, c, mark; each char becomes its own String before joining.
 */
private fun underline(text: String): String =
    text.map { ch -> if (ch == ' ') " " else "$ch\u0332" }.joinToString("")

/**
 * Same pattern as underline with a different combining mark; only the ' ' character is exempt, so
 * other whitespace such as tabs still gets the mark.
 */
private fun strike(text: String): String =
    text.map { ch -> if (ch == ' ') " " else "$ch\u0336" }.joinToString("")

/**
 * Joins every char with one space, so "ab c" becomes "a b   c", with the original space now the
 * middle of three.
 */
private fun spaced(text: String): String =
    text.toList().joinToString(" ")

/**
 * Owns all screen state and derives the visible style list from it on each recomposition; child
 * composables receive the MutableState objects themselves, not their values, so they can both read
 * and replace them.
 */
@Composable
fun PeltazoSocialTextApp() {
    // Read from the composition and handed to CopyButton together with output and copied.
    val clipboard = LocalClipboardManager.current
    // remember builds the style list once, so the styles and their order stay fixed while this
    // composable stays in the composition.
    val styles = remember { allStyles() }

    // Plain String for the input; output below is a TextFieldValue, which also carries a selection
    // and a composition range.
    val input = remember { mutableStateOf("Happy Halloween") }
    // Starts with the same text the Pumpkin Night style produces from the starting input.
    val output = remember {
        mutableStateOf(TextFieldValue("🎃 ${styled("Happy Halloween", boldFraktur)} 🎃"))
    }
    val query = remember { mutableStateOf("") }
    // Must equal one of the strings in categories; apart from "All" it is compared with
    // TextStyleDef.category by exact match.
    val category = remember { mutableStateOf("All") }
    val emojiCategory = remember { mutableStateOf("Popular") }
    // Holds style names, not TextStyleDef objects; a style counts as a favorite when its name is
    // in this set.
    val favorites = remember { mutableStateOf(setOf<String>()) }
    val showFavoritesOnly = remember { mutableStateOf(false) }
    // The same holder is passed to OutputSection, CopyButton, each FilteredItem and EmojiList.
    val copied = remember { mutableStateOf(false) }

    // Each name apart from "All" is a category used in allStyles; "All" switches the category test
    // off.
    val categories = remember {
        listOf("All", "Basic", "Stylish", "Halloween", "Christmas", "Valentine", "Birthday", "Symbols")
    }

    // Trimmed and lowercased once per recomposition so the filter compares like with like; "
    // Gothic " becomes "gothic".
    val q = query.value.trim().lowercase(Locale.getDefault())
    // A style is shown only when all three tests pass. With category All, favorites off and q =
    // "gothic", the name test picks Gothic and Gothic Bold and the tag test adds Bat Wings.
    val filtered = styles.filter { style ->
        val categoryMatch = category.value == "All" || style.category == category.value
        // Tags are compared without lowercasing, which matches here because every tag in allStyles
        // is already lowercase; an empty q passes every style.
        val searchMatch = q.isBlank() ||
                style.name.lowercase(Locale.getDefault()).contains(q) ||
                style.category.lowercase(Locale.getDefault()).contains(q) ||
                style.tags.any { it.contains(q) }
        // With the favorites switch off this is always true; with it on and no favorites chosen,
        // nothing passes and the empty-list message appears.
        val favoriteMatch = !showFavoritesOnly.value || favorites.value.contains(style.name)
        categoryMatch && searchMatch && favoriteMatch
    }

    // Light scheme with a black primary, so filled buttons are black with white text.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color.Black,
            onPrimary = Color.White,
            background = Color(0xFFF7F7F7),
            surface = Color.White
        )
    ) {
        // The safeDrawing insets arrive as innerPadding, which the list applies outside its own
        // content padding.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 32.dp
                )
            ) {
                // Header, input, create button, output card and filter controls share one lazy
                // item, so they scroll as a single block above the style rows.
                item {
                    HeaderCard()
                    Spacer(Modifier.height(14.dp))

                    InputField(input)

                    Spacer(Modifier.height(12.dp))

                    // Always renders with boldFraktur and falls back to a fixed default text when
                    // the input is empty or only whitespace. A fresh TextFieldValue replaces the
                    // old one, so any earlier selection in output is dropped.
                    Button(
                        onClick = {
                            output.value = TextFieldValue(
                                styled(input.value.ifBlank { "Peltazo Social Text" }, boldFraktur)
                            )
                        },
                        shape = RoundedCornerShape(18.dp)
                    ) {
                        Text("Create Fancy Text")
                    }

                    Spacer(Modifier.height(18.dp))

                    Card(
                        shape = RoundedCornerShape(22.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            OutputSection(output, copied)

                            Spacer(Modifier.height(14.dp))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both buttons take weight 1f, so they split the row width equally
                                // after the 10 dp spacer.
                                CopyButton(clipboard, output, copied, Modifier.weight(1f))

                                Spacer(Modifier.width(10.dp))

                                // Uses input.value as typed, with no blank fallback, so an empty
                                // input yields only the surrounding emoji and marks; the frame
                                // matches Ghost Party's with pumpkins in place of ghosts.
                                OutlinedButton(
                                    modifier = Modifier.weight(1f),
                                    shape = RoundedCornerShape(18.dp),
                                    onClick = {
                                        output.value = TextFieldValue("🎃 ✦ ${styled(input.value, sansBold)} ✦ 🎃")
                                    }
                                ) {
                                    Text("Party")
                                }
                            }
                        }
                    }

                    Spacer(Modifier.height(22.dp))

                    SectionTitle("Quick Features For Social Media")
                    Spacer(Modifier.height(10.dp))

                    CategoryChips(categories, category)

                    Spacer(Modifier.height(12.dp))

                    QueryField(query)

                    Spacer(Modifier.height(8.dp))

                    FavoritesChip(showFavoritesOnly)

                    Spacer(Modifier.height(16.dp))
                }

                // Shown only when the three filters leave no style; the header item above is
                // always present.
                if (filtered.isEmpty()) {
                    item {
                        Text(
                            text = "No fonts found. Try another search, category or change the text.",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        )
                    }
                }

                // Each row gets the whole filtered list plus its index rather than a single style,
                // along with the shared state holders.
                items(filtered.size) { i ->
                    FilteredItem(filtered, input, output, copied, favorites, i)
                }

                // The emoji section comes after every filtered style row, so it scrolls into view
                // only below the whole list.
                item {
                    Spacer(Modifier.height(22.dp))
                    SectionTitle("Fancy Emojis")

                    EmojiCategoryPicker(emojiCategory)

                    Spacer(Modifier.height(10.dp))

                    EmojiList(emojiCategory, output, copied)

                    Spacer(Modifier.height(22.dp))
                }
            }
        }
    }
}

/**
 * Shared bold heading, also used for each style name inside FontCard.
 */
@Composable
internal fun SectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}

// One style's card: its name, compatibility note and result, a favorite toggle, and Use and Copy.
@Composable
internal fun FontCard(
    style: TextStyleDef,
    result: String,
    isFavorite: Boolean,
    onUse: () -> Unit,
    onCopy: () -> Unit,
    onToggleFavorite: () -> Unit
) {
    // Bottom padding on each card keeps stacked cards 12 dp apart, since the LazyColumn sets no
    // spacing between items.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        shape = RoundedCornerShape(22.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    SectionTitle(style.name)
                    Text(
                        text = style.compatibility,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                    )
                }
                // A red heart while the style is a favorite, an outlined one otherwise.
                FilterChip(
                    selected = isFavorite,
                    onClick = onToggleFavorite,
                    label = { Text(if (isFavorite) "❤️" else "♡") }
                )
            }

            Spacer(Modifier.height(10.dp))
            // Shows text that is already converted; FontCard does no conversion itself and only
            // sets the size to 22 sp.
            Text(result, fontSize = 22.sp)
            Spacer(Modifier.height(12.dp))

            // Use and Copy only invoke the callbacks, so what they change is decided by the
            // caller.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Button(onClick = onUse, shape = RoundedCornerShape(18.dp)) { Text("Use") }
                OutlinedButton(onClick = onCopy, shape = RoundedCornerShape(18.dp)) { Text("Copy") }
            }
        }
    }
}

/**
 * List order is the display order when no filter applies. Styles given no fourth argument keep the
 * default compatibility text. Every Halloween, Christmas, Valentine and Birthday style wraps a
 * styled call in emoji.
 */
private fun allStyles(): List<TextStyleDef> = listOf(
    TextStyleDef("Bold", "Basic", setOf("bold", "strong", "basic")) { styled(it, bold) },
    TextStyleDef("Italic", "Basic", setOf("italic", "basic")) { styled(it, italic) },
    TextStyleDef("Bold Italic", "Basic", setOf("bold", "italic", "basic")) { styled(it, boldItalic) },
    TextStyleDef("Sans Serif", "Basic", setOf("sans", "clean", "basic")) { styled(it, sans) },
    TextStyleDef("Sans Bold", "Basic", setOf("sans", "bold", "clean", "basic")) { styled(it, sansBold) },
    TextStyleDef("Sans Italic", "Basic", setOf("sans", "italic", "clean", "basic")) { styled(it, sansItalic) },
    TextStyleDef("Sans Bold Italic", "Basic", setOf("sans", "bold", "italic", "basic")) { styled(it, sansBoldItalic) },
    TextStyleDef("Monospace", "Basic", setOf("mono", "typewriter", "basic")) { styled(it, mono) },
    TextStyleDef("Double Struck", "Stylish", setOf("double", "outline", "stylish"), "May vary") { styled(it, doubleStruck) },
    TextStyleDef("Script", "Stylish", setOf("script", "cursive", "fancy", "stylish"), "May vary") { styled(it, script) },
    TextStyleDef("Bold Script", "Stylish", setOf("script", "cursive", "bold", "fancy", "stylish"), "May vary") { styled(it, boldScript) },
    TextStyleDef("Gothic", "Stylish", setOf("gothic", "fraktur", "dark", "stylish"), "May vary") { styled(it, fraktur) },
    TextStyleDef("Gothic Bold", "Stylish", setOf("gothic", "fraktur", "bold", "dark", "stylish"), "May vary") { styled(it, boldFraktur) },
    TextStyleDef("Circled", "Symbols", setOf("circle", "circled", "symbol"), "May vary") { styled(it, circled) },
    TextStyleDef("Squared", "Symbols", setOf("square", "boxed", "symbol"), "May vary") {
        // Uppercased first because squared has no lowercase glyphs; digits still pass through
        // unchanged, since squared has no digits list either.
        styled(it.uppercase(Locale.getDefault()), squared)
    },
    TextStyleDef("Small Caps", "Basic", setOf("small caps", "caps", "basic")) { smallCaps(it) },
    TextStyleDef("Full Width", "Stylish", setOf("wide", "fullwidth", "aesthetic", "stylish")) { fullWidth(it) },
    TextStyleDef("Spaced", "Basic", setOf("space", "letter spacing", "basic")) { spaced(it) },
    TextStyleDef("Underline", "Symbols", setOf("underline", "line", "symbol"), "May vary") { underline(it) },
    TextStyleDef("Strike", "Symbols", setOf("strike", "strikethrough", "line", "symbol"), "May vary") { strike(it) },

    TextStyleDef("Pumpkin Night", "Halloween", setOf("halloween", "pumpkin", "spooky", "autumn", "seasonal")) {
        "🎃 ${styled(it, boldFraktur)} 🎃"
    },
    TextStyleDef("Bat Wings", "Halloween", setOf("halloween", "bat", "gothic", "spooky", "seasonal")) {
        "🦇\u0f3a ${styled(it, fraktur)} \u0f3b🦇"
    },
    TextStyleDef("Ghost Party", "Halloween", setOf("halloween", "ghost", "spooky", "party", "seasonal")) {
        "👻 ✦ ${styled(it, sansBold)} ✦ 👻"
    },
    TextStyleDef("Web & Skull", "Halloween", setOf("halloween", "web", "skull", "horror", "seasonal"), "May vary") {
        "🕸️ 💀 ${styled(it, bold)} 💀 🕸️"
    },

    TextStyleDef("Snowfall", "Christmas", setOf("christmas", "snow", "winter", "holiday", "seasonal")) {
        "❄️ ${styled(it, boldScript)} ❄️"
    },
    TextStyleDef("Christmas Tree", "Christmas", setOf("christmas", "tree", "gift", "holiday", "seasonal")) {
        "🎄✨ ${styled(it, sansBold)} ✨🎄"
    },
    TextStyleDef("Holiday Bells", "Christmas", setOf("christmas", "bells", "holiday", "winter", "seasonal")) {
        "🔔 ${styled(it, script)} 🔔"
    },
    TextStyleDef("Gift Wrap", "Christmas", setOf("christmas", "gift", "present", "holiday", "seasonal")) {
        "🎁 ── ${styled(it, bold)} ── 🎁"
    },

    TextStyleDef("Sweet Hearts", "Valentine", setOf("valentine", "heart", "love", "romance", "seasonal")) {
        "💕 ${styled(it, boldScript)} 💕"
    },
    TextStyleDef("Love Letter", "Valentine", setOf("valentine", "love", "heart", "romantic", "seasonal")) {
        "💌 ♡ ${styled(it, script)} ♡ 💌"
    },
    TextStyleDef("Rose Romance", "Valentine", setOf("valentine", "rose", "love", "romance", "seasonal")) {
        "🌹 ${styled(it, italic)} 🌹"
    },

    TextStyleDef("Birthday Stars", "Birthday", setOf("birthday", "party", "celebration", "stars")) {
        "🎉✨ ${styled(it, sansBold)} ✨🎉"
    },
    TextStyleDef("Cake Day", "Birthday", setOf("birthday", "cake", "party", "celebration")) {
        "🎂 ${styled(it, boldScript)} 🎂"
    },
    TextStyleDef("Party Pop", "Birthday", setOf("birthday", "party", "confetti", "celebration")) {
        "🥳 🎈 ${styled(it, bold)} 🎈 🥳"
    }
)
