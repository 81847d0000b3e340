package com.peltazo.socialtext

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults.cardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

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
    // Scaffold padding goes on the list itself so bars never cover it; contentPadding only insets
    // the items within the scrolled area.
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

        // Keys come from style names, so names must be unique within the list, because Compose
        // throws on a duplicate key. The key keeps each row's state with its style when filtering
        // removes or reorders rows. All rows share one content type, so their compositions can be
        // reused for each other.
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

        // With no matches the style rows produce nothing, so this card takes their place while the
        // header above still renders.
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

        // Output, emoji and copy sections follow the results, so a long style list pushes them
        // further down the scroll.
        item { OutputSection(output, copied) }

        item { EmojiCategoryPicker(emojiCategory) }
        item { EmojiList(emojiCategory, output, copied) }

        item { CopyButton(clipboard, output, copied) }
        item { Spacer(Modifier.height(18.dp)) }
    }
}
