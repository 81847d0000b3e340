/*
 * Drives MainActivity under Robolectric through its Compose semantics tree: each test types into
 * the input or search field, taps chips and buttons by their visible text, and then checks the
 * output field, the clipboard or how many style cards are shown. The helpers find nodes by text or
 * by having a set-text action, so they depend on the field order and on which of several equal
 * texts comes first on screen. Each test starts from a freshly launched activity.
 */
package com.peltazo.socialtext

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The input and search fields are found by these label texts, and PUMPKIN is the output shown at
 * start.
 */
private const val INPUT = "Write your text"
private const val SEARCH = "Search fonts, tags, theme or category"
private const val PUMPKIN = "🎃 𝕳𝖆𝖕𝖕𝖞 𝕳𝖆𝖑𝖑𝖔𝖜𝖊𝖊𝖓 🎃"

// A window large enough that every card and chip is composed at once.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h10000dp")
class MainActivityTest {
    /**
     * Launches a new MainActivity before each test.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Replaces the whole content of the one editable field matching the label, rather than
     * appending to it.
     */
    private fun type(label: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    /**
     * Returns the clicked node so callers can chain assertions such as assertIsSelected; index
     * chooses among equal texts in tree order.
     */
    private fun tap(text: String, index: Int = 0) = rule.onAllNodesWithText(text)[index].performClick()

    // The fields in screen order are the input, the output and the search.
    private fun output() = rule.onAllNodes(hasSetTextAction())[1]

    /**
     * Reads the field's editable text rather than its displayed nodes, so hand edits and exact
     * strings are compared.
     */
    private fun outputText() = output().fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /**
     * The double-bang operators make the test fail at once if there is no clipboard service or
     * nothing was copied.
     */
    private fun clipboardText() = rule.activity.getSystemService(ClipboardManager::class.java)!!
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * Every card has exactly one Use button, so counting the Use nodes counts the visible cards.
     */
    private fun assertCards(count: Int) = rule.onAllNodesWithText("Use").assertCountEquals(count)

    private fun assertShown(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertExists() }

    @Test
    fun startShowsHeaderInputAndPumpkinNightOutput() {
        assertShown("Peltazo Social Text", "Your Output")
        rule.onNode(hasSetTextAction() and hasText(INPUT)).assertTextContains("Happy Halloween")
        assertEquals(PUMPKIN, outputText())
        // The Pumpkin Night card shows the same text as the output.
        rule.onAllNodesWithText(PUMPKIN).assertCountEquals(2)
    }

    @Test
    fun previewsShowEveryStyleInOrderAndPreviewThePlaceholderForBlankInput() {
        // Blank input is previewed with the placeholder, which the bold sample checked at the end
        // shows.
        type(INPUT, "  ")
        val names = listOf(
            "Bold", "Italic", "Bold Italic", "Sans Serif", "Sans Bold", "Sans Italic", "Sans Bold Italic",
            "Monospace", "Double Struck", "Script", "Bold Script", "Gothic", "Gothic Bold", "Circled", "Squared",
            "Small Caps", "Full Width", "Spaced", "Underline", "Strike", "Pumpkin Night", "Bat Wings",
            "Ghost Party", "Web & Skull", "Snowfall", "Christmas Tree", "Holiday Bells", "Gift Wrap",
            "Sweet Hearts", "Love Letter", "Rose Romance", "Birthday Stars", "Cake Day", "Party Pop"
        )
        // Comparing the top edges with their sorted copy proves that the cards are laid out in the
        // listed order.
        val tops = names.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        assertCards(names.size)
        // With 34 styles, 24 cards read Usually works and the other 10 read May vary.
        rule.onAllNodesWithText("Usually works").assertCountEquals(names.size - 10)
        rule.onAllNodesWithText("May vary").assertCountEquals(10)
        assertShown("𝐏𝐞𝐥𝐭𝐚𝐳𝐨 𝐒𝐨𝐜𝐢𝐚𝐥 𝐓𝐞𝐱𝐭")
    }

    @Test
    fun createFancyTextWritesGothicBoldOrThePlaceholder() {
        type(INPUT, "Boo 1")
        tap("Create Fancy Text")
        assertEquals("𝕭𝖔𝖔 1", outputText())
        // A lone space counts as blank, so the button writes the placeholder instead.
        type(INPUT, " ")
        tap("Create Fancy Text")
        assertEquals("𝕻𝖊𝖑𝖙𝖆𝖟𝖔 𝕾𝖔𝖈𝖎𝖆𝖑 𝕿𝖊𝖝𝖙", outputText())
    }

    @Test
    fun partyWrapsTheSansBoldInput() {
        type(INPUT, "Boo")
        tap("Party")
        assertEquals("🎃 ✦ 𝗕𝗼𝗼 ✦ 🎃", outputText())
    }

    @Test
    fun copyPutsTheOutputAsEditedByHandOnTheClipboard() {
        output().performTextReplacement("my own words")
        tap("Copy")
        assertEquals("my own words", clipboardText())
        assertShown("Copied ✓")
    }

    @Test
    fun categoryChipListsOnlyItsStylesAndAllListsEvery() {
        tap("Christmas").assertIsSelected()
        assertCards(4)
        assertShown("Snowfall", "Christmas Tree", "Holiday Bells", "Gift Wrap")
        tap("All")
        assertCards(34)
    }

    @Test
    fun searchMatchesNameCategoryOrTagsTrimmedAnyCaseAndWithTheCategory() {
        // Padding and upper case are ignored, and the tag cursive matches two script styles.
        type(SEARCH, "  CURSIVE ")
        assertCards(2)
        assertShown("Script", "Bold Script")
        type(SEARCH, "symbols")
        assertCards(4)
        type(SEARCH, "pop")
        assertCards(1)
        type(SEARCH, "bold")
        assertCards(6)
        // The search stays applied under the Basic chip, so the six bold matches drop to four.
        tap("Basic")
        assertCards(4)
        type(SEARCH, "zzz")
        assertShown("No fonts found. Try another search, category or change the text.")
    }

    @Test
    fun favoritesChipListsOnlyTheFavorites() {
        type(SEARCH, "circled")
        // The search leaves one card, so the first outline heart belongs to Circled.
        tap("♡")
        // The card's heart comes before the Popular emoji of the same text.
        rule.onAllNodesWithText("❤️")[0].assertIsSelected()
        // The search is cleared so that only the Favorites chip filters the list.
        type(SEARCH, "")
        tap("❤️ Favorites")
        assertCards(1)
        assertShown("Circled")
        // Tapping the filled heart again removes the favorite, leaving the Favorites list empty.
        tap("❤️")
        assertCards(0)
    }

    @Test
    fun cardUseAndCopyPutItsResultInTheOutput() {
        type(INPUT, "Hi")
        type(SEARCH, "monospace")
        // The output is copied first, so the check below shows that Use clears the Copied mark.
        tap("Copy")
        tap("Use")
        assertEquals("𝙷𝚒", outputText())
        rule.onNodeWithText("Copied ✓").assertDoesNotExist()
        // The output's Copy comes first, the card's second.
        tap("Copy", 1)
        assertEquals("𝙷𝚒", clipboardText())
        assertShown("Copied ✓")
    }

    @Test
    fun emojiOfTheChosenGroupIsAppendedToTheOutput() {
        // The copy made here shows that adding an emoji also clears the Copied mark.
        tap("Copy")
        // The category chips come first, the emoji group chips second.
        tap("Birthday", 1).assertIsSelected()
        tap("🎂")
        assertEquals(PUMPKIN + "🎂", outputText())
        rule.onNodeWithText("Copied ✓").assertDoesNotExist()
    }

    @Test
    fun styleRulesSeenOnTheCards() {
        type(INPUT, "Hi 2 🎃")
        // Italic has no digits and keeps them, emoji pass through, Squared uppercases first,
        // Small Caps, and Full Width turns a space into the ideographic space.
        assertShown("𝐻𝑖 2 🎃", "🄷🄸 2 🎃", "ʜɪ 2 🎃", "Ｈｉ　２　🎃")
        type(INPUT, "a b")
        // Underline and Strike leave the space bare; Spaced puts a space between every character.
        assertShown("a̲ b̲", "a̶ b̶", "a   b")
    }
}
