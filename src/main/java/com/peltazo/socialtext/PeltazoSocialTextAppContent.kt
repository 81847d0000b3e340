/*
 * Draws the app's single screen as one scrolling list: header, text input, search field, category
 * and favorites filters, a card per text style, the output box, emoji pickers and a copy button.
 * All screen state comes in as MutableState holders that these composables read and write. The
 * style list arrives already filtered, so this code only shows it and edits the filter values.
 * Typed input is converted by each style card, and a card's Use or Copy writes the result into the
 * shared output. Emoji taps append to that output, and the copied flag drives the copy button's
 * label.
 */
package com.peltazo.socialtext

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardDefaults.cardColors
import androidx.compose.material3.ElevatedAssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Scaffold body: the scrollable list with input, style results, output and emoji sections.
@Composable
internal fun PeltazoSocialTextAppContent(
    padding: PaddingValues,
    categories: List<String>,
    filtered: List<TextStyleDef>,
    clipboard: ClipboardManager,
    input: MutableState<String>,
    query: MutableState<String>,
    showFavoritesOnly: MutableState<Boolean>,
    category: MutableState<String>,
    output: MutableState<TextFieldValue>,
    copied: MutableState<Boolean>,
    favorites: MutableState<Set<String>>,
    emojiCategory: MutableState<String>,
) {
    // The list items are emitted in source order, so the style cards always sit between the filter
    // controls and the output section.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { HeaderCard() }
        item { InputField(input) }
        item { QueryField(query) }
        item { CategoryFilter(categories,showFavoritesOnly, category) }

        item { FilteredHeader(filtered) }

        // Each row is keyed by style name, so names must be unique within filtered, because
        // LazyColumn rejects duplicate keys. The key also keeps a card's remembered result
        // attached to its style when filtering reorders the list.
        items(
            filtered.size,
            key = { filtered[it].name },
            contentType = { null }) { i ->
            FilteredItem(
                filtered = filtered,
                input = input,
                output = output,
                copied = copied,
                favorites = favorites,
                index = i
            )
        }

        // This card appears only when the items block above has zero rows, so the list never shows
        // a bare header with nothing under it.
        if (filtered.isEmpty()) {
            item {
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.12f))
                ) {
                    Text(
                        "Nenhum estilo encontrado. Tente atualizar a busca.",
                        modifier = Modifier.padding(12.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }

        item { Spacer(Modifier.height(10.dp)) }

        // The output section, emoji picker, emoji row and copy button all share the output and
        // copied holders that the style cards also write.
        item { OutputSection(output, copied) }

        item { EmojiCategoryPicker(emojiCategory) }
        item { EmojiList(emojiCategory, output, copied) }

        item { CopyButton(clipboard, output, copied) }
        item { Spacer(Modifier.height(18.dp)) }
    }
}

// The card at the top of the screen: the app's name and what it does.
@Composable
internal fun HeaderCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = cardColors(containerColor = MaterialTheme.colorScheme.primary)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            Text("Turn your text into fancy Unicode fonts for social media.")
        }
    }
}

@Composable
internal fun InputField(input: MutableState<String>) {
    // Each keystroke replaces input.value, which changes the remember key in every FilteredItem
    // and so re-converts every visible preview.
    OutlinedTextField(
        value = input.value,
        onValueChange = { input.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Write your text") },
        minLines = 3,
        singleLine = false,
        shape = RoundedCornerShape(18.dp)
    )
}

@Composable
internal fun QueryField(query: MutableState<String>) {
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Search fonts, tags, theme or category") },
        singleLine = true,
        shape = RoundedCornerShape(18.dp)
    )
}

@Composable
internal fun CategoryFilter(
    categories: List<String>,
    showFavoritesOnly: MutableState<Boolean>,
    category: MutableState<String>
) {
    // Category choice and the favorites toggle are separate states, so both can be active at once.
    CategoryChips(categories, category)

    Spacer(Modifier.height(8.dp))

    FavoritesChip(showFavoritesOnly)
}

@Composable
internal fun CategoryChips(categories: List<String>, category: MutableState<String>) {
    // A chip is marked selected by string equality with category.value. Tapping an already
    // selected chip sets the same value again, so the category never goes back to having no
    // choice.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(categories) { item ->
            FilterChip(
                selected = category.value == item,
                onClick = { category.value = item },
                label = { Text(item) }
            )
        }
    }
}

@Composable
internal fun FavoritesChip(showFavoritesOnly: MutableState<Boolean>) {
    // Each tap flips the flag, so two taps bring the list back to its earlier favorites setting.
    FilterChip(
        selected = showFavoritesOnly.value,
        onClick = { showFavoritesOnly.value = !showFavoritesOnly.value },
        label = { Text("❤️ Favorites") }
    )
}

@Composable
internal fun FilteredHeader(filtered: List<TextStyleDef>) {
    // The count is the size of the list passed in, so it always matches the number of style cards
    // drawn below it.
    SectionTitle("Fonts (${filtered.size})")
}

@Composable
internal fun FilteredItem(
    filtered: List<TextStyleDef>,
    input: MutableState<String>,
    output: MutableState<TextFieldValue>,
    copied: MutableState<Boolean>,
    favorites: MutableState<Set<String>>,
    index: Int
) {
    // The clipboard is read from the composition here, not taken from the one handed to the screen
    // content.
    val clipboard = LocalClipboardManager.current
    val style = filtered[index]
    // The conversion runs again only when the input text or the style name changes. Blank input,
    // either empty or whitespace only, is replaced by a fixed sample phrase, so an input of "   "
    // still shows that sample in the style's letters.
    val result = remember(input.value, style.name) {
        style.convert(input.value.ifBlank { "Peltazo Social Text" })
    }

    FontCard(
        style = style,
        result = result,
        isFavorite = favorites.value.contains(style.name),
        onUse = {
            output.value = TextFieldValue(result)
            copied.value = false
        },
        onCopy = {
            clipboard.setText(AnnotatedString(result))
            output.value = TextFieldValue(result)
            copied.value = true
        },
        onToggleFavorite = {
            favorites.value = if (favorites.value.contains(style.name)) {
                favorites.value - style.name
            } else {
                favorites.value + style.name
            }
        }
    )
}

@Composable
internal fun OutputSection(output: MutableState<TextFieldValue>, copied: MutableState<Boolean>) {
    SectionTitle("Your Output")

    Spacer(Modifier.height(10.dp))

    // Direct edits to the output replace its value, selection included, and leave the copied flag
    // unchanged.
    OutlinedTextField(
        value = output.value,
        onValueChange = { output.value = it },
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold),
        minLines = 3,
        shape = RoundedCornerShape(18.dp)
    )
}

@Composable
internal fun EmojiCategoryPicker(emojiCategory: MutableState<String>) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chips follow the key order of emojiGroups, and one chip per key is drawn.
        items(emojiGroups.keys.toList()) { group ->
            FilterChip(
                selected = emojiCategory.value == group,
                onClick = { emojiCategory.value = group },
                label = { Text(group) }
            )
        }
    }
}

@Composable
internal fun EmojiList(
    emojiCategory: MutableState<String>,
    output: MutableState<TextFieldValue>,
    copied: MutableState<Boolean>
) {
    Card(
        shape = RoundedCornerShape(22.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        LazyRow(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // If the chosen category matches no key, orEmpty gives an empty row instead of a null
            // list.
            items(emojiGroups[emojiCategory.value].orEmpty()) { emoji ->
                ElevatedAssistChip(
                    onClick = {
                        output.value = TextFieldValue(output.value.text + emoji)
                        copied.value = false
                    },
                    label = { Text(emoji, fontSize = 22.sp) },
                    shape = CircleShape
                )
            }
        }
    }
}

@Composable
internal fun CopyButton(
    clipboard: ClipboardManager,
    output: MutableState<TextFieldValue>,
    copied: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    Button(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        onClick = {
            clipboard.setText(AnnotatedString(output.value.text))
            copied.value = true
        }
    ) {
        // The label shows "Copied ✓" until a Use tap or an emoji tap sets copied back to false.
        Text(if (copied.value) "Copied ✓" else "Copy")
    }
}
